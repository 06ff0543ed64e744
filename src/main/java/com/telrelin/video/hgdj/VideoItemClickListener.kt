/*
 * Opens the player for a tapped search result. The item's video_data is written back to JSON and
 * parsed as a list; the first entry's video_detail is parsed as a map, and four series fields go
 * to HongguoPlayerActivity as string extras. An empty or missing list, or a null detail, returns
 * without opening anything.
 */
package com.telrelin.video.hgdj

import android.content.Intent
import android.view.View
import app.adapter.BaseBindingAdapter
import com.telrelin.video.hgdj.ResultMapTypeToken
import com.telrelin.video.hgdj.ResultListTypeToken
import com.hjq.gson.factory.GsonFactory
import com.telrelin.video.hgdj.player.HongguoPlayerActivity

class VideoItemClickListener(private val activity: HongguoSearchActivity) : BaseBindingAdapter.ItemClickListener<Any> {
    override fun onItemClick(view: View, position: Int, item: Any?) {
        val information = item as HashMap<String, Any?>
        val gson = GsonFactory.getSingletonGson()
        val list = gson.fromJson<ArrayList<HashMap<String, Any?>>>(
            gson.toJson(information["video_data"]), ResultListTypeToken().type)
        if (list.isNullOrEmpty()) {
            return
        }
        val detail = list[HongguoSearchActivity.FIRST_INDEX]
        // A missing key becomes the text "null" in its extra, because toString is called on a
        // nullable value.
        val series = gson.fromJson(gson.toJson(detail["video_detail"]), ResultMapTypeToken().type) as HashMap<String, Any?>? ?: return
        val intent = Intent(activity.context, HongguoPlayerActivity::class.java)
            .putExtra("id", series["series_id"].toString())
            .putExtra("title", series["series_title"].toString())
            .putExtra("cover", series["series_cover"].toString())
            .putExtra("content", series["series_intro"].toString())
        activity.startActivity(intent)
    }
}
