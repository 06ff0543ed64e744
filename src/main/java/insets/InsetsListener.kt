package insets

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * Written from its callers (the Hema and playlet channel lists, kinds 0 and 4, and the playlet
 * search list, kind 3): pads the list by 12dp on every side, plus the system bars' bottom inset on
 * the bottom edge, like the drama history and search screens' lists. owner is the fragment or the
 * activity that holds the list.
 */
class InsetsListener(val kind: Int, val owner: Any) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val context = if (owner is Fragment) owner.requireContext() else owner as Context
        val dp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics
        ).toInt()
        v.setPadding(dp, dp, dp, dp + bars.bottom)
        return insets
    }
}
