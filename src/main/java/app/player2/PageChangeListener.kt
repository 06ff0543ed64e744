/*
 * Keeps the episode list in step with the pager: on each page selection it moves the highlighted
 * row, then updates the episode count and saves watch history.
 */
package app.player2

import androidx.viewpager2.widget.ViewPager2
import com.telrelin.video.hmdj.player.HemaPlayerActivity

class PageChangeListener(private val activity: HemaPlayerActivity) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val adapter = activity.episodeAdapter!!

        // 更新列表中选中的剧集
        val prevPos = adapter.selectedPosition
        // For example, moving from 2 to 5 refreshes rows 2 and 5; selecting the same page again
        // refreshes neither row.
        if (prevPos != position) {
            if (prevPos >= 0) {
                adapter.notifyItemChanged(prevPos)
            }
            adapter.selectedPosition = position
            if (position >= 0) {
                adapter.notifyItemChanged(position)
            }
        }

        activity.updateEpisodeCount(position, activity.episodes.size)
        activity.saveWatchHistory(position)
    }
}
