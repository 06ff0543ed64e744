/*
 * Shows the books of one category from the second category screen. initView takes id and type from
 * the arguments and registers a refresh listener, and loadData calls autoRefresh. ListCallback
 * parses data.books and installs a fresh QmxsOneAdapter with TwoListItemClickListener. The books
 * field and the RecyclerView adapter are replaced on every success.
 */
package com.telrelin.novel.qmxs.fragment

import adapter.MultiTypeAdapter
import adapter.QmxsOneAdapter
import androidx.fragment.app.FragmentActivity
import app.dispatch3.MultiDispatcher
import app.novel.reader.NovelApi
import app.adapter.BaseBindingAdapter
import com.hjq.gson.factory.GsonFactory
import com.scwang.smart.refresh.header.FalsifyFooter
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentListBinding

class QmxsTwoListFragment: BaseFragment<FragmentListBinding>() {
    var categoryId: String? = null
    var categoryType: String? = null
    /**
     * Reassigned on each success; the placeholder adapter from initView keeps pointing at the
     * original empty list.
     */
    var books: ArrayList<HashMap<String, Any>> =ArrayList()
    val gson = GsonFactory.getSingletonGson()

    override fun loadData() {
        binding.srl.autoRefresh()
    }

    override fun initView(
        viewBinding: androidx.viewbinding.ViewBinding,
        activity: FragmentActivity,
    ) {
        val binding = viewBinding as FragmentListBinding
        binding.rv.setItemViewCacheSize(9999)
        binding.rv.adapter= MultiTypeAdapter(4, books)
        if (arguments!=null){
            categoryId=arguments!!.getString("id")
            categoryType=arguments!!.getString("type")
            // Registered only when arguments exist, so without them autoRefresh in loadData
            // fetches nothing.
            binding.srl.setOnRefreshListener(MultiDispatcher(1, this))
            binding.srl.setRefreshFooter(FalsifyFooter(requireActivity()))
        }
    }

    inner class ListCallback: NovelApi.ResponseCallback<String?>{
        override fun onError(str: String) {
            binding.srl.finishRefresh()
        }

        override fun onSuccess(data: String?) {
            val json = data as String
            // Stopping the refresh first guarantees the indicator ends even when parsing below
            // throws.
            binding.srl.finishRefresh()
            try {
                val response =
                    gson.fromJson<HashMap<String, Any>>(json, MapTypeTokenG().type) as HashMap<*, *>
                val responseData = gson.toJson(response["data"])
                val dataMap =
                    gson.fromJson<HashMap<String, Any>>(responseData, MapTypeTokenH().type) as HashMap<*, *>
                //得到书籍列表
                val booksJson = gson.toJson(dataMap["books"])
                // A missing books key makes toJson emit null, so books becomes null and the
                // adapter construction fails inside the try.
                books= gson.fromJson<ArrayList<HashMap<String, Any>>>(booksJson, ListTypeTokenD().type)
                //显示列表
                val adapter: BaseBindingAdapter<Any> = QmxsOneAdapter(books)
                //item点击监听事件
                adapter.itemClickListener=TwoListItemClickListener(this@QmxsTwoListFragment)
                binding.rv.adapter=adapter
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
