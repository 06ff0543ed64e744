/*
 * Handles the category list response for MhdCategoryFragment, and the loading dialog is dismissed
 * on success and on error alike. The JSON's list field is parsed into maps and reversed. One
 * MhdFragment is built per entry with its tagid as the id argument, while tagtitle fills the tab
 * titles. setupViewPager runs only after both lists are rebuilt, and a parsing failure shows a
 * toast and returns before the old tabs are cleared.
 */
package app.comic

import android.os.Bundle
import android.widget.Toast
import app.support.DialogHelper2
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.telrelin.comic.mhd.fragment.MhdCategoryFragment
import com.telrelin.comic.mhd.fragment.MhdFragment
import okhttp3.Call
import java.util.Collections

class MhdCategoryCallback(val fragment: MhdCategoryFragment) : StringNetworkRequest() {
    override fun onError(call: Call?, e: Exception?, id: Int) {
        DialogHelper2.loadingDialog?.dismiss()
    }

    override fun onResponse(response: Any?, id: Int) {
        DialogHelper2.loadingDialog?.dismiss()
        val responseStr = response as String
        val categoryList: ArrayList<HashMap<String, Any>> = try {
            // 解析JSON数据
            val gson = GsonFactory.getSingletonGson()
            val jsonObject = gson.fromJson<Any>(
                responseStr,
                StringObjectMapType().type
            ) as HashMap<*, *>
            // The list is serialized and parsed again so its entries are read with the ListMapType
            // token.
            val listData = gson.fromJson<Any>(
                gson.toJson(jsonObject["list"]),
                ListMapType().type
            ) as ArrayList<HashMap<String, Any>>
            // Reversal flips the tab order: a list of A, B, C becomes the tabs C, B, A.
            Collections.reverse(listData)
            listData
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(fragment.requireContext(), "数据解析异常", Toast.LENGTH_SHORT).show()
            return
        }

        // 更新标题和Fragment列表
        try {
            fragment.fragments.clear()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(fragment.requireContext(), "数据解析异常", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            fragment.titles.clear()
            // Titles and fragments are added at the same index, so tab i and page i match.
            for (i in categoryList.indices) {
                // 将数据中的标题添加到标题列表中
                fragment.titles.add((categoryList[i] as HashMap<*, *>)["tagtitle"].toString())
                val tagId = (categoryList[i] as HashMap<*, *>)["tagid"].toString()
                // 创建Bundle传递分类ID
                val bundle = Bundle().apply { putString("id", tagId) }
                // 创建Fragment并设置Bundle参数
                val itemFragment = MhdFragment().apply { arguments = bundle }
                // 将Fragment添加到Fragment列表中
                fragment.fragments.add(itemFragment)
            }

            fragment.setupViewPager()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(fragment.requireContext(), "数据解析异常", Toast.LENGTH_SHORT).show()
        }
    }
}
