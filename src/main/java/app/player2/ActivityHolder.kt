package app.player2

import androidx.viewpager2.widget.ViewPager2

/**
 * Plays the page the pager settles on. currentIndex is set first, because ResultHandler drops any
 * reply for another index.
 */
class ActivityHolder(
    private val controller: VideoPlayerController,
    private val pager: ViewPager2
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        controller.currentIndex = position
        controller.playAt(pager, position)
    }
}
