/*
 * Turns the tag-list response for MhdActivity into one pager page per tag. Both outcomes first
 * close the shared loading dialog. On success the JSON object's list field is parsed and reversed,
 * the activity's fragments and tabTitles are rebuilt in step, and then setupViewPager runs. A
 * parse failure shows a toast and returns before the existing pages are cleared.
 */
package app.click

import android.os.Bundle
import android.widget.Toast
import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.telrelin.comic.mhd.MhdActivity
import com.telrelin.comic.mhd.fragment.MhdFragment
import app.support.DialogHelper2
import okhttp3.Call
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

class MhdTagsCallback(val activity: MhdActivity) : StringNetworkRequest() {

override fun onError(t: Call?, exception: Exception?, d: Int) {
    val dialog = DialogHelper2.loadingDialog
    if (dialog != null) {
        dialog.dismiss()
    }
}


override fun onResponse(json: Any?, id: Int) {
    val dialog = DialogHelper2.loadingDialog
    if (dialog != null) {
        dialog.dismiss()
    }
    val response = json as String
    // 解析JSON数据
    val list: ArrayList<HashMap<String, Any>> = try {
        val gson: Gson = GsonFactory.getSingletonGson()
        // The list value is serialized and parsed again so Gson yields HashMaps typed by
        // ListMapTypeToken.
        val map = gson.fromJson<Any>(response, MapTypeToken().type) as HashMap<*, *>
        val listJson: String = gson.toJson(map["list"])
        @Suppress("UNCHECKED_CAST")
        val listMap = gson.fromJson<Any>(
            listJson,
            ListMapTypeToken().type
        ) as ArrayList<HashMap<String, Any>>
        // Reversing puts the last JSON entry on the first tab.
        Collections.reverse(listMap)
        listMap
    } catch (e: Exception) {
        e.printStackTrace()
        Toast.makeText(activity, "数据解析异常", Toast.LENGTH_SHORT).show()
        return
    }

    try {
        // Both lists are cleared and filled together, so each title index matches its page. A
        // missing tagtitle or tagid becomes the text "null".
        activity.fragments.clear()
        activity.tabTitles.clear()
        for (entry in list) {
            activity.tabTitles.add(entry["tagtitle"].toString())
            val id = entry["tagid"].toString()
            val args = Bundle()
            args.putString("id", id)
            val fragment = MhdFragment()
            fragment.setArguments(args)
            activity.fragments.add(fragment)
        }
        activity.setupViewPager()
    } catch (e: Exception) {
        e.printStackTrace()
        Toast.makeText(activity, "数据解析异常", Toast.LENGTH_SHORT).show()
    }
}
}
