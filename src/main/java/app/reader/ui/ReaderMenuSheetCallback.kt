/*
 * Does for the menu sheet what the chapter sheet's callback does. It fades in the center touch
 * area as this sheet moves, and hides the area only when the catalog sheet is hidden or absent
 * too.
 */
package app.reader.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telrelin.novel.qmxs.QmxsReadActivity

class ReaderMenuSheetCallback(
    val activity: QmxsReadActivity
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        if (slideOffset >= 0) {
            activity.centerTouchArea!!.visibility = View.VISIBLE
            activity.centerTouchArea!!.alpha = slideOffset
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // The area has to stay visible while the other sheet is still open, so this sheet being
        // hidden is not enough on its own.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            val cb = activity.catalogBehavior
            if (cb == null || cb.state == BottomSheetBehavior.STATE_HIDDEN) {
                activity.centerTouchArea!!.visibility = View.GONE
            }
        } else {
            activity.centerTouchArea!!.visibility = View.VISIBLE
        }
    }
}
