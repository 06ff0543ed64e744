/*
 * Handles the result of the category request. Both outcomes first dismiss the shared loading
 * dialog. On success it parses the JSON response and takes the channelData array of the first
 * entry in channelGroupData. It then clears the activity's pages and tabItems lists and refills
 * them together, one title and one HemaFragment per channel, before calling setupViewPager. An
 * empty or absent array shows a toast and leaves both lists untouched, and any exception while
 * parsing or building shows a generic parse-error toast.
 */
package hema.callbacks

import android.os.Bundle
import android.widget.Toast
import app.support.DialogHelper2
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.telrelin.video.hmdj.HemaActivity
import com.telrelin.video.hmdj.fragment.HemaFragment
import com.telrelin.video.hmdj.utils.HemaShortDrama

/**
 * 分类获取结果回调
 */
class HemaCategoryCallback(private val activity: HemaActivity) : HemaShortDrama.ResultCallback<String> {
    
    override fun onError(errorMessage: String) {
        val loadingDialog = DialogHelper2.loadingDialog
        loadingDialog?.dismiss()
        Toast.makeText(activity, "获取分类失败: $errorMessage", Toast.LENGTH_SHORT).show()
    }
    
    override fun onSuccess(response: String?) {
        val dialog = DialogHelper2.loadingDialog
        dialog?.dismiss()
        response as String
        val activity = activity
        val buttonNames: JsonArray
        try {
            // getAsJsonObject throws if the root is not an object, and getAsJsonArray returns null
            // when the key is absent; both cases end in the outer catch or the null check below.
            val channelGroupData = JsonParser.parseString(response).getAsJsonObject().getAsJsonArray("channelGroupData")
            if (channelGroupData == null || channelGroupData.isEmpty()) {
                Toast.makeText(activity, "暂无分类数据", Toast.LENGTH_SHORT).show()
                return
            }
            // Only the first channel group is used; any later groups in the response are ignored.
            val firstGroup = channelGroupData.get(0).getAsJsonObject()
            buttonNames = firstGroup.getAsJsonArray("channelData")
            if (buttonNames == null || buttonNames.isEmpty()) {
                Toast.makeText(activity, "暂无频道列表", Toast.LENGTH_SHORT).show()
                return
            }
            try {
                val channelData = activity.pages
                try {
                    // The pages are cleared only once the channel list is known to be non-empty,
                    // so an empty response keeps the previous tabs.
                    channelData.clear()
                    val titles = activity.tabItems
                    try {
                        titles.clear()
                        val colorStateList = buttonNames.iterator()
                        while (colorStateList.hasNext()) {
                            val channel = colorStateList.next().getAsJsonObject()
                            // A channel missing either key still gets a tab, with an empty string
                            // in place of the missing id or name.
                            val channelId = if ((channel.has("channelId"))) channel.get("channelId").getAsString() else ""
                            val channelName = if ((channel.has("channelName"))) channel.get("channelName").getAsString() else ""
                            // The titles and fragments are appended in the same pass, so tab i and
                            // page i always describe the same channel.
                            titles.add(channelName)
                            val fragment = Bundle()
                            fragment.putString("id", channelId)
                            fragment.putString("name", channelName)
                            val hemaFragment = HemaFragment()
                            hemaFragment.setArguments(fragment)
                            channelData.add(hemaFragment)
                        }
                        // The view pager is rebuilt only after both lists are fully refilled; an
                        // exception inside the loop skips this call.
                        activity.setupViewPager()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(activity, "数据解析异常", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(activity, "数据解析异常", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(activity, "数据解析异常", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, "数据解析异常", Toast.LENGTH_SHORT).show()
            return
        }
    }
}
