/*
 * Opens the player screen for a tapped history row, passing the entry's id, title, cover, content
 * and last watched position as intent extras, so playback resumes at the saved position.
 */
package app.hongguo

import android.content.Intent
import android.view.View
import app.adapter.BaseBindingAdapter
import com.telrelin.video.hgdj.HongguoHistoryActivity
import com.telrelin.video.hgdj.player.HongguoPlayerActivity
import com.telrelin.video.hmdj.bean.HistoryBean

/** A Hongguo history entry reopens its drama at the episode watched last. */
class HistoryClickListener(private val activity: HongguoHistoryActivity) : BaseBindingAdapter.ItemClickListener<Any?> {
    override fun onItemClick(view: View, position: Int, item: Any?) {
        // The cast expects the adapter to hold only HistoryBean items; any other item type throws
        // ClassCastException here.
        val bean = item as HistoryBean
        activity.startActivity(
            Intent(activity, HongguoPlayerActivity::class.java)
                .putExtra("id", bean.id)
                .putExtra("title", bean.title)
                .putExtra("cover", bean.cover)
                .putExtra("content", bean.content)
                .putExtra("start_position", bean.lastPosition)
        )
    }
}
