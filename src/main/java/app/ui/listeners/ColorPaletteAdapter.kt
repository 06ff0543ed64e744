/*
 * Adapter that shows the colors array as color panels and marks the one at selectedIndex with an
 * image. Views are recycled through a ViewHolder kept in the root view's tag. Border and image
 * tint depend on each color's alpha and luminance. colors is edited in place elsewhere, and
 * calling notifyDataSetChanged then redraws these panels.
 */
package app.ui.listeners

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.jaredrummler.android.colorpicker.ColorPanelView
import com.telrelin.toolbox.R
import com.telrelin.toolbox.view.ColorPickerDialog
import graphics.ColorLuminance

class ColorPaletteAdapter(
    @JvmField val listener: ColorPickerDialog.OnColorSelectedListener,
    @JvmField val colors: IntArray,
    @JvmField var selectedIndex: Int,
    // 布局类型
    @JvmField val layoutType: Int
) : BaseAdapter() {

    override fun getCount(): Int = colors.size

    override fun getItem(position:Int): Any = colors[position]

    override fun getItemId(position: Int): Long = position.toLong()
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val view: View
        // A new holder needs a non-null parent for its context; parent!! throws otherwise.
        if (convertView == null) {
            holder = ViewHolder(parent!!.context)
            view = holder.rootView
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }
        val color1 = colors[position]
        val alpha = Color.alpha(color1)
        val colorPanel = holder.colorPanel
        colorPanel.color=color1
        val imageView = holder.imageView
        // Only the selected position shows the image. Resource 0 clears it on recycled views.
        imageView.setImageResource(if (selectedIndex == position) 2131230875 else 0)
        if (alpha == 255) {
            colorPanel.setBorderColor(holder.borderColor)
            // An opaque selected color with luminance of at least 0.65 gets a fixed tint.
            // Otherwise the filter is cleared.
            if (position == selectedIndex && ColorLuminance.luminance(colors[position]) >= 0.65) {
                imageView.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN)
            } else {
                imageView.colorFilter=null // null:清除颜色滤镜
            }
        } else {
            // At alpha 165 or lower, the border is the color itself forced to full alpha, e.g.
            // 0x80FF0000 becomes 0xFFFF0000. Alpha from 166 to 254 keeps the default border and
            // uses a different fixed tint.
            if (alpha <= 165) {
                colorPanel.setBorderColor(color1 or -0x1000000)
                imageView.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN)
            } else {
                colorPanel.setBorderColor(holder.borderColor)
                imageView.setColorFilter(-1, PorterDuff.Mode.SRC_IN)
            }
        }
        // New listeners are attached on every bind, because a recycled view may now show a
        // different position.
        colorPanel.setOnClickListener(ColorItemClickListener(position, 0, this))
        colorPanel.setOnLongClickListener(PanelLongClickListener(holder))
        return view
    }

    /**
     * An inner class, so it can read layoutType to pick which layout to inflate.
     */
    inner class ViewHolder(context: Context) {
        val rootView: View

        // 颜色面板
        val colorPanel: ColorPanelView
        val imageView: ImageView
        val borderColor: Int

        init {
            rootView =View.inflate(context,
                if (layoutType == 0) 2131558560 else 2131558559, null)
            colorPanel = rootView.findViewById(R.id.cpv_color_panel_view)
            imageView = rootView.findViewById(R.id.viewHolder2)

            // Tagging the root with the holder lets getView recover it from convertView.
            rootView.setTag(this)
            // Read from the panel as freshly inflated, before getView changes it, so the default
            // border can be restored later.
            borderColor = colorPanel.getBorderColor()
        }
    }
}
