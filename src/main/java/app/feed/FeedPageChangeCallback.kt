package app.feed

import androidx.viewpager2.widget.ViewPager2

/**
 * Plays the page the pager settles on. currentIndex is set first, because the URL callbacks drop
 * any reply for another index.
 */
class FeedPageChangeCallback(
    private val controller: VideoFeedController,
    private val pager: ViewPager2
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        controller.currentIndex = position
        controller.playItemAt(pager, position)
    }
}
