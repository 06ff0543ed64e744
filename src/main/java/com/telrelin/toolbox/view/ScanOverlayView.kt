/*
 * Draws a scanner frame: four corner marks along the view edges, then a grid that fills from the
 * top down to a moving scan line, and the line itself. A ValueAnimator runs linearly from 0 to 1
 * every 3000 ms and repeats forever; its update listener is given this view. onDraw places the
 * line at progress times the height. The animator starts on attach unless it is already running
 * and is cancelled on detach, and nothing is drawn until onSizeChanged has set bounds.
 */
package com.telrelin.toolbox.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.graphics.toColorInt
import app.ui.listeners.ScanAnimationListener

class ScanOverlayView : View {

    // 画笔：角标、网格、扫描线
    private lateinit var cornerPaint: Paint
    private lateinit var gridPaint: Paint
    private lateinit var scanLinePaint: Paint

    // 动画进度 0~1
    var progress = 0f
    private var animator: ValueAnimator? = null

    // 边框尺寸
    private var cornerLength = 0
    private var cornerStrokeWidth = 0
    private var gridSpacing = 0

    // 直接使用颜色，无 drawable 依赖
    private val cornerColor = "#00E676".toColorInt()   // 绿色角标
    private val scanLineColor = "#00E5FF".toColorInt() // 青色激光线

    private var bounds: Rect? = null

    constructor(context: Context) : super(context) { initPaints() }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { initPaints() }

    /**
     * Converts sizes to pixels and builds the paints and the animator; both constructors call it.
     */
    fun initPaints() {
        // dp → px
        cornerLength = dpToPx(24f)
        cornerStrokeWidth = dpToPx(5f)
        gridSpacing = dpToPx(8f)

        // 角标画笔
        cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = cornerColor
            strokeWidth = cornerStrokeWidth.toFloat()
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.SQUARE
        }

        // 内部网格画笔
        gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = dpToPx(0.5f).toFloat()
            style = Paint.Style.STROKE
        }

        // 激光扫描线
        scanLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = scanLineColor
            strokeWidth = dpToPx(2f).toFloat()
            style = Paint.Style.STROKE
        }

        // 扫描动画：0 -> 1，循环
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 3000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener(ScanAnimationListener(NO_FLAGS, this@ScanOverlayView))
        }
    }

    /* 工具 */
    fun dpToPx(dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator?.takeIf { !it.isRunning }?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        if (bounds == null) return
        val w = width
        val h = height

        val fl = w.toFloat()
        val fh = h.toFloat()

        // 1. 四个角标
        // 左上
        canvas.drawLine(0f, 0f, cornerLength.toFloat(), 0f, cornerPaint)
        canvas.drawLine(0f, 0f, 0f, cornerLength.toFloat(), cornerPaint)
        // 右上
        canvas.drawLine(fl, 0f, (w - cornerLength).toFloat(), 0f, cornerPaint)
        canvas.drawLine(fl, 0f, fl, cornerLength.toFloat(), cornerPaint)
        // 左下
        canvas.drawLine(0f, fh, cornerLength.toFloat(), fh, cornerPaint)
        canvas.drawLine(0f, fh, 0f, (h - cornerLength).toFloat(), cornerPaint)
        // 右下
        canvas.drawLine(fl, fh, (w - cornerLength).toFloat(), fh, cornerPaint)
        canvas.drawLine(fl, fh, fl, (h - cornerLength).toFloat(), cornerPaint)

        // 扫描线扩散渐变网格
        val scanY = progress * fh
        // At progress 0 the grid area is empty, so only the corners are drawn.
        if (scanY > 0) {
            // The gradient runs from transparent at the top to the line's colour at scanY, so the
            // grid fades in toward the line; it is rebuilt every frame because scanY changes.
            gridPaint.shader = LinearGradient(
                0f, 0f, 0f, scanY,
                intArrayOf(Color.TRANSPARENT, "#1A00E5FF".toColorInt(), "#9900E5FF".toColorInt()),
                floatArrayOf(0f, 0.6f, 1f),
                Shader.TileMode.CLAMP
            )
            canvas.save()
            canvas.clipRect(0, 0, w, scanY.toInt())

            var x = 0
            while (x <= w) {
                canvas.drawLine(x.toFloat(), 0f, x.toFloat(), scanY, gridPaint)
                x += gridSpacing
            }
            var y = 0
            // Horizontal lines start at the top every gridSpacing and stop at the scan line, so
            // the grid grows downward with it.
            while (y <= scanY.toInt()) {
                canvas.drawLine(0f, y.toFloat(), fl, y.toFloat(), gridPaint)
                y += gridSpacing
            }
            canvas.restore()

            // 扫描线
            canvas.drawLine(0f, scanY, fl, scanY, scanLinePaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds = Rect(0, 0, w, h)
    }

    companion object {const val NO_FLAGS = 0 }
}
