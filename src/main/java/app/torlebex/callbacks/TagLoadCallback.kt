/*
 * Handles the reply to the tag request: it closes the loading dialog, reads data.tag_items from
 * the JSON, then rebuilds the activity's tab titles and fragment pages and calls setupTabs. The
 * title list and the page list are filled in the same loop, so index i in each belongs to the same
 * tag.
 */
package app.torlebex.callbacks

import android.os.Bundle
import android.widget.Toast
import app.support.DialogHelper2
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.telrelin.video.qmdj.TorlebexActivity
import com.telrelin.video.qmdj.fragment.TorlebexFragment
import utils.RequestHelper

class TagLoadCallback(private val activity: TorlebexActivity) : RequestHelper.ResultCallback<String?> {
    override fun onError(str: String) {
        DialogHelper2.loadingDialog?.dismiss()
        Toast.makeText(activity, "分类加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess(str: String?) {
        DialogHelper2.loadingDialog?.dismiss()
        val content = str as String

        val tagItems: JsonArray = try {
            val json = JsonParser.parseString(content).asJsonObject
            val data = json.getAsJsonObject("data")
            val tagItems = data.getAsJsonArray("tag_items")
            // An absent or empty tag list stops here, before anything is cleared, so the tabs
            // already shown stay.
            if (tagItems == null || tagItems.isEmpty) {
                Toast.makeText(activity, "暂无分类数据", Toast.LENGTH_SHORT).show()
                return
            }
            tagItems
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, "数据解析异常", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            activity.pageList.clear()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, "数据解析异常", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            activity.tabTitles.clear()

            for (element in tagItems) {
                val jsonObject = element.asJsonObject
                // A missing tag_id or tag_name becomes an empty string rather than an error.
                val id = if (jsonObject.has("tag_id")) jsonObject["tag_id"].asString else ""
                val name = if (jsonObject.has("tag_name")) jsonObject["tag_name"].asString else ""

                activity.tabTitles.add(name)

                val fragment = TorlebexFragment()
                val bundle = Bundle()
                // Each fragment receives its tag id under the key id in its arguments.
                bundle.putString("id", id)
                fragment.arguments = bundle
                activity.pageList.add(fragment)
            }

            // setupTabs runs only when every item has parsed; an exception partway through the
            // loop leaves the lists partly filled.
            activity.setupTabs()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, "数据解析异常", Toast.LENGTH_SHORT).show()
        }
    }
}
