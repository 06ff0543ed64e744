package app.lorbero

import androidx.viewpager2.widget.ViewPager2

/** Hands each page the pager settles on to the controller, which moves the player there. */
class OnPageChangeDispatcher(
    private val controller: LorbeRoController,
    private val viewPager: ViewPager2
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        controller.currentIndex = position
        controller.selectPage(viewPager, position)
    }
}
