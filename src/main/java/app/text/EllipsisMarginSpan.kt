/*
 * Leading-margin span that takes no margin space and only moves the canvas while drawing. It acts
 * on a line only when that line is the layout's last and is ellipsized, shifting right by the sum
 * of EllipsisMeasure's leading offset and ellipsis width.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class EllipsisMarginSpan : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        c: Canvas?, p: Paint?, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence?, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        if (layout == null || p == null) {
            return
        }
        val lineForOffset = layout.getLineForOffset(start)
        if (lineForOffset != layout.lineCount - 1) {
            return
        }
        if (layout.getEllipsisCount(lineForOffset) <= 0) {
            return
        }
        val fLeadingOffset = EllipsisMeasure.leadingOffset(layout, lineForOffset, p) + EllipsisMeasure.ellipsisWidth(layout, lineForOffset, p)
        if (fLeadingOffset != 0.0f) {
            c!!.translate(fLeadingOffset, 0.0f)
        }
    }
}
