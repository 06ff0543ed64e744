/*
 * Handles a confirmed single tap on the reader page, and always consumes it. If the menu or
 * catalog bottom sheet is showing, the tap only collapses the sheets. Otherwise it inflates a
 * bottom-sheet dialog whose two buttons get the activity's sheet click listeners, then stores the
 * dialog on the activity and shows it.
 */
package app.reader.ui

import com.telrelin.toolbox.R
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telrelin.novel.qmxs.QmxsReadActivity

class TapGestureListener(private val activity: QmxsReadActivity) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
        // The menu counts as open when expanded or half-expanded, but the catalog only when fully
        // expanded.
        val menuOpen = activity.menuBehavior != null &&
            (activity.menuBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED || activity.menuBehavior!!.state == BottomSheetBehavior.STATE_HALF_EXPANDED)
        val catalogOpen = activity.catalogBehavior != null && activity.catalogBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED
        if (menuOpen || catalogOpen) {
            activity.collapseSheets()
            return true
        }
        // Inflated with no parent because the dialog supplies the container through
        // setContentView.
        val sheetView = LayoutInflater.from(activity).inflate(R.layout.dialog_page_mode, null)
        val dialog = BottomSheetDialog(activity)
        dialog.setContentView(sheetView)
        sheetView.findViewById<View>(R.id.bt_vertical_mode)!!.setOnClickListener(activity.SheetClickListenerA())
        sheetView.findViewById<View>(R.id.bt_horizontal_mode)!!.setOnClickListener(activity.SheetClickListenerB())
        // Overwrites any dialog reference the activity held before.
        activity.menuDialog = dialog
        dialog.show()
        return true
    }
}
