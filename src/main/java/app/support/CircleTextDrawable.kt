/*
 * Draws a filled circle in fillColor, centred in the bounds with a radius of half the shorter
 * side, and draws any non-empty text centred over it in textColor. Alpha and colour filters are
 * ignored, and it always reports itself as translucent.
 */
package app.support

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class CircleTextDrawable : Drawable() {
    var text: String? = null
    var fillColor = 0
    var textColor = 0

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = fillColor
        val radius = if (bounds.width() > bounds.height()) bounds.height() /2f else bounds.width() / 2f
        canvas.drawCircle(bounds.centerX().toFloat(), bounds.centerY().toFloat(), radius, paint)
        if (!text.isNullOrEmpty()) {
            val textPaint = Paint()
            textPaint.isAntiAlias = true
            textPaint.color = textColor
            textPaint.textAlign = Paint.Align.CENTER
            // Text size follows only the bounds' height, e.g. 39.6 px for 72 px, so long text can
            // spill past the circle.
            textPaint.textSize = bounds.height() * 0.55f

            val fontMetrics = textPaint.fontMetrics
            // ascent is negative and descent positive, so drawing at centerY minus their mean
            // centres the glyphs vertically on the circle.
            val offset = (fontMetrics.ascent + fontMetrics.descent) / 2f

            canvas.drawText(text!!, bounds.centerX().toFloat(), bounds.centerY() - offset, textPaint)
        }
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int  = PixelFormat.TRANSLUCENT
}
