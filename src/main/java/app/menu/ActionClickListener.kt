/*
 * Handles a click in one of two ways chosen by kind. Kind 1 passes the index and the Uri payload
 * to the ImageStitchAdapter's item listener if one is set. Any other kind closes the dialog,
 * deletes the entry at index, and keeps the activity's selection in range.
 */
package app.menu

import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.adapter2.ImageStitchAdapter
import com.telrelin.toolbox.activity.DszbActivity
import kotlin.math.max

class ActionClickListener(
    val host: Any?,
    val payload: Any?,
    val index: Int,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val adapter = host as ImageStitchAdapter
                val listener = adapter.itemClickListener
                if (listener != null) {
                    listener.onItemClick(v, index, payload as Uri)
                }
            }
            else -> {
                val activity = host as DszbActivity
                val dialog = payload as AlertDialog
                dialog.dismiss()

                val track = activity.track!!
                // The track is changed and saved only when index falls within its items.
                if (index >= 0 && index < track.items.size) {
                    track.items.removeAt(index)
                    track.save()
                }
                activity.entries.removeAt(index)
                val adapter = activity.adapter!!
                adapter.notifyItemRemoved(index)
                // Rows after the removed one move up one place, so they are rebound with their new
                // positions.
                if (index < activity.entries.size.toInt()) {
                    adapter.notifyItemRangeChanged(index, activity.entries.size - index)
                }
                // With 3 entries, removing index 2 while currentIndex is 2 leaves size 2, so
                // currentIndex becomes 1 and is selected; an emptied list clamps it to 0.
                if (activity.currentIndex >= activity.entries.size.toInt()) {
                    activity.currentIndex = max(0, activity.entries.size - 1)
                    activity.selectItem(activity.currentIndex)
                }
            }
        }
    }
}
