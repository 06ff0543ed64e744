/*
 * Builds the novel home screen. It inflates the layout, titles the toolbar and starts a category
 * request whose result goes to a HomeDataCallback holding this fragment. It also wires the search
 * button to the search box text. A notice strip is revealed only when the app-wide config on
 * FirstActivity carries a notice with a non-empty title. The banner view is looked up in
 * onViewCreated and exposed through a public lateinit field, so anything reading it must run after
 * that.
 */
package com.telrelin.novel.qmxs.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.click.ClickDispatcher
import app.click.ClickHandler2
import app.dispatch4.HomeDataCallback
import app.novel.reader.NovelApi
import app.reader.ui.SearchClickListener
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.FirstActivity
import com.zhpan.bannerview.BannerViewPager

@SuppressLint("ResourceType")
class QmxsHomeFragment: Fragment() {
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bannerViewPager: BannerViewPager<Any>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fmt_qmxs,container,false)
    }
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar=view.findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.title="七猫小说"
        toolbar.setNavigationOnClickListener(ClickDispatcher(6, this))
        /*
         * 使用第三方库显示轮播图
         * */
        bannerViewPager = view.findViewById<BannerViewPager<Any>>(R.id.bvpNovelBanner)
        NovelApi.prepare()
        NovelApi.requestCategories("1","0","0", HomeDataCallback(this))
        //公告开始
        val config = FirstActivity.appConfig
        val noticeConfig = config?.qmxsNoticeConfig
        if (config != null && noticeConfig != null) {
            val title = noticeConfig.title
            // A null or empty title leaves the notice at the layout's own visibility, with no
            // click handler attached.
            if (title!=null&&title.isNotEmpty()) {
                val viewNotice = view.findViewById<View>(R.id.notice)
                viewNotice.visibility = View.VISIBLE
                val textContent = view.findViewById<TextView>(R.id.mtv_content)
                textContent.text = noticeConfig.content
                // A TextView only runs a marquee scroll while selected or focused, so this lets
                // long notice text scroll if the layout asks for it.
                textContent.isSelected = true
                viewNotice.setOnClickListener(ClickHandler2(7, this))
            }
        }
        //公告
        //搜索开始
        val searchText = view.findViewById<TextInputLayout>(R.id.searchView).editText
        // editText is nullable on TextInputLayout and is handed to the listener without a check.
        view.findViewById<View>(R.id.search_in_bar).setOnClickListener(SearchClickListener(1, searchText, this))
        //搜索结束
    }
}
