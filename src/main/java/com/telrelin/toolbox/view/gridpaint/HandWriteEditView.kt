package com.telrelin.toolbox.view.gridpaint

import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.click.TouchListener

/**
 * 写字板的文字区：内容为手写字的位图（ImageSpan），不弹出软键盘，也不显示插入 / 选择手柄。
 * [insertBitmap] 在光标处插入一个字，[addBitmap] 插入空格等占位位图。
 */
class HandWriteEditView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : AppCompatEditText(context, attributeSet) {

    init {
        showSoftInputOnFocus = false
        // Kind 1 turns the editor's handles off on each touch down.
        setOnTouchListener(TouchListener(1, this))
    }

    /** A null bitmap (nothing written) inserts nothing. */
    fun insertBitmap(bitmap: Bitmap?) {
        if (bitmap == null) return
        addBitmap(bitmap)
    }

    /** Inserts [bitmap] as one character at the cursor, replacing any selection. */
    fun addBitmap(bitmap: Bitmap) {
        val span = SpannableString("\uFFFC")
        span.setSpan(ImageSpan(context, bitmap), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val editable = text ?: return
        val start = selectionStart.coerceAtLeast(0)
        val end = selectionEnd.coerceAtLeast(start)
        editable.replace(start, end, span)
        setSelection(start + 1)
    }
}
