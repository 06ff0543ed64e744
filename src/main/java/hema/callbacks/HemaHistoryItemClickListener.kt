/*
 * Opens the player for a tapped history entry, passing the entry's id and its stored last position
 * as intent extras to HemaPlayerActivity.
 */
package hema.callbacks

import android.content.Intent
import android.view.View
import app.adapter.BaseBindingAdapter
import com.telrelin.video.hmdj.HemaHistoryActivity
import com.telrelin.video.hmdj.bean.HistoryBean
import com.telrelin.video.hmdj.player.HemaPlayerActivity

class HemaHistoryItemClickListener(private val activity: HemaHistoryActivity) : BaseBindingAdapter.ItemClickListener<Any> {
    override fun onItemClick(view: View, position: Int, item: Any?) {
        val historyBean = item as HistoryBean
        val context = activity.getContext()
        val intent = Intent(context, HemaPlayerActivity::class.java)
        intent.putExtra("id", historyBean.getId())
        // The resume point travels under the start_position key, next to the id under the id key.
        intent.putExtra("start_position", historyBean.getLastPosition())
        activity.startActivity(intent)
    }
}
