/*
 * Binds maps to single-line, centred buttons that show the name value. The button at
 * selectedPosition is highlighted with primary-container colours, and the rest use surface
 * colours. Selection starts at 0, so the first button is highlighted until setSelectedPosition
 * moves it. That method refreshes only the old and new rows.
 */
package app.adapter2

import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.ViewUtils
import app.adapter.BaseBindingAdapter
import com.telrelin.toolbox.R
import com.telrelin.toolbox.databinding.ItemDszbButtonBinding
import theme.ThemeUtils
import java.util.ArrayList
import java.util.HashMap

/**
 * 可选择的按钮适配器
 * 单选择
 */
class SelectableButtonAdapter(list: ArrayList<HashMap<String, Any>>) :
    BaseBindingAdapter<HashMap<String, Any>>(list) {

    /**
     * 当前选中的位置
     */
    @JvmField
    var selectedPosition: Int = 0


    override fun bind(viewBinding: ViewBinding, item: HashMap<String, Any>, position: Int, list: ArrayList<HashMap<String, Any>>) {
        val binding = viewBinding as ItemDszbButtonBinding
        ViewUtils.setTextFromMap(item, "name", binding.text)

        // These are set on every bind, so a long name is cut to one line with a trailing ellipsis.
        binding.text.gravity = Gravity.CENTER
        binding.text.maxLines = 1
        binding.text.ellipsize = TextUtils.TruncateAt.END

        // Each colour comes from the theme attribute when getAttrColor finds one, otherwise from
        // the matching colour resource. The selected text uses colorBackground, with
        // t_on_primary_container as the fallback. Both branches set the card and text colours, so
        // a recycled row never keeps the wrong highlight.
        if (selectedPosition == position) {
            binding.root.setCardBackgroundColor(
                ThemeUtils.getAttrColor(
                    getContext(),
                    R.attr.t_primary_container
                )
                    ?: getContext().getColor(R.color.t_primary_container)
            )
            binding.text.setTextColor(
                ThemeUtils.getAttrColor(
                    getContext(),
                    android.R.attr.colorBackground
                )
                    ?: getContext().getColor(R.color.t_on_primary_container)
            )
        } else {
            binding.root.setCardBackgroundColor(
                ThemeUtils.getAttrColor(
                    getContext(),
                    R.attr.t_background_high_container
                )
                    ?: getContext().getColor(R.color.t_background_high_container)
            )
            binding.text.setTextColor(
                ThemeUtils.getAttrColor(
                    getContext(),
                    R.attr.t_on_surface_variant
                )
                    ?: getContext().getColor(R.color.t_on_surface_variant)
            )
        }
    }

    override fun getBindingClass(parent: ViewGroup): Class<ItemDszbButtonBinding> {
        return ItemDszbButtonBinding::class.java
    }

    override fun getItemType(position: Int, item: HashMap<String, Any>): Int = 0

    /**
     * 设置选中的按钮位置
     * @param position 选中的位置索引
     */
    fun setSelectedPosition(position: Int) {
        // For example, with 0 selected, setSelectedPosition(2) refreshes rows 0 and 2, and calling
        // it again with 2 does nothing. A negative previous position is not refreshed.
        if (selectedPosition != position) {
            val previousSelectedPosition: Int = selectedPosition
            if (previousSelectedPosition >= 0) {
                notifyItemChanged(previousSelectedPosition)
            }
            selectedPosition = position
            notifyItemChanged(selectedPosition)
        }
    }
}
