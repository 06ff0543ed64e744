/*
 * Lists the books of one category. initView reads the category id and type from the arguments and
 * attaches a refresh listener, and loadData triggers a refresh. ListCallback turns data.books from
 * the response into a QmxsOneAdapter that replaces the placeholder adapter. Each successful
 * response swaps in a new list and a new adapter rather than updating the old ones.
 */
package com.telrelin.novel.qmxs.fragment

import adapter.MultiTypeAdapter
import adapter.QmxsOneAdapter
import androidx.fragment.app.FragmentActivity
import app.dispatch3.ListenerAdapter
import app.novel.reader.NovelApi
import app.adapter.BaseBindingAdapter
import com.hjq.gson.factory.GsonFactory
import com.scwang.smart.refresh.header.FalsifyFooter
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentListBinding

class QmxsOneListFragment: BaseFragment<FragmentListBinding>() {
    var categoryId: String? = null
    var categoryType: String? = null
    /**
     * Starts empty for the placeholder adapter; onSuccess reassigns it, while the earlier adapter
     * keeps the old list.
     */
    var books: ArrayList<HashMap<String, Any>> =ArrayList()
    val gson = GsonFactory.getSingletonGson()

    override fun loadData() {
        // autoRefresh drives the listener set in initView; without arguments no listener exists,
        // so no request is made.
        binding.srl.autoRefresh()
    }

    override fun initView(
        viewBinding: androidx.viewbinding.ViewBinding,
        activity: FragmentActivity,
    ) {
        val binding = viewBinding as FragmentListBinding
        // A cache of 9999 keeps nearly every bound row in memory instead of rebinding on scroll.
        binding.rv.setItemViewCacheSize(9999)
        binding.rv.adapter= MultiTypeAdapter(4, books)
        if (arguments!=null){
            categoryId=arguments!!.getString("id")
            categoryType=arguments!!.getString("type")
            binding.srl.setOnRefreshListener(ListenerAdapter(1, this))
            binding.srl.setRefreshFooter(FalsifyFooter(requireActivity()))
        }
    }

    inner class ListCallback : NovelApi.ResponseCallback<String?>{
        override fun onError(str: String) {
            binding.srl.finishRefresh()
        }

        override fun onSuccess(data: String?) {
            val json = data as String
            // The refresh indicator stops before parsing, so it also ends when the parse below
            // fails.
            binding.srl.finishRefresh()
            try {
                val responseMap =
                    gson.fromJson<HashMap<String, Any>>(json, MapTypeTokenC().type) as HashMap<*, *>
                val jsonData = gson.toJson(responseMap["data"])//得到JSON格式的数据
                val dataMap =
                    gson.fromJson<HashMap<String, Any>>(jsonData, MapTypeTokenD().type) as HashMap<*, *>
                //得到书籍列表
                val jsonBooks = gson.toJson(dataMap["books"])
                // Unwraps the same nested shape as the category screen: top-level data, then its
                // books array, each book kept as a plain map.
                books = gson.fromJson<ArrayList<HashMap<String, Any>>>(jsonBooks, HistoryListTypeTokenB().type)
                //显示列表
                val adapter: BaseBindingAdapter<Any> =
                    QmxsOneAdapter(books)

                //item点击监听事件
                adapter.itemClickListener= OneListItemClickListener(this@QmxsOneListFragment)
                binding.rv.adapter=adapter
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
