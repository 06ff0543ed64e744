/*
 * Shows each MdColorActivity.ColorDetailItem as a card filled with its hex color, with its name
 * and hex code. The text and icon tint are set to black or white by the color's brightness. The
 * copy button forwards clicks through DispatchClickListener, but only once listener is set.
 */
package app.adapter2

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.listener.DispatchClickListener
import com.telrelin.toolbox.activity.MdColorActivity
import com.telrelin.toolbox.activity.MdColorHolder
import com.telrelin.toolbox.databinding.ItemMdColorDetailBinding
import app.adapter.BaseBindingAdapter
import kotlin.math.sqrt

class MdColorDetailAdapter(data: ArrayList<Any?>) : BaseBindingAdapter<Any>(data) {
    @JvmField
    var listener: MdColorHolder? = null

    override fun getBindingClass(parent: ViewGroup): Class<out ViewBinding> {
        return ItemMdColorDetailBinding::class.java
    }

    override fun bind(viewBinding: ViewBinding, data: Any?, position: Int, list: ArrayList<Any?>) {
        val binding = viewBinding as ItemMdColorDetailBinding
        val item = data as MdColorActivity.ColorDetailItem
        // Color.parseColor throws IllegalArgumentException on a hex string it cannot read, so
        // every item needs a valid color.
        binding.root.setCardBackgroundColor(Color.parseColor(item.hex))
        binding.title.text = item.name.toString()
        binding.content.text = item.hex.toString()
        val color = Color.parseColor(item.hex)
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        // Weighted brightness on the 0 to 255 scale. For example, pure red gives sqrt(0.299 ×
        // 65025) ≈ 139.4, which is above 127.5, so it gets black text. Pure blue gives about 86.1
        // and gets white text.
        val luminance = sqrt(((red * red * 0.299) + (green * green * 0.587) + (blue * blue * 0.114)))
        val textColor: Int
        if ((luminance > 127.5)) {
            textColor = Color.BLACK
            binding.title.setTextColor(textColor)
        } else {
            textColor = Color.WHITE
            binding.title.setTextColor(textColor)
        }
        binding.content.setTextColor(textColor)
        binding.img.setImageTintList(ColorStateList.valueOf(textColor))
        if (listener != null) {
            binding.copy.setOnClickListener(DispatchClickListener(this, item, position))
        }
    }

    override fun getViewType(position: Int, data: Any?): Int {
        val item = data as MdColorActivity.ColorDetailItem
        return 0
    }
}
