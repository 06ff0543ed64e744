/*
 * Turns a confirmed single tap on the reader into a toggle. If the bottom sheet is open, the tap
 * hides it. Otherwise the tap opens a chapter-select dialog. The method always returns true, so
 * the tap is consumed.
 */
package app.click

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telrelin.comic.mhd.MhdReadActivity
import com.telrelin.toolbox.R

class ReadGestureListener(
    val readActivity: MhdReadActivity
) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val bs = readActivity.bottomSheet
        // The sheet counts as visible only when it is expanded or half-expanded. When the reader
        // has no sheet, the tap opens the dialog instead.
        val sheetVisible = bs != null &&
                (bs.state == BottomSheetBehavior.STATE_EXPANDED ||
                 bs.state == BottomSheetBehavior.STATE_HALF_EXPANDED)

        if (sheetVisible) {
            bs?.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            // A new dialog view is inflated on each tap, and the new dialog replaces the
            // activity's catalogDialog reference. If the layout has no btnClose, this throws.
            val v = LayoutInflater.from(readActivity)
                .inflate(R.layout.dialog_chapter_select, null)
            val dialog = BottomSheetDialog(readActivity).apply {
                setContentView(v)
            }
            v.findViewById<View>(R.id.btnClose)!!.setOnClickListener(readActivity.CatalogClickListener())
            readActivity.catalogDialog = dialog
            dialog.show()
        }
        return true
    }
}
