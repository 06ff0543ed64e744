/*
 * Pads the attached view by 12dp on all sides and extends the bottom padding by the bottom inset
 * taken from the incoming insets, so the content is not drawn under that inset.
 */
package app.ui.support

import android.util.TypedValue
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.telrelin.toolbox.fragment.OilPriceFragment

class OilPriceInsetsListener(val fragment: OilPriceFragment): OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Every side is 12dp scaled by the fragment's display metrics and truncated by toInt, so
        // at density 3.0 that is 36px. With a getInsets(519) bottom of 48, the bottom padding
        // becomes 84px. context!! fails when the fragment has no context.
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
        // The insets are passed back unchanged instead of being consumed.
        return insets
    }
}
