/*
 * Draws the text itself so that each wrapped line is widened to the width of the widest wrapped
 * line. The last line, lines ending a paragraph and very short lines are left unchanged. onDraw
 * lays the text out with a StaticLayout at the width inside the padding and finds the widest line.
 * It then draws the lines top to bottom, placing a stretched line one code point at a time with
 * equal extra gaps. Every constructor calls initPaint before any drawing, because onDraw uses that
 * paint. Line spacing is the font height plus 20 percent, computed here rather than taken from the
 * layout.
 */
package com.telrelin.toolbox.view

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class JustifiedTextView : AppCompatTextView {

    private lateinit var paint: TextPaint

    constructor(context: Context) : super(context) { initPaint() }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) { initPaint() }
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) { initPaint() }

    private fun initPaint() {
        // This is the view's own TextPaint, so these settings change the paint TextView itself
        // holds. The colour is copied from currentTextColor only here, and onDraw never refreshes
        // it.
        paint = getPaint()
        paint.color = currentTextColor
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        val text = text
        if (text.isNullOrEmpty()) {
            super.onDraw(canvas)
            return
        }

        // Usable width between the paddings; the StaticLayout wraps to exactly this width.
        val parentWidth = width - paddingLeft - paddingRight
        val layout = StaticLayout(text, paint, parentWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false)
        val count = layout.lineCount
        if (count == 0) return

        // 把最宽的一行当作对齐基准宽度
        var layoutWidth = 0f
        for (i in 0 until count) {
            val lw = layout.getLineWidth(i)
            if (lw > layoutWidth) layoutWidth = lw
        }
        // If every line measures zero, stretch to the full inner width instead.
        if (layoutWidth <= 0f) layoutWidth = parentWidth.toFloat()

        val fm = paint.fontMetrics
        val lineHeight = fm.descent - fm.ascent
        val extraSpace = lineHeight * 0.2f
        // The ascent is negative, so this puts the first baseline below the top padding; for
        // example paddingTop 10 and ascent -30 give y = 40.
        var y = paddingTop.toFloat() - fm.ascent

        for (i in 0 until count) {
            val start = layout.getLineStart(i)
            val end = layout.getLineEnd(i)
            var line = text.subSequence(start, end).toString()
            // Drop the trailing newline so it is neither drawn nor counted as a code point.
            if (line.endsWith("\n")) line = line.substring(0, line.length - 1)

            // The last line, paragraph-ending lines, empty lines and single characters are not
            // stretched, so they are drawn flush left.
            if (i == count - 1 || line.isEmpty() || line.length <= 1 || text[end - 1] == '\n') {
                canvas.drawText(line, paddingLeft.toFloat(), y, paint)
            } else {
                // Gaps are counted between code points, so a surrogate pair is one slot: with 5
                // code points, layoutWidth 200 and lineWidth 180, dx is 20 and each of the 4 gaps
                // gets 5.
                val n = line.codePointCount(0, line.length)
                val lineWidth = paint.measureText(line)
                val dx = layoutWidth - lineWidth

                // The widest line, or any line at least that wide, is drawn as is.
                if (dx <= 0) {
                    canvas.drawText(line, paddingLeft.toFloat(), y, paint)
                } else {
                    val interval = dx / (n - 1)
                    var x = paddingLeft.toFloat()
                    var j = 0
                    // Steps by code point so surrogate pairs stay whole; x moves by each glyph's
                    // own width plus the shared interval.
                    while (j < line.length) {
                        val k = j + Character.charCount(line.codePointAt(j))
                        val ch = line.substring(j, k)
                        canvas.drawText(ch, x, y, paint)
                        x += paint.measureText(ch) + interval
                        j = k
                    }
                }
            }

            // Lines are spaced by the computed height, not by the layout's line positions.
            y += lineHeight + extraSpace
        }
    }
}
