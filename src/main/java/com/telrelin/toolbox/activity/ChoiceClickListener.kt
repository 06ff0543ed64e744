/*
 * Handles a tap in a single-choice AlertDialog for one of two screens, chosen by rid. With 0 it
 * stores the picked delay on a CallActivity and shows its label. Otherwise it sets a
 * DrawActivity's palette draw mode and its draw icon. obj carries the per-item data, either labels
 * or icon ids, indexed by the dialog's checked list position.
 */
package com.telrelin.toolbox.activity

import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import com.telrelin.toolbox.base.BaseActivity

class ChoiceClickListener(
    @JvmField val activity: BaseActivity<*>,
    @JvmField val obj: Any,
    @JvmField val rid: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val peek = obj
        val qVal = activity
        when (rid) {
            0 -> {
                val tag = qVal as CallActivity
                val checkedItemPosition = (dialog!! as AlertDialog).listView.checkedItemPosition
                // checkedItemPosition is -1 when no row is checked, so the stored delay and the
                // label stay as they were.
                if (checkedItemPosition != -1) {
                    tag.selectedDelay = checkedItemPosition
                    tag.binding.time.text = (peek as Array<CharSequence>)[checkedItemPosition]
                }
            }
            else -> {
                val tag = qVal as DrawActivity
                val checkedItemPosition2 = (dialog!! as AlertDialog).listView.checkedItemPosition
                val drawableIds = peek as IntArray
                when (checkedItemPosition2) {
                    0 -> tag.binding.paletteView.setDrawMode(1)
                    1 -> tag.binding.paletteView.setDrawMode(3)
                    2 -> tag.binding.paletteView.setDrawMode(4)
                    3 -> tag.binding.paletteView.setDrawMode(6)
                    4 -> tag.binding.paletteView.setDrawMode(5)
                    5 -> tag.binding.paletteView.setDrawMode(10)
                    6 -> tag.binding.paletteView.setDrawMode(9)
                    else -> tag.binding.paletteView.setDrawMode(5)
                }
                // drawMode keeps the list position, not the palette mode value passed above.
                tag.drawMode = checkedItemPosition2
                tag.binding.draw.setIconResource(drawableIds[checkedItemPosition2])
            }
        }
    }
}
