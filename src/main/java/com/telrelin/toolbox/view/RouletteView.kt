/*
 * Draws a weighted prize wheel and spins it to a random pick. setItems and onSizeChanged both
 * rebuild a cached bitmap of sectors, dividers and labels. drawWheel does nothing until there is a
 * size, items and a nonzero total weight, so either call order works. onDraw only rotates that
 * bitmap by wheelAngle. startRoulette picks an item by weight and animates wheelAngle so the
 * chosen sector ends under 12 o'clock.
 */
package com.telrelin.toolbox.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.graphics.createBitmap
import androidx.core.graphics.toColorInt
import com.telrelin.toolbox.bean.RouletteItem
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class RouletteView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    private val sectorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint: Paint
    private val linePaint: Paint
    private val bitmapPaint: Paint
    private val wheelRect: RectF

    private var wheelBitmap: Bitmap? = null

    internal var items: List<RouletteItem> = ArrayList()
    /**
     * Each sector's share of 360° is weight / totalWeight, so this sum must match items; setItems
     * keeps them in step.
     */
    var totalWeight = 0

    /** 当前转轮旋转角度 */
    var wheelAngle = 0f

    /** 是否正在旋转 */
    var spinning = false

    /**
     * Example: weights 1, 1 and 2 give totalWeight 4 and sectors of 90°, 90° and 180°.
     */
    fun setItems(list: List<RouletteItem>) {
        this.items = list
        totalWeight = list.sumOf { item -> item.weight }
        drawWheel()
        invalidate()
    }

    init {
        sectorPaint.style = Paint.Style.FILL

        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // The dp size is converted to pixels and truncated to a whole pixel, so 14 dp at
            // density 3 is 42 px.
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, context.resources.displayMetrics).toInt().toFloat()
            textAlign = Paint.Align.CENTER
        }

        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, context.resources.displayMetrics).toInt().toFloat()
            style = Paint.Style.STROKE
        }

        bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        wheelRect = RectF()
    }

    fun interface OnSpinEndListener {
        /**
         * 当转盘停止时触发
         */
        fun onSpinEnd(result: RouletteItem?)
    }

    /** 转盘旋转结束监听 */
    var spinEndListener: OnSpinEndListener? = null

    fun setOnSpinEndListener(onSpinEndListener: OnSpinEndListener?) {
        spinEndListener = onSpinEndListener
    }

    /**
     * 绘制转轮到bitmap（一次性绘制，之后只需旋转bitmap）
     */
    private fun drawWheel() {
        // The old bitmap is dropped first, so an empty list or a zero size draws nothing rather
        // than a stale wheel.
        wheelBitmap = null
        if (width == 0 || height == 0) return
        if (items.isEmpty() || totalWeight == 0) return

        // The bitmap covers the whole view and onDraw draws it at (0, 0), so positions in
        // wheelRect apply to both.
        wheelBitmap = createBitmap(width, height)
        val canvas = Canvas(wheelBitmap!!)

        val radius = wheelRect.width() / 2f
        val cx = wheelRect.centerX()
        val cy = wheelRect.centerY()

        val fm = textPaint.fontMetrics
        // Because ascent is negative, this offset centres the text vertically on the sector's
        // radial line.
        val textOffset = -(fm.ascent + fm.descent) / 2

        // 绘制扇区
        var startAngle = 0f
        // Sectors start at 0° (3 o'clock) and run clockwise. Weights 1, 1 and 2 cover 0–90, 90–180
        // and 180–360.
        for (item in items) {
            val sweepAngle = item.weight.toFloat() / totalWeight * 360
            sectorPaint.color = item.color
            canvas.drawArc(wheelRect, startAngle, sweepAngle, true, sectorPaint)
            startAngle += sweepAngle
        }

        // 绘制白色扇区线（仅超过1个时）
        if (items.size > 1) {
            // One divider is drawn at each sector's start angle. A single item has no boundary, so
            // it gets no line.
            var lineStart = 0f
            for (item in items) {
                val radian = Math.toRadians(lineStart.toDouble())
                val sx = cx + radius * cos(radian).toFloat()
                val sy = cy + radius * sin(radian).toFloat()
                canvas.drawLine(cx, cy, sx, sy, linePaint)
                lineStart += item.weight.toFloat() / totalWeight * 360
            }
        }

        // 绘制选项文字
        var textAngle = 0f
        for (item in items) {
            val sweepAngle = (item.weight.toFloat() / totalWeight) * 360f
            canvas.save()

            // 扇区中心旋转
            canvas.translate(cx, cy)
            // Rotating to the sector's middle lets the label run along the x axis at 0.65 of the
            // radius. The 180–360 sector gets its label at 270°, straight up.
            canvas.rotate(textAngle + sweepAngle / 2f)

            // 根据背景色自动选择文字颜色（黑字/白字）
            val bgColor = item.color
            // This computes brightness from weighted RGB. Pure red gives 0.299, so 1 − 0.299 ≥ 0.5
            // picks white, while yellow gives 0.886 and picks dark grey.
            val luminance = (0.299 * Color.red(bgColor) + 0.587 * Color.green(bgColor) + 0.114 * Color.blue(bgColor)) / 255.0

            // 亮度高 → 黑字，亮度低 → 白字
            if (1 - luminance >= 0.5) {
                textPaint.color = Color.WHITE
            } else {
                textPaint.color = "#333333".toColorInt()
            }

            canvas.drawText(item.name, radius * 0.65f, textOffset, textPaint)

            // restore undoes this item's translate and rotate before the next item is drawn.
            canvas.restore()

            textAngle += sweepAngle
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = wheelBitmap ?: return
        canvas.save()
        // Rotating about the wheelRect centre spins the wheel in place, because the bitmap shares
        // the view's coordinates.
        canvas.rotate(wheelAngle, wheelRect.centerX(), wheelRect.centerY())
        canvas.drawBitmap(bitmap, 0f, 0f, bitmapPaint)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics).toInt().toFloat()
        // The wheel spans padding..min(w, h) − padding. With w = 1000, h = 800 and padding 30 it
        // spans 30..770, giving radius 370 and centre (400, 400).
        val diameter = min(w, h) - padding.toInt()
        wheelRect.set(padding, padding, diameter.toFloat(), diameter.toFloat())
        drawWheel()
    }

    /** Length factor of a spin: the animation lasts duration × 4 seconds. */
    var duration = 1.5f

    /** A spin turns the wheel a random whole number of rounds in minRounds..maxRounds first. */
    var minRounds = 5
    var maxRounds = 8
    private val spinRandom = java.util.Random()

    /**
     * Spins the wheel to a weighted-random option: an option's chance is its weight over the total.
     * The wheel decelerates until that option's sector is centred under the pointer at the top,
     * then the spin-end listener hears the option. Returns 1 when a spin started, 0 when the wheel
     * is already spinning or has no options.
     */
    fun startRoulette(): Int {
        // A positive totalWeight is required because nextInt throws for a bound ≤ 0.
        if (spinning || items.isEmpty() || totalWeight <= 0) return 0
        // pick is uniform in 0 until totalWeight, and the loop subtracts weights until pick falls
        // inside one. With weights 1, 1, 2 and pick 3, the steps are 3 → 2 → 1, and 1 < 2 selects
        // index 2 with sectorStart 180.
        var pick = spinRandom.nextInt(totalWeight)
        // This fallback index stays only if the loop ends without breaking.
        var index = items.size - 1
        var sectorStart = 0f
        for ((i, item) in items.withIndex()) {
            if (pick < item.weight) {
                index = i
                break
            }
            pick -= item.weight
            sectorStart += item.weight.toFloat() / totalWeight * 360f
        }
        val middle = sectorStart + items[index].weight.toFloat() / totalWeight * 180f
        // The pointer is at 270° (12 o'clock); the sector's middle ends there.
        val restAngle = ((270f - middle) % 360f + 360f) % 360f
        // rounds is uniform in minRounds..maxRounds inclusive. If maxRounds < minRounds, it is
        // just minRounds.
        val rounds = minRounds + spinRandom.nextInt((maxRounds - minRounds).coerceAtLeast(0) + 1)
        // base rounds wheelAngle down to a multiple of 360, also for negative angles: 725 gives
        // 720 and −10 gives −360.
        val base = wheelAngle - ((wheelAngle % 360f) + 360f) % 360f
        var end = base + rounds * 360f + restAngle
        // This keeps the spin moving forward even when rounds is 0 and the target lies behind the
        // current angle.
        if (end <= wheelAngle) end += 360f
        spinning = true
        android.animation.ValueAnimator.ofFloat(wheelAngle, end).apply {
            // The default 1.5 gives 6000 ms, and any result under 300 ms is raised to 300 ms.
            this.duration = (this@RouletteView.duration * 4000).toLong().coerceAtLeast(300)
            interpolator = android.view.animation.DecelerateInterpolator(1.6f)
            addUpdateListener {
                wheelAngle = it.animatedValue as Float
                invalidate()
            }
            // items[index] is evaluated here, so the listener is built with the picked item even
            // if items is replaced during the spin.
            addListener(RouletteAnimationEndListener(this@RouletteView, items[index]))
            start()
        }
        return 1
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
