package app.player

import androidx.viewpager2.widget.ViewPager2

/**
 * Plays the page the pager settles on. currentPage is set first, because ChapterLoadCallback drops
 * any reply for another page.
 */
class PageChangeListener(
    private val controller: VideoPagerController,
    private val pager: ViewPager2
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        controller.currentPage = position
        controller.showPage(pager, position)
    }
}
