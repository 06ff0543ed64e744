/*
 * Draws each MdColorActivity.ColorFamily as a card filled with its color, and marks as checked the
 * card whose position equals selectedPosition.
 */
package app.adapter2

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telrelin.toolbox.activity.MdColorActivity
import com.telrelin.toolbox.databinding.ItemMdColorBinding
import app.adapter.BaseBindingAdapter

class MdColorAdapter(data: ArrayList<Any?>) : BaseBindingAdapter<Any>(data) {
    /**
     * Position of the checked card, starting at the first row. Changing it redraws nothing by
     * itself, so the old and new rows must be rebound, for example with notifyItemChanged, before
     * the check moves.
     */
    @JvmField
    var selectedPosition: Int = 0

    override fun getBindingClass(parent: ViewGroup): Class<out ViewBinding> {
        return ItemMdColorBinding::class.java
    }

    override fun bind(viewBinding: ViewBinding, data: Any?, position: Int, list: ArrayList<Any?>) {
        val binding = viewBinding as ItemMdColorBinding
        val item = data as MdColorActivity.ColorFamily
        binding.root.setCardBackgroundColor(item.color)
        binding.cardview.isChecked = this.selectedPosition == position
    }

    override fun getViewType(position: Int, data: Any?): Int {
        val item = data as MdColorActivity.ColorFamily
        return 0
    }
}
