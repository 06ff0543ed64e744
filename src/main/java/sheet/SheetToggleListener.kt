package sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Opens the episode sheet of a short-drama player, or hides it when it is open. */
class SheetToggleListener(private val behavior: BottomSheetBehavior<*>, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        behavior.state = if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            BottomSheetBehavior.STATE_EXPANDED
        } else {
            BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
