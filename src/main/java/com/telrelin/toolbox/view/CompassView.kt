package com.telrelin.toolbox.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.google.android.material.color.MaterialColors
import com.telrelin.toolbox.R
import kotlin.math.min

/**
 * 指南针表盘：刻度与方位字随方位角反向转动，顶部的红色指针固定指向手机朝向。
 * [setBearing] 取 0..360 度，0 为正北。
 */
class CompassView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : View(context, attributeSet) {

    private var bearing = 0f

    private val lineColor = MaterialColors.getColor(context, R.attr.lineColor, context.getColor(R.color.attr_color_line_day))
    private val accentColor = MaterialColors.getColor(context, R.attr.colorError, context.getColor(R.color.attr_color_error_day))

    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = lineColor
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = lineColor
        textAlign = Paint.Align.CENTER
    }
    private val pointerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = accentColor
    }
    private val pointer = Path()

    /** Turns the dial so that [degrees] points up; the view redraws at once. */
    fun setBearing(degrees: Float) {
        bearing = degrees
        invalidate()
    }

    fun getBearing(): Float = bearing

    /** Square: the height follows the width. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, width)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = min(cx, cy) * 0.8f
        if (radius <= 0f) return

        canvas.save()
        // The dial turns against the bearing, so north stays on the earth's north.
        canvas.rotate(-bearing, cx, cy)
        for (deg in 0 until 360 step 5) {
            val major = deg % 30 == 0
            tickPaint.strokeWidth = if (major) radius / 60f else radius / 120f
            val inner = radius * if (major) 0.86f else 0.92f
            canvas.save()
            canvas.rotate(deg.toFloat(), cx, cy)
            canvas.drawLine(cx, cy - radius, cx, cy - inner, tickPaint)
            canvas.restore()
        }
        textPaint.textSize = radius / 6f
        val labels = arrayOf("北", "东", "南", "西")
        for (i in labels.indices) {
            canvas.save()
            canvas.rotate(i * 90f, cx, cy)
            textPaint.color = if (i == 0) accentColor else lineColor
            canvas.drawText(labels[i], cx, cy - radius * 0.62f, textPaint)
            canvas.restore()
        }
        textPaint.textSize = radius / 12f
        textPaint.color = lineColor
        for (deg in 30 until 360 step 30) {
            if (deg % 90 == 0) continue
            canvas.save()
            canvas.rotate(deg.toFloat(), cx, cy)
            canvas.drawText(deg.toString(), cx, cy - radius * 0.70f, textPaint)
            canvas.restore()
        }
        canvas.restore()

        // Fixed pointer at the top: the direction the phone faces.
        pointer.reset()
        pointer.moveTo(cx, cy - radius * 1.12f)
        pointer.lineTo(cx - radius * 0.06f, cy - radius * 0.98f)
        pointer.lineTo(cx + radius * 0.06f, cy - radius * 0.98f)
        pointer.close()
        canvas.drawPath(pointer, pointerPaint)
        canvas.drawCircle(cx, cy, radius * 0.03f, pointerPaint)
    }
}
