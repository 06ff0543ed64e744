/*
 * Shows novel categories as tabs. loadData opens a loading dialog and requests the category list,
 * and CategoryCallback closes the dialog on both success and error. On success it unwraps
 * data.category_list from the response. For each entry it appends a title and a
 * QmxsOneListFragment carrying that entry's id and type, then puts the pages on the ViewPager and
 * links the tab strip to it. titles and fragments grow in step, so index i of one matches index i
 * of the other.
 */
package com.telrelin.novel.qmxs.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.adapter2.PagerFragmentAdapter
import app.click.ClickHandler
import app.click.DispatchCallback
import app.novel.reader.NovelApi
import app.support.DialogHelper
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentQmxsBinding

/**
 * 小说分类页面
 * */
class QmxsOneFragment: BaseFragment<FragmentQmxsBinding>() {
    /**
     * Neither list is ever cleared, so a second successful response appends a second full set of
     * pages and titles.
     */
    val fragments=ArrayList<Fragment>()
    val titles=ArrayList<String>()
    val gson = GsonFactory.getSingletonGson()

    override fun loadData() {
        val activity: FragmentActivity = requireActivity()
        DialogHelper.CommonUtils.showLoadingDialog(activity)
        NovelApi.prepare()
        NovelApi.requestCategories("1", "0", "0", CategoryCallback())
    }

    override fun initView(
        viewBinding: androidx.viewbinding.ViewBinding,
        activity: FragmentActivity,
    ) {
        val binding = viewBinding as FragmentQmxsBinding
        val toolbar = binding.root.findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar?.title = "小说分类"
        toolbar?.setNavigationOnClickListener(ClickHandler(6, this))
    }

    inner class CategoryCallback : NovelApi.ResponseCallback<String?> {
        /** The fragment whose tabs this callback fills (app.click.DispatchCallback 5 reads its titles). */
        val fragment: QmxsOneFragment get() = this@QmxsOneFragment

        override fun onError(str: String) {
            val loadingDialog = DialogHelper.loadingDialog
            loadingDialog?.dismiss()
        }

        /**
         * Each level is re-serialized with toJson and parsed again, so nested values arrive as
         * plain maps and lists. For example,
         * {"data":{"category_list":[{"title":"A","category_id":"3","category_type":"1"}]}} yields
         * titles [A] and one page whose arguments hold id 3 and type 1.
         */
        override fun onSuccess(data: String?) {
            val json = data as String
            val loadingDialog = DialogHelper.loadingDialog
            loadingDialog?.dismiss()
            try {
                val responseMap =
                    gson.fromJson<HashMap<String, Any>>(json, HistoryMapTypeToken().type) as HashMap<*, *>
                val jsonData = gson.toJson(responseMap["data"])//得到JSON格式的数据
                val dataMap =
                    gson.fromJson<HashMap<String, Any>>(jsonData, HistoryMapTypeTokenB().type) as HashMap<*, *>
                val jsonCategoryList = gson.toJson(dataMap["category_list"])//得到JSON格式的数据
                val categoryList =
                    gson.fromJson<ArrayList<HashMap<String, Any>>>(jsonCategoryList, HistoryListTypeToken().type)
                // Each entry needs title, category_id and category_type as strings; a missing key
                // or a numeric value throws a cast exception, caught below, after earlier entries
                // were already appended.
                for (stringMap in categoryList) {
                    //设置目录名称
                    titles.add(stringMap["title"] as String)
                    //将参数封装到bundle中
                    val bundle = Bundle()
                    bundle.putString("id", stringMap["category_id"] as String)
                    bundle.putString("type", stringMap["category_type"] as String)
                    val qmxsOneListFragment = QmxsOneListFragment()
                    qmxsOneListFragment.arguments = bundle
                    fragments.add(qmxsOneListFragment)
                }
                val fragmentAdapter =
                    PagerFragmentAdapter(
                        this@QmxsOneFragment,
                        fragments
                    )
                //给ViewPager绑定Adapter
                binding.viewPager.offscreenPageLimit = fragments.size
                binding.viewPager.adapter = fragmentAdapter
                //将TabLayout跟ViewPager绑定到一起
                TabLayoutMediator(
                    binding.tab, binding.viewPager, DispatchCallback(5, this)
                ).attach()
            } catch (e: Exception) {
                // The dialog was dismissed before the try, so a failure here only leaves the pager
                // empty.
                e.printStackTrace()
            }
        }
    }
}
