/*
 * Handles the grid paint editor's buttons. Action 0 deletes the one character before the cursor.
 * Any other action inserts the drawn bitmap into the edit field and then resets the paint view.
 * The bitmap is scaled and inserted before it is erased, so the inserted image keeps the drawing.
 */
package com.telrelin.toolbox.activity

import android.graphics.Color
import android.util.TypedValue
import android.view.View

import com.velmetra.libs.pe812.BitmapUtils

class GridPaintEditListener(val activity: GridPaintActivity, val action: Int): View.OnClickListener {

    override fun onClick(v: View) {
        when(action){
            0 -> with (activity.binding.edit) {
                val editText = this
                val editable = editText.editableText
                val cursorIndex = selectionStart
                // At index 0 there is nothing before the cursor, so nothing is deleted. For
                // example, a cursor at 5 removes the range 4 to 5.
                if (cursorIndex != 0) {
                    editable.delete(cursorIndex - 1, cursorIndex)
                }
            }

            else -> if (activity.binding.paintView.moved) {
                // 将画板当前位图缩放后插入输入框，然后清空画板
                with (activity.binding.paintView) {
                    // Converts 50dp to pixels, for example 150 px at a density of 3.0, as the
                    // target size for scaling.
                    val displaySize = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        50f,
                        activity.context.resources.displayMetrics
                    ).toInt()
                    activity.binding.edit.insertBitmap(
                        if (moved) {
                            // moved is already true on this path, so null is passed only when
                            // bitmap is null.
                            bitmap?.let { BitmapUtils.scaleBitmap(it, displaySize) }
                        } else {
                            null
                        }
                    )
                    // The bitmap, the moved flag and the drawer points are cleared together, so
                    // the next press only inserts a new drawing. The !! requires drawer to be set.
                    bitmap?.apply { eraseColor(Color.TRANSPARENT) }
                    moved = false
                    drawer!!.clearPoints()
                    invalidate()
                }
            }
        }
    }
}
