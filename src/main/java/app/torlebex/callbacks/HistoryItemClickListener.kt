/*
 * Opens the player screen for a tapped history row, passing the entry's id and its last position
 * so playback can resume where it stopped.
 */
package app.torlebex.callbacks

import android.content.Intent
import android.view.View
import app.adapter.BaseBindingAdapter
import com.telrelin.video.hmdj.bean.HistoryBean
import com.telrelin.video.qmdj.TorlebexHistoryActivity
import com.telrelin.video.qmdj.player.TorlebexPlayerActivity

class HistoryItemClickListener(private val activity: TorlebexHistoryActivity) : BaseBindingAdapter.ItemClickListener<Any> {
    override fun onItemClick(view: View, position: Int, history: Any?) {
        // Casting fails with ClassCastException when the row item is not a HistoryBean.
        val bean = history as HistoryBean
        val intent = Intent(activity.context, TorlebexPlayerActivity::class.java)
        intent.putExtra("id", bean.id)
        intent.putExtra("start_position", bean.lastPosition)
        activity.startActivity(intent)
    }
}
