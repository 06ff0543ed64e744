/*
 * Paints one line of text on a solid background as an LED sign: the text can scroll right to left,
 * blink, take a horizontal colour gradient or a glow, and be covered by a grid in the background
 * colour so it looks like dots. Public setters store the value and request a redraw. Setters that
 * change the text recompute textWidth, and setters that change the grid rebuild the cached
 * gridBitmap. onDraw paints background, text and grid, then moves the scroll position and posts
 * another frame while scrolling or blinking, so the animation runs as a chain of onDraw calls.
 * onSizeChanged resets the scroll and rebuilds the gradient and grid, since both depend on the
 * view size.
 */
package com.telrelin.toolbox.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class LedMarqueeView : View {

    // ==================== 颜色属性（公开）====================
    var textColor: Int = Color.RED
        set(value) { field = value; postInvalidateOnAnimation() }

    /**
     * The grid lines use this colour, so an active grid is rebuilt when it changes.
     */
    var bgColor: Int = Color.BLACK
        set(value) { field = value; if (enableGrid) drawGrid(width, height); postInvalidateOnAnimation() }

    // ==================== 文本属性（公开）====================
    var text: String = "中国队，加油！"
        set(str) { field = str; updateTextMetrics(); postInvalidateOnAnimation() }

    /**
     * In pixels, as passed to Paint.textSize; changing it changes textWidth and so the scroll wrap
     * point.
     */
    var textSize: Float = 150f
        set(value) { field = value; updateTextMetrics(); postInvalidateOnAnimation() }

    // ==================== 动画开关（公开）====================
    var enableScroll: Boolean = true
        set(value) { field = value; if (value) { scrollOffset = width.toFloat(); scrollRunning = true }; postInvalidateOnAnimation() }

    /**
     * The gradient is built only once the view has a width; before layout the shader stays null
     * until onSizeChanged.
     */
    var enableGradient: Boolean = false
        set(value) { field = value; updateGradient(); postInvalidateOnAnimation() }

    var enableBlink: Boolean = false
        set(value) { field = value; postInvalidateOnAnimation() }

    /**
     * Turning the grid off makes drawGrid recycle the bitmap and set it to null.
     */
    var enableGrid: Boolean = false
        set(value) { field = value; drawGrid(width, height); postInvalidateOnAnimation() }

    var enableGlow: Boolean = false
        set(value) { field = value; postInvalidateOnAnimation() }

    // ==================== 可调属性 ====================
    var speed: Float = 8f

    /**
     * Distance between neighbouring grid lines, so the pitch of the dots; never below 4.
     */
    var ledSize: Float = 12f
        set(value) { field = maxOf(value, 4f); if (enableGrid) drawGrid(width, height); postInvalidateOnAnimation() }

    /**
     * Stroke width of the grid lines, so the gap between dots; never below 1.
     */
    var gridGap: Float = 3f
        set(value) { field = maxOf(value, 1f); if (enableGrid) drawGrid(width, height); postInvalidateOnAnimation() }

    /**
     * Milliseconds in each visible or hidden phase of blinking.
     */
    private val blinkPeriod = 300L

    private val glowRadius = 15f

    // ==================== 内部状态 ====================
    private var scrollOffset = 0f
    /**
     * Measured width of the text, used both to centre it and to decide when the scroll wraps.
     */
    private var textWidth = 0f
    private var scrollRunning = true

    private lateinit var textPaint: Paint
    private lateinit var gridPaint: Paint

    /**
     * Cached grid overlay; null while the grid is off or before the view has a size.
     */
    private var gridBitmap: Bitmap? = null

    // ==================== 构造函数 ====================
    constructor(context: Context) : super(context) { initPaints() }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) { initPaints() }
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) { initPaints() }

    /**
     * Runs from every constructor before anything reads the paints; updateTextMetrics needs
     * textPaint to exist.
     */
    private fun initPaints() {
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            isFakeBoldText = true
        }
        gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
        updateTextMetrics()
    }

    private fun updateTextMetrics() {
        textPaint.textSize = textSize
        textWidth = textPaint.measureText(text)
    }

    /**
     * The gradient spans the view width with evenly spaced colours, and MIRROR repeats it reversed
     * beyond the edges.
     */
    private fun updateGradient() {
        textPaint.shader = if (width > 0 && enableGradient) {
            LinearGradient(
                0f, 0f, width.toFloat(), 0f,
                intArrayOf(Color.RED, Color.GREEN, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA),
                null, Shader.TileMode.MIRROR
            )
        } else null
    }

    // ==================== 绘制逻辑 ====================
    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(bgColor)

        // 文字绘制
        val showText = !enableBlink || (System.currentTimeMillis() / blinkPeriod) % 2L == 0L
        // The blink phase comes from the wall clock: at 1250 ms, 1250 / 300 = 4 is even, so the
        // text shows; at 1500 ms, 5 is odd, so it is hidden.
        if (showText) {
            textPaint.color = textColor
            textPaint.textSize = textSize

            // A zero-offset shadow in the text colour gives a glow around the glyphs.
            if (enableGlow) {
                textPaint.setShadowLayer(glowRadius, 0f, 0f, textColor)
            } else {
                textPaint.clearShadowLayer()
            }

            val fm = textPaint.fontMetrics
            // Centres the font box vertically: top -40, bottom 10 and height 200 give 25 - 10 +
            // 100 = 115, so the box runs from 75 to 125 around the middle, 100.
            val baseline = (fm.bottom - fm.top) / 2f - fm.bottom + height / 2f
            // Static text is centred but clamped at 0, so text wider than the view starts at the
            // left edge.
            val x = if (enableScroll) scrollOffset else maxOf((width - textWidth) / 2f, 0f)
            canvas.drawText(text, x, baseline, textPaint)
        }

        // 网格绘制
        if (enableGrid && gridBitmap != null) {
            // Drawn after the text so the background-coloured lines cut it into dots.
            canvas.drawBitmap(gridBitmap!!, 0f, 0f, null)
        }

        // 动画推进
        if (enableScroll && scrollRunning) {
            // Moves a fixed number of pixels per frame, so the on-screen speed follows the frame
            // rate.
            scrollOffset -= speed
            // Once the right edge of the text has passed the left edge, restart at the right edge:
            // with width 1080 and textWidth 900 the offset runs from 1080 down past -900.
            if (scrollOffset < -textWidth) {
                scrollOffset = width.toFloat()
            }
        }

        // 循环动画
        if ((enableScroll && scrollRunning) || enableBlink) {
            // Asks for the next frame only while something animates; otherwise drawing stops until
            // a setter invalidates.
            postInvalidateOnAnimation()
        }
    }

    // 用背景色画网格线，盖在文字上形成点阵效果
    private fun drawGrid(w: Int, h: Int) {
        // Before layout this returns at once and leaves any existing bitmap as it is.
        if (w <= 0 || h <= 0) return
        // The old bitmap is recycled before it is replaced or dropped.
        gridBitmap?.let { if (!it.isRecycled) it.recycle() }
        if (!enableGrid) { gridBitmap = null; return }

        val bmp = w.let { h.let { it1 -> Bitmap.createBitmap(it, it1, Bitmap.Config.ARGB_8888) } }
        val canvas = Canvas(bmp)

        gridPaint.color = bgColor
        // Strokes are centred on each line, so the line at 0 is half off the bitmap.
        gridPaint.strokeWidth = gridGap

        var x = 0f
        // With w = 100 and ledSize 12, vertical lines fall at 0, 12, …, 96, nine in all.
        while (x < w) { canvas.drawLine(x, 0f, x, h.toFloat(), gridPaint); x += ledSize }
        var y = 0f
        while (y < h) { canvas.drawLine(0f, y, w.toFloat(), y, gridPaint); y += ledSize }
        gridBitmap = bmp
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new size restarts the scroll from the right edge.
        scrollOffset = w.toFloat()
        updateGradient()
        drawGrid(w, h)
    }
}
