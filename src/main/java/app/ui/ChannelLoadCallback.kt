/*
 * Turns a channel-list JSON reply into tabs on a HemaTabFragment. Both paths first dismiss the
 * shared loading dialog. On success, each entry of the first channel group becomes a tab title
 * plus a HemaFragment that carries its id and name. setupViewPager is then called once both lists
 * are rebuilt.
 */
package app.ui

import android.os.Bundle
import android.widget.Toast
import app.support.DialogHelper2
import com.google.gson.JsonParser
import com.telrelin.video.drama.HemaTabFragment
import com.telrelin.video.hmdj.fragment.HemaFragment
import com.telrelin.video.hmdj.utils.HemaShortDrama

class ChannelLoadCallback(val fragment: HemaTabFragment) : HemaShortDrama.ResultCallback<String> {
    override fun onFailure(error: String) {
        DialogHelper2.loadingDialog?.dismiss()
        Toast.makeText(fragment.context, "获取分类失败: $error", Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess(json: String?) {
        DialogHelper2.loadingDialog?.dismiss()
        // A null reply throws here, before the try block, so this error is not caught below.
        json as String
        try {
            val jsonObj = JsonParser.parseString(json).asJsonObject
            val channelGroupData = jsonObj.getAsJsonArray("channelGroupData")
            if (channelGroupData == null || channelGroupData.isEmpty) {
                Toast.makeText(fragment.context, "暂无分类数据", Toast.LENGTH_SHORT).show()
                return
            }
            // Only the first channel group is used; any later groups are ignored.
            val firstGroup = channelGroupData[0].asJsonObject
            val channelData = firstGroup.getAsJsonArray("channelData")
            if (channelData == null || channelData.isEmpty) {
                Toast.makeText(fragment.context, "暂无频道列表", Toast.LENGTH_SHORT).show()
                return
            }

            // Both lists are cleared together so that the titles and fragments stay aligned index
            // for index.
            fragment.fragments.clear()
            fragment.tabTitles.clear()

            for (item in channelData) {
                val obj = item.asJsonObject
                var id = ""
                var name = ""
                // A missing channelId or channelName leaves an empty string.
                if (obj.has("channelId")) {
                    id = obj.get("channelId").asString
                }
                if (obj.has("channelName")) {
                    name = obj.get("channelName").asString
                }
                fragment.tabTitles.add(name)
                val bundle = Bundle().apply {
                    putString("id", id)
                    putString("name", name)
                }
                val frag = HemaFragment().apply {
                    arguments = bundle
                }
                fragment.fragments.add(frag)
            }

            fragment.setupViewPager()

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(fragment.context, "数据解析异常", Toast.LENGTH_SHORT).show()
        }
    }
}
