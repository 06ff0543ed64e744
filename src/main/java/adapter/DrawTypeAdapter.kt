/*
 * Builds every row of a single-choice list in code and keeps the chosen index in the mutable
 * selected field. getCount sizes the list from names, so icons must be at least as long as names
 * or getView will throw.
 */
package adapter

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import callback.SelectCallback

/**
 * 单选列表（图标 + 名称 + 单选钮）的适配器，供单选对话框使用：names 与 icons 按下标一一对应，
 * [selected] 为当前选中项；点击经 [onSelected] 改变选中项。
 */
open class DrawTypeAdapter(
    val context: Context,
    val names: Array<String>,
    val icons: IntArray,
    var selected: Int
) : BaseAdapter(), SelectCallback {

    /**
     * There is no bounds check, so a position outside names leaves every radio button unchecked.
     */
    override fun onSelected(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    override fun getCount(): Int = names.size

    override fun getItem(position: Int): Any = names[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Converts dp to pixels and truncates the result. For example, 24 dp at density 2.0 gives 48
     * px.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row's children are read back by index 0, 1 and 2, so the order of the addView
        // calls must match those reads.
        val row = convertView as? LinearLayout ?: LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            minimumHeight = dp(52f)
            setPadding(dp(24f), 0, dp(16f), 0)
            addView(ImageView(context), LinearLayout.LayoutParams(dp(24f), dp(24f)))
            addView(TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setPadding(dp(16f), 0, 0, 0)
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(RadioButton(context).apply {
                // Taps pass through to the list row, and the row's selection reaches this adapter
                // through onSelected.
                isClickable = false
                isFocusable = false
            })
        }
        (row.getChildAt(0) as ImageView).setImageResource(icons[position])
        (row.getChildAt(1) as TextView).text = names[position]
        (row.getChildAt(2) as RadioButton).isChecked = position == selected
        return row
    }
}
