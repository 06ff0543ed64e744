package com.telrelin.toolbox.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.google.android.material.color.MaterialColors
import com.telrelin.toolbox.R

/**
 * 转盘的指针：居中、尖端朝下的三角形，指向转盘顶部的扇区。只负责绘制，不响应触摸。
 */
class PointerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : View(context, attributeSet) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = MaterialColors.getColor(context, R.attr.colorError, context.getColor(R.color.attr_color_error_day))
    }
    private val path = Path()

    /** Without an exact height the pointer is 32 dp tall. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val wanted = (32 * resources.displayMetrics.density).toInt()
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec) else wanted
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        val cx = width / 2f
        val half = h * 0.45f
        path.reset()
        path.moveTo(cx - half, 0f)
        path.lineTo(cx + half, 0f)
        path.lineTo(cx, h)
        path.close()
        canvas.drawPath(path, paint)
    }
}
