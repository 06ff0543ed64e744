/*
 * Shows a three-column grid fed by a paged request for a vertical wallpaper listing, 30 items per
 * page, with pull-to-refresh and load-more. loadPage lives in the companion object and sends the
 * request with a fresh PageResponseCallback. That callback is a nested class, not an inner one, so
 * it holds no reference to the fragment, its dataList or its binding. The skip field is the only
 * state passed from the swipe listeners to loadPage.
 */
package com.telrelin.toolbox.fragment

import adapter.ItemListAdapter
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentWallTwoBinding
import okhttp3.Call
import app.ui.support.WallThreeInsetsListener

class WallThreeFragment : BaseFragment<FragmentWallTwoBinding>() {
    // 数据集合
    private val dataList = ArrayList<Any?>()

    // 新加载的数据
    private var newDataList = ArrayList<Any?>()

    // 跳过数
    var skip = 0

    /**
     * Requests the page at the current skip, which is 0 until a swipe listener changes it.
     */
    override fun loadData() {
        loadPage(skip)
    }

    override fun initView(viewBinding: FragmentWallTwoBinding, activity: FragmentActivity) {
        with(viewBinding) {
            // 自定义窗口处理事件监听
            ViewCompat.setOnApplyWindowInsetsListener(rv, WallThreeInsetsListener(this@WallThreeFragment))

            // 设置适配器
            rv.adapter = ItemListAdapter(ArrayList<Any>(), false)
            // 设置缓存
            rv.setItemViewCacheSize(30)
            // 网格布局
            rv.layoutManager = GridLayoutManager(context, 3)

            // 刷新和加载更多
            srl.setOnRefreshListener {
                // Refresh empties the local list and restarts paging from offset 0.
                dataList.clear()
                skip = 0
                loadPage(skip)
            }
            srl.setOnLoadMoreListener {
                // The field advances by one page of 30 items before the call, so load-mores
                // request 30, 60, 90 and so on.
                skip += 30
                loadPage(skip)
            }
        }
    }

    class PageResponseCallback : StringNetworkRequest() {
        override fun onError(call: Call?, e: Exception?, i: Int) {

        }

        override fun onResponse(o: Any?, i: Int) {

        }
    }

    companion object {
        // 加载页
        fun loadPage(skip: Int) {
            // Being in the companion object, this builds each request only from the given offset
            // and never touches fragment state.
            GetRequestBuilder()
                .url("http://service.picasso.adesk.com/v1/vertical/vertical?limit=30&skip=$skip&adult=false&did=&first=0&order=hot")
                .addHeader("User-Agent", "picasso,323,oppo")
                .build()
                .execute(PageResponseCallback())
        }
    }
}
