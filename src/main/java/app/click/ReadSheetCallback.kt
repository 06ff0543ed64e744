package app.click

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telrelin.comic.mhd.MhdReadActivity

/**
 * Keeps the reader's shadow overlay in step with its bottom sheet. The overlay fades in as the
 * sheet moves above its collapsed position, and it is removed when the sheet is hidden.
 */
class ReadSheetCallback(
    val readActivity: MhdReadActivity
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Material reports offsets from −1 to 0 between hidden and collapsed, so only the
        // collapsed-to-expanded range changes the alpha. For example, an offset of 0.5 gives a
        // half-opaque shadow.
        if (slideOffset >= 0f) {
            readActivity.shadowView!!.visibility = View.VISIBLE
            readActivity.shadowView!!.alpha = slideOffset
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Every state other than hidden leaves the shadow visible, including collapsed.
        readActivity.shadowView!!.visibility =
            if (newState == BottomSheetBehavior.STATE_HIDDEN) View.GONE else View.VISIBLE
    }
}
