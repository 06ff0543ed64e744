/*
 * On each page selection, moves the episode list's highlighted row to that page, updates the
 * episode label against the track count and saves the page to history.
 */
package app.feed

import androidx.viewpager2.widget.ViewPager2
import com.telrelin.video.qmdj.player.TorlebexPlayerActivity

class PlayerPageChangeCallback(private val activity: TorlebexPlayerActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val adapter = activity.episodeAdapter!!
        val previousPosition = adapter.selectedPosition
        // Rows are redrawn only when the selection moves; label and history update regardless.
        if (previousPosition != position) {
            if (previousPosition >= 0) {
                adapter.notifyItemChanged(previousPosition)
            }
            adapter.selectedPosition = position
            if (position >= 0) {
                adapter.notifyItemChanged(position)
            }
        }
        activity.updateEpisodeLabel(position, activity.pendingItems.size)
        activity.saveHistory(position)
    }
}
