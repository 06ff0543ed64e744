/*
 * Handles two drawing-tool buttons, chosen by mode. Mode 0 undoes the last stroke by wiping the
 * palette's cache canvas and replaying the remaining items onto it. Any other mode opens a
 * single-choice dialog of pen types, and the confirm button hands the choice to
 * ChoiceClickListener.
 */
package com.telrelin.toolbox.activity

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import adapter.DrawTypeAdapter
import com.velmetra.libs.drawing.DrawPen
import com.telrelin.toolbox.R
import dialog.AlertDialogBuilder

class DrawToolClickListener(val activity: DrawActivity, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val binding = activity.binding
                val paletteView = binding.paletteView
                // The !! calls require the palette to already have its item list and cache canvas,
                // or this throws.
                val items = paletteView.drawItems!!

                // Returning on an empty list also keeps removeLast from throwing
                // NoSuchElementException.
                if (items.isEmpty()) {
                    return
                }
                // 清空画布后重绘剩余笔迹，实现撤销
                paletteView.cacheCanvas!!.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                paletteView.drawItems!!.removeLast()
                // Only DrawPen items are replayed onto the cleared canvas, so other item types in
                // the list are not redrawn here.
                for (item in paletteView.drawItems!!) {
                    if (item is DrawPen) {
                        item.draw(paletteView.cacheCanvas!!)
                    }
                }
                paletteView.invalidate()

                paletteView.drawItems!!.isEmpty()
            }
            else -> {
                // icons and names are matched by index, and both the adapter and the dialog's
                // checked row start at activity.drawMode.
                val icons = intArrayOf(R.drawable.cq, R.drawable.bw, R.drawable.by, R.drawable.bu, R.drawable.bu, R.drawable.cd, R.drawable.bj)
                val names = arrayOf("曲线", "直线", "矩形", "圆形", "椭圆形", "马赛克", "橡皮擦")
                val adapter = DrawTypeAdapter(activity.context, names, icons, activity.drawMode)
                val builder = AlertDialogBuilder(activity.context, 0)
                builder.setSingleChoiceItems(adapter, activity.drawMode, DialogClickListener(adapter, 0))
                builder.setPositiveButton("确定", ChoiceClickListener(activity, icons, 1))
                builder.setNegativeButton("取消", null)
                val alertDialog = builder.create()
                alertDialog.setTitle("画笔类型")
                alertDialog.show()
            }
        }
    }
}
