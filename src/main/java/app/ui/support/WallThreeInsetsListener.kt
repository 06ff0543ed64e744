/*
 * Applies 12dp padding on every side of the attached view and raises the bottom padding further by
 * the bottom inset found in the supplied insets.
 */
package app.ui.support

import android.util.TypedValue
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.telrelin.toolbox.fragment.WallThreeFragment

class WallThreeInsetsListener(val fragment: WallThreeFragment): OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Each side is 12dp converted through the fragment's display metrics and truncated, so
        // density 1.5 gives 18px. The bottom side also adds getInsets(519).bottom, so 18 + 42 =
        // 60px. fragment.context!! throws if the fragment is detached when insets arrive.
        view?.setPadding(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                fragment.context!!.resources.displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                fragment.context!!.resources.displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                fragment.context!!.resources.displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                fragment.context!!.resources.displayMetrics
            ).toInt() + insets.getInsets(519).bottom
        )
        // The insets are returned as received, not consumed.
        return insets
    }

}
