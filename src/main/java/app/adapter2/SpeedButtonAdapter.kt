/*
 * Shows string labels as single-line, centered buttons. The label at selectedIndex is highlighted
 * with a themed text color and the bg_speed_selected background. setSelectedIndex moves the
 * highlight and asks only the old and new rows to redraw.
 */
package app.adapter2

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telrelin.toolbox.R
import com.telrelin.toolbox.databinding.ItemSpeedButtonBinding
import app.adapter.BaseBindingAdapter
import theme.ThemeUtils

class SpeedButtonAdapter(data: ArrayList<Any?>) : BaseBindingAdapter<Any>(data) {
    /**
     * Index of the highlighted label; writing it directly skips the redraw that setSelectedIndex
     * does.
     */
    @JvmField
    var selectedIndex = 0

    override fun getBindingClass(parent: ViewGroup): Class<out ViewBinding> {
        return ItemSpeedButtonBinding::class.java
    }

    override fun bind(viewBinding: ViewBinding, data: Any?, position: Int, list: ArrayList<Any?>) {
        val binding = viewBinding as ItemSpeedButtonBinding
        val item = data as String
        binding.text.text = item
        binding.text.gravity = Gravity.CENTER
        binding.text.maxLines = 1
        binding.text.ellipsize = TextUtils.TruncateAt.END
        if (selectedIndex == position) {
            val color = context.getColor(R.color.color_primary)
            // The result of resolveAttr is used when it is not null; the color_primary resource is
            // only the fallback.
            binding.text.setTextColor(ThemeUtils.resolveAttr(context, 2130968925) ?: color)
            binding.text.setBackgroundResource(R.drawable.bg_speed_selected)
        } else {
            val color = context.getColor(R.color.color_background)
            binding.text.setTextColor(ThemeUtils.resolveAttr(context, 2130968938) ?: color)
            binding.text.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun getViewType(position: Int, data: Any?): Int {
        val item = data as String
        return 0
    }

    fun setSelectedIndex(index: Int) {
        if (selectedIndex == index) {
            return
        }
        // A negative stored index matches no row, so there is no old row to refresh. For example,
        // moving from 2 to 5 refreshes row 2 and then row 5.
        if (selectedIndex >= 0) {
            notifyItemChanged(selectedIndex)
        }
        selectedIndex = index
        notifyItemChanged(selectedIndex)
    }
}
