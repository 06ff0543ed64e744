/*
 * Builds a second category tab screen. It passes "2" as the first request argument, creates
 * QmxsTwoListFragment pages and uses its own click and tab dispatchers. loadData shows a loading
 * dialog, and CategoryCallback dismisses it on success or error. On success it unwraps
 * data.category_list and adds one title and one argument-carrying page per entry. It then attaches
 * the pager adapter and a TabLayoutMediator. titles and fragments grow together, so their indices
 * line up.
 */
package com.telrelin.novel.qmxs.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.adapter2.PagerFragmentAdapter
import app.click.ViewClickDispatcher
import app.dispatch.SwitchCallback
import app.novel.reader.NovelApi
import app.support.DialogHelper
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseFragment
import com.telrelin.toolbox.databinding.FragmentQmxsBinding

class QmxsTwoFragment: BaseFragment<FragmentQmxsBinding>() {
    /**
     * Never cleared, so a repeated successful response appends duplicate pages alongside titles.
     */
    val fragments=ArrayList<Fragment>()
    val titles=ArrayList<String>()
    val gson = GsonFactory.getSingletonGson()

    override fun loadData() {
        val activity = requireActivity()
        DialogHelper.CommonUtils.showLoadingDialog(activity)
        NovelApi.prepare()
        NovelApi.requestCategories("2", "0", "0", CategoryCallback())
    }

    override fun initView(
        viewBinding: androidx.viewbinding.ViewBinding,
        activity: FragmentActivity,
    ) {
        val binding = viewBinding as FragmentQmxsBinding
        val toolbar = binding.root.findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar?.title = "小说分类"
        toolbar?.setNavigationOnClickListener(ViewClickDispatcher(7, this))
    }

    inner class CategoryCallback:NovelApi.ResponseCallback<String?>{
        override fun onError(str: String) {
            val dialog = DialogHelper.loadingDialog
            dialog?.dismiss()
        }

        /**
         * The dialog closes before parsing, so it goes away even when the JSON does not match the
         * expected shape.
         */
        override fun onSuccess(data: String?) {
            val json = data as String
            val dialog = DialogHelper.loadingDialog
            dialog?.dismiss()
            try {
                val responseMap =
                    gson.fromJson<HashMap<String, Any>>(json, MapTypeTokenE().type) as HashMap<*, *>
                val jsonData = gson.toJson(responseMap["data"])//得到JSON格式的数据
                val dataMap =
                    gson.fromJson<HashMap<String, Any>>(jsonData, MapTypeTokenF().type) as HashMap<*, *>
                //得到书籍分类
                val jsonCategoryList = gson.toJson(dataMap["category_list"])//得到JSON格式的数据
                val categoryList =
                    gson.fromJson<ArrayList<HashMap<String, Any>>>(jsonCategoryList, ListTypeTokenC().type)
                // Each entry must hold title, category_id and category_type as strings, or a cast
                // exception ends the loop with earlier entries already added.
                for (stringMap in categoryList) {
                    //设置目录名称
                    titles.add(stringMap["title"] as String)
                    //将参数封装到bundle中
                    val bundle = Bundle()
                    bundle.putString("id", stringMap["category_id"] as String)
                    bundle.putString("type", stringMap["category_type"] as String)
                    val qmxsTwoListFragment = QmxsTwoListFragment()
                    qmxsTwoListFragment.arguments = bundle
                    fragments.add(qmxsTwoListFragment)
                }
                val fragmentAdapter =
                    PagerFragmentAdapter(
                        this@QmxsTwoFragment,
                        fragments
                    )
                //给ViewPager绑定Adapter
                binding.viewPager.offscreenPageLimit = fragments.size
                // The offscreen limit set just above equals the page count; with no categories
                // that count is 0, ViewPager2 throws, and this line is skipped.
                binding.viewPager.adapter = fragmentAdapter
                //将TabLayout跟ViewPager绑定到一起
                TabLayoutMediator(
                    binding.tab, binding.viewPager, SwitchCallback(8, this@QmxsTwoFragment)
                ).attach()
            } catch (e: java.lang.Exception) {
                // Any parse, cast or pager error is only printed, leaving the tabs empty.
                e.printStackTrace()
            }
        }

    }
}
