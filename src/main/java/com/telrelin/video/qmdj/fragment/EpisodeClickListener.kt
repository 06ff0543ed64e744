/*
 * Opens the player screen for a tapped list entry, passing the entry's "id" value as a string
 * extra, which TorlebexPlayerActivity reads back as its playlet id.
 */
package com.telrelin.video.qmdj.fragment

import android.content.Intent
import android.view.View
import com.telrelin.video.qmdj.player.TorlebexPlayerActivity
import app.adapter.BaseBindingAdapter

/**
 * 列表项点击，打开播放页
 */
class EpisodeClickListener(val fragment: TorlebexFragment) : BaseBindingAdapter.OnItemClickListener<Any?> {
    override fun onItemClick(view: View, position: Int, item: Any?) {
        // Entries must be maps; a missing "id" key is sent as the text "null".
        val map = item as HashMap<*, *>
        val intent = Intent(
            fragment.requireContext(),
            TorlebexPlayerActivity::class.java
        ).putExtra(
            "id",
            map["id"].toString()
        )
        fragment.startActivity(intent)
    }
}
