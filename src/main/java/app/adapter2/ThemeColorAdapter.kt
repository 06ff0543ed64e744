/*
 * Lists theme colours. Each row shows the colour name and, when the bean has a swatch, a card
 * filled with the swatch colour, its hex code twice and swatch.e as text. A null swatch resets
 * those views, which matters because row views are reused.
 */
package app.adapter2

import android.graphics.Color
import android.view.ViewGroup
import app.adapter.BaseBindingAdapter
import com.telrelin.toolbox.bean.ThemeColorBean
import com.telrelin.toolbox.databinding.ItemThemeColor1Binding

class ThemeColorAdapter(list: ArrayList<ThemeColorBean>) : BaseBindingAdapter<ThemeColorBean>(list) {

    override fun convert(viewBinding: androidx.viewbinding.ViewBinding, item: ThemeColorBean, position: Int, dataList: ArrayList<ThemeColorBean>) {
        val binding = viewBinding as ItemThemeColor1Binding
        val swatch = item.swatch

        // 设置颜色的名称
        binding.tvColorName.text = item.name

        // A null swatch clears the colour box and hex texts so no earlier values remain.
        if (swatch != null) {
            val populationRgb = swatch.d
            // Masking with 0xFFFFFF drops the alpha byte, so the code is always six hex digits;
            // for example, 0xFF3366CC becomes #3366CC.
            val hexValue = String.format("#%06X", 0xFFFFFF and populationRgb).uppercase()

            // 设置卡片背景色
            binding.cardColorBox.setCardBackgroundColor(populationRgb)

            // 设置色块内部的 HEX 提示文字及字体适配色
            binding.tvHexInside.text = hexValue
            // The text colour g is read only after the call to a(), so keep that order.
            swatch.a()
            binding.tvHexInside.setTextColor(swatch.g)

            // 绑定 UI 文本
            binding.tvHexDesc.text = hexValue
            // The count is shown as plain toString text, without locale grouping.
            binding.tvPopulation.text = swatch.e.toString()
        } else {
            binding.cardColorBox.setCardBackgroundColor(Color.TRANSPARENT)
            binding.tvHexInside.text = ""
            binding.tvHexDesc.text = ""
            binding.tvPopulation.text = ""
        }
    }

    override fun getBindingClass(parent: ViewGroup): Class<*> {
        return ItemThemeColor1Binding::class.java
    }

    override fun getItemType(position: Int, t: ThemeColorBean): Int {
        return 0
    }
}
