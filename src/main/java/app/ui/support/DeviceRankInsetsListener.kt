/*
 * Gives the attached view a 12dp padding on every side and adds the bottom inset from the insets
 * passed in on top of the bottom padding, so the content sits above that inset.
 */
package app.ui.support

import android.util.TypedValue
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.telrelin.toolbox.fragment.DeviceRankFragment

class DeviceRankInsetsListener(val fragment: DeviceRankFragment): OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Each 12dp is converted to pixels with the fragment's display metrics and truncated by
        // toInt, so a density of 2.625 gives 31.5 and then 31px. The bottom side adds
        // getInsets(519).bottom, so an inset of 63 makes it 94px. fragment.context!! throws if the
        // fragment is detached.
        v?.setPadding(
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
        // The insets are returned unchanged rather than consumed.
        return insets
    }

}
