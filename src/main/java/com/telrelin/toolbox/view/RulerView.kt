/*
 * Draws an on-screen ruler and measures the horizontal gap between fingers. The constructor reads
 * sizes and the unit from styled attributes and colours from the theme, and builds a RulerScale
 * from the screen's ydpi. onTouchEvent keeps one PointF per pointer id in touchPoints. onDraw then
 * paints the background, the ticks from RulerTickIterator across the padded width, a circle per
 * finger, and a centred result computed from the leftmost and rightmost fingers. The calibration
 * factor lives in the companion object, so every RulerView shares it.
 */
package com.telrelin.toolbox.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import com.telrelin.toolbox.R
import theme.ThemeUtils
import kotlin.math.abs
import kotlin.math.max

class RulerView : View {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle, 0) {
        val a = context.obtainStyledAttributes(attr, R.styleable.cardAttrs, defStyle, 0)
        // 初始化自定义属性
        textSize = a.getDimension(R.styleable.cardAttrs_scaleTextSize, 40f)
        scaleLineWidth = a.getDimension(R.styleable.cardAttrs_scaleLineWidth, 4f)
        scaleLineLength = a.getDimension(R.styleable.cardAttrs_scaleLIneLength, 100f)
        scaleLineColor = ThemeUtils.resolveThemeColor(context, R.attr.textSecondary) ?: R.color.color_onBackground
        resultTextSize = a.getDimension(R.styleable.cardAttrs_resultTextSize, 60f)
        promptMutliText = a.getString(R.styleable.cardAttrs_promptMutliText) ?: "请拖动双指测量"
        resultTextColor = ThemeUtils.resolveThemeColor(context, R.attr.textSecondary) ?: R.color.color_onBackground
        resultBackgroundColor = ThemeUtils.resolveThemeColor(context, android.R.attr.colorBackground) ?: R.color.color_background
        touchCircleColor = ThemeUtils.resolveThemeColor(context, R.attr.textSecondary) ?: R.color.color_onBackground
        touchCircleRadius = a.getDimension(R.styleable.cardAttrs_touchCircleRadius, 60f)
        touchCircleStrokeWidth = a.getDimension(R.styleable.cardAttrs_touchCircleStrokeWidth, 8f)
        val ydpi = resources.displayMetrics.ydpi
        rulerScale = RulerScale(ydpi)

        // 单位类型：0英寸，1厘米
        val tempUnitType = a.getInt(R.styleable.cardAttrs_rulerUnitType, 0)
        // Any unit value other than 0 (inches) or 1 (centimetres) falls back to inches;
        // setUnitType applies the same rule.
        rulerScale.unitType = if (tempUnitType == 0 || tempUnitType == 1) tempUnitType else 0

        // Recycled only after every attribute is read; the TypedArray must not be used afterwards.
        a.recycle()

        touchPoints = SparseArray()
        scalePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = scaleLineWidth
            textSize = this@RulerView.textSize
            color = scaleLineColor
            textAlign = Paint.Align.CENTER
        }
        resultPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = resultTextSize
            color = resultTextColor
            textAlign = Paint.Align.CENTER
        }
        resultBgPaint = Paint().apply {
            color = resultBackgroundColor
        }
        touchPointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = touchCircleColor
            strokeWidth = touchCircleStrokeWidth
            style = Paint.Style.STROKE
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        val height = height
        val paddingTop = paddingTop
        val paddingLeft = paddingLeft
        val paddingRight = paddingRight

        // 绘制背景
        canvas.drawPaint(resultBgPaint)

        // The iterator gets the width between the paddings, so tick positions are offsets from
        // paddingLeft.
        val tickIterator: RulerTickIterator = RulerTickIterator(width - paddingLeft - paddingRight, rulerScale)
        while (tickIterator.hasNext()) {
            val tick: RulerScale.Tick = tickIterator.next() as RulerScale.Tick
            val tickX = (paddingLeft + tick.position).toFloat()
            canvas.drawLine(
                tickX, paddingTop.toFloat(), tickX, paddingTop + scaleLineLength * tick.lengthFactor,
                scalePaint
            )
            val tickValue = tick.value
            // Only whole values get a label: 3.0 prints as "3", while 2.5 draws a line with no
            // number. The label sits 0.8 text sizes below the full tick length scaleLineLength.
            if (tickValue % 1.0f == 0f) {
                var tickText = tickValue.toInt().toString()
                canvas.drawText(tickText, tickX, paddingTop + scaleLineLength + textSize * 0.8f, scalePaint)
            }
        }
        // 绘制触摸点
        var leftPoint: PointF? = null //x轴最小的点
        var rightPoint: PointF? = null //x轴最大的点
        val radius = touchCircleRadius
        val pointCount = touchPoints.size()
        for (i in 0 until pointCount) {
            val point = touchPoints.valueAt(i)
            // Keeps the points with the smallest and largest x; with one finger both are the same
            // point, so the result shown is 0.000.
            leftPoint = if (leftPoint != null && leftPoint.x <= point.x) leftPoint else point
            rightPoint = if (rightPoint != null && rightPoint.x >= point.x) rightPoint else point

            canvas.drawArc(
                point.x - radius, point.y - radius,
                point.x + radius, point.y + radius, 0f, 360f, false, touchPointPaint
            )
        }

        // 绘制两个点到标尺顶部的竖线
        if (leftPoint != null && rightPoint != null) {
            // Each line runs from the top of a finger's circle up to the top edge of the ticks,
            // marking where the finger falls on the scale.
            canvas.drawLine(leftPoint.x, leftPoint.y - radius, leftPoint.x, paddingTop.toFloat(), touchPointPaint)
            canvas.drawLine(rightPoint.x, rightPoint.y - radius, rightPoint.x, paddingTop.toFloat(), touchPointPaint)
        }

        // 绘制中心测量结果（固定中心位置）
        val centerX = width / 2f
        val centerY = height / 2f
        var resultString: String
        if (leftPoint != null && rightPoint != null) {
            val distance = abs((rightPoint.x - leftPoint.x)) //像素距离
            // The divisor is the calibration factor times ydpi, divided again by 2.54 for
            // centimetres. Example: ydpi 400 with the default factor 2.54 gives 1016 px per inch,
            // so a 1016 px gap shows "1.000 in"; in centimetres the divisor is 400, giving "2.540
            // cm".
            val defaultPixelsPerUnit = pixelsPerUnit
            val unitType = rulerScale.unitType
            // 计算当前单位对应的像素密度
            var unitPixelsPerUnit: Float? = null
            when (unitType) {
                0 -> unitPixelsPerUnit = defaultPixelsPerUnit * rulerScale.pixelsPerUnit
                else -> unitPixelsPerUnit = defaultPixelsPerUnit * rulerScale.pixelsPerUnit / 2.54f
            }
            // 转换为当前单位
            val convertedValue = distance / unitPixelsPerUnit
            when (unitType) {
                0 -> resultString = "%.3f in".format(convertedValue)
                else -> resultString = "%.3f cm".format(convertedValue)
            }
        } else {
            // With no finger down, the prompt text replaces the number, still centred in the view.
            resultString = promptMutliText
        }
        canvas.drawText(resultString, centerX, centerY, resultPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val minWidth = suggestedMinimumWidth + paddingLeft + paddingRight
        // The spec size is used whatever its mode, but never less than 500 plus horizontal padding
        // wide or 200 plus top padding high.
        val width = max(minWidth, MeasureSpec.getSize(widthMeasureSpec))
        val minHeight = suggestedMinimumHeight + paddingTop
        val height = max(minHeight, MeasureSpec.getSize(heightMeasureSpec))
        setMeasuredDimension(width, height)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 获取当前活动的 pointerId
        val activePointerIndex = event.getActionIndex()
        val activePointerId = event.getPointerId(activePointerIndex)
        // Points are keyed by pointer id, not index, because indices shift when other fingers
        // lift.
        when (event.getActionMasked()) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                // 添加新的点
                val pt = PointF(event.getX(activePointerIndex), event.getY(activePointerIndex))
                touchPoints.put(activePointerId, pt)
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                // 更新所有点的位置
                for (i in 0 until event.getPointerCount()) {
                    val pointerId = event.getPointerId(i)
                    val point = touchPoints.get(pointerId)
                    point?.let {
                        it.x = event.getX(i)
                        it.y = event.getY(i)
                    }
                }
                invalidate()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                // 移除抬起的点
                if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) touchPoints.clear() else touchPoints.remove(activePointerId)
                invalidate()
            }

            else -> invalidate()
        }
        // Always returns true, so the view keeps receiving the rest of the gesture, including
        // later pointers.
        return true
    }

    override fun getSuggestedMinimumWidth(): Int {
        return 500
    }

    override fun getSuggestedMinimumHeight(): Int {
        return 200
    }

    // 单位类型设置
    fun setUnitType(unitType: Int) {
        // 更新RulerScale的单位类型
        if (unitType == 0 || unitType == 1) {
            this.rulerScale.unitType = unitType
        }
        invalidate()
    }

    val unitType: Int
        get() = this.rulerScale.unitType

    /** Clears the measuring points, so the ruler shows no marks until touched again. */
    fun resetPosition() {
        touchPoints.clear()
        invalidate()
    }

    fun setPixelsPerUnit(pixelsPerUnit: Float) {
        // Writes the shared companion value, so every RulerView uses it, while only this one is
        // invalidated.
        RulerView.pixelsPerUnit = pixelsPerUnit
        invalidate()
    }

    // 标尺绘制相关属性
    private val touchPoints: SparseArray<PointF>
    private val scalePaint: Paint
    private val resultPaint: Paint
    private val resultBgPaint: Paint
    private val touchPointPaint: Paint

    private val scaleLineWidth: Float //刻度线宽
    private val scaleLineLength: Float //刻度长
    private val scaleLineColor: Int //刻度颜色
    private val textSize: Float //刻度值字体大小

    private val resultTextSize: Float //测量结果字体大小
    private var promptMutliText: String //提示文字
    private val resultTextColor: Int
    private val resultBackgroundColor: Int

    // Scale configuration - 标尺配置
    private val rulerScale: RulerScale

    // 触摸点配置
    private val touchCircleColor: Int
    private val touchCircleRadius: Float
    private val touchCircleStrokeWidth: Float

    companion object {
        var pixelsPerUnit: Float = 2.54f // 校准系数，与屏幕 ydpi 相乘得到单位像素数
    }

    /**
     * Holds the ydpi given at construction as pixelsPerUnit, plus the current unit; onDraw
     * multiplies it by the companion factor to get pixels per inch.
     */
    class RulerScale(val pixelsPerUnit: Float) {

        @JvmField
        var unitType: Int = 0

        /**
         * A mutable holder for one tick: onDraw uses value for the label, lengthFactor times
         * scaleLineLength for the line, and position as an x offset from paddingLeft.
         */
        class Tick {
            // 刻度的值
            @JvmField
            var value: Float = 0f

            // 刻度线的长度系数
            @JvmField
            var lengthFactor: Float = 0f

            // 刻度在刻度尺上的像素坐标
            @JvmField
            var position: Int = 0
        }
    }
}
