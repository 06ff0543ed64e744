/*
 * Opens the player screen for a tapped search result and passes along its id. The item must be a
 * map whose "id" entry is a JSON string, or the casts fail.
 */
package com.telrelin.video.qmdj

import android.content.Intent
import android.view.View
import app.adapter.BaseBindingAdapter
import com.telrelin.video.qmdj.player.TorlebexPlayerActivity

class SearchItemClickListener(val activity: TorlebexSearchActivity) : BaseBindingAdapter.ItemClickListener<Any?> {
    override fun onItemClick(view: View, position: Int, item: Any?) {
        val map = item as HashMap<String, Any>
        val intent = Intent(activity.context, TorlebexPlayerActivity::class.java)
        intent.putExtra("id", map["id"] as String)
        activity.startActivity(intent)
    }
}
