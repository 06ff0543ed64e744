/*
 * Draws a half-circle protractor with degree ticks and labels, and lets the user drag a needle to
 * read an angle in degrees, minutes and seconds. onSizeChanged derives every radius and bounding
 * rectangle from the view size, and onDraw only reads them. onTouchEvent turns a touch point into
 * currentAngle and calls invalidate, so onDraw redraws the needle and the two readouts. The stroke
 * width of arcPaint is shared, mutable state that onDraw resets before each group of strokes.
 */
package com.telrelin.toolbox.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.toColorInt
import theme.ThemeUtils
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class ProtractorView : View {
    // 画笔
    lateinit var arcPaint: Paint              // 弧线画笔（刻度/外框等）
    private lateinit var textPaint: Paint     // 刻度数字画笔
    private lateinit var needlePaint: Paint   // 中心指针画笔

    // 区域：外层、刻度外、刻度内起点、刻度内终点、内弧、指针区
    private val outerRect = RectF()        // 外圆弧（最外层）
    private val tickOuterRect = RectF()    // 刻度长/短线的外端（较长）
    /**
     * Despite its name, tickStartRadius is the larger of the two inner-tick radii: inner tick
     * segments run inward from it toward tickEndRadius, which is 32 px closer to the centre.
     */
    private val tickStartRect = RectF()    // 刻度线内端起点（短线会从这里开始）
    private val tickEndRect = RectF()      // 长刻度线内端起点（长线一直延伸到此半径）
    private val innerArcRect = RectF()     // 内小圆弧（中间灰色弧）
    private val needleRect = RectF()       // 最内小圆弧

    // 半径（用于绘制）
    private var outerRadius = 0f           // 外圆半径
    private var tickOuterRadius = 0f       // 长刻度外端半径（比 outerRadius 小，留出边距）
    private var tickStartRadius = 0f       // 短刻度内端起点半径
    private var tickEndRadius = 0f         // 长刻度内端起点半径（短线的终点）
    private var innerArcRadius = 0f        // 内小圆弧半径
    private var needleLength = 0f          // 最内小圆弧半径

    // 当前角度（0°~180°）
    var currentAngle = 72.3826f
        /**
         * Only onTouchEvent writes it, and it keeps the value in 0..180. At 0 the needle points to
         * the left end of the base line, at 90 straight up and at 180 to the right end.
         */
        private set

    // 数字/文字半径
    private var numberRadius = 0f
    /**
     * The 180 − deg labels sit here, 75 px inside numberRadius.
     */
    private var reverseNumberRadius = 0f

    // 中心点
    private var centerX = 0f
    private var centerY = 0f

    /**
     * Both constructors call initPaints, so every lateinit paint is assigned before the first
     * draw.
     */
    constructor(context: Context) : super(context) { initPaints() }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) { initPaints() }

    /** 初始化所有画笔（含不同阴影） */
    private fun initPaints() {
        // 软件绘制以支持阴影
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // 弧线画笔（刻度/外框），带细阴影
        arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            setShadowLayer(5f, 0f, 0f, Color.BLACK) // 较轻的阴影
        }

        // 文字画笔（数字），带阴影
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = 26f
            textAlign = Paint.Align.CENTER
            setShadowLayer(5f, 1f, 1f, Color.BLACK) // 小阴影
        }

        // 指示文字（角度显示），更大字体，黑色阴影，白色文字
        scaleTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            setShadowLayer(6f, 2f, 2f, Color.BLACK)
        }

        // 指针画笔（中心指针），带阴影
        needlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ThemeUtils.resolveColor(context, "#FF3B30".toColorInt())
            strokeWidth = 6f
            setShadowLayer(5f, 0f, 0f, Color.BLACK)
        }
    }

    private lateinit var scaleTextPaint: Paint // 显示角度的画笔（大字体，黑色阴影，白字）

    /**
     * Layers are painted back to front: arcs and base line, ticks and labels, inner arcs, needle,
     * then readouts, so each later layer covers the earlier ones.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 画外圆（外框）
        arcPaint.strokeWidth = 4f
        // Each arc starts at 180° (9 o'clock) and sweeps 180° clockwise through the top, so only
        // the upper half is drawn.
        canvas.drawArc(outerRect, 180f, 180f, false, arcPaint)

        // 画刻度外端圆弧
        canvas.drawArc(tickOuterRect, 180f, 180f, false, arcPaint)

        // 内圈刻度的起点圆弧和终点圆弧
        canvas.drawArc(tickStartRect, 180f, 180f, false, arcPaint)
        canvas.drawArc(tickEndRect, 180f, 180f, false, arcPaint)

        // 底边直线（白色直线，贯穿半圆直径）
        canvas.drawLine(centerX - outerRadius, centerY, centerX + outerRadius, centerY, arcPaint)

        // 绘制刻度线（按 1° 步进，0-180）
        for (deg in 0..180) {
            // Adding 180 maps deg 0 to the left end and 90 to the top, because sin 270° = −1
            // points up on screen. It maps 180 to the right end, so the labels read left to right.
            val angle = Math.toRadians((180f + deg).toDouble())
            val cos = cos(angle).toFloat()
            val sin = sin(angle).toFloat()

            // 每隔 10° 绘制长线（并放数字），每隔 5° 绘制中线，其他为短细线
            when {
                // The %10 test comes first, so multiples of 10 get the long tick. With radii 440,
                // 408, 269 and 237 from onSizeChanged, the outer segment runs 440→396 and the
                // inner one runs 281→222.
                deg % 10 == 0 -> {
                    arcPaint.strokeWidth = 5f
                    // 从外圆到较短外端
                    canvas.drawLine(
                        centerX + outerRadius * cos,
                        centerY + outerRadius * sin,
                        centerX + (tickOuterRadius - 12) * cos,
                        centerY + (tickOuterRadius - 12) * sin,
                        arcPaint)
                    // 长刻度内端短延伸
                    canvas.drawLine(
                        centerX + (tickStartRadius + 12) * cos,
                        centerY + (tickStartRadius + 12) * sin,
                        centerX + (tickEndRadius - 15) * cos,
                        centerY + (tickEndRadius - 15) * sin,
                        arcPaint)

                    // 数字（正向和反向各画一个）
                    canvas.drawText(deg.toString(), centerX + numberRadius * cos, centerY + numberRadius * sin + 9, textPaint)
                    // Each 10° mark gets two labels: deg on the outer ring and 180 − deg on the
                    // inner ring, so 30 on the left pairs with 150. The +9 lowers each baseline
                    // toward the point.
                    canvas.drawText((180 - deg).toString(), centerX + reverseNumberRadius * cos, centerY + reverseNumberRadius * sin + 9, textPaint)
                }

                // Multiples of 5 that are not multiples of 10 reach 6 px past the minor ticks at
                // both ends of the band.
                deg % 5 == 0 -> {
                    arcPaint.strokeWidth = 3.5f
                    canvas.drawLine(
                        centerX + outerRadius * cos,
                        centerY + outerRadius * sin,
                        centerX + (tickOuterRadius - 6) * cos,
                        centerY + (tickOuterRadius - 6) * sin,
                        arcPaint)
                    // 中线从稍内端延到内圈
                    canvas.drawLine(
                        centerX + (tickStartRadius + 6) * cos,
                        centerY + (tickStartRadius + 6) * sin,
                        centerX + tickEndRadius * cos,
                        centerY + tickEndRadius * sin,
                        arcPaint)
                }

                else -> {
                    // Minor 1° ticks span exactly outerRadius→tickOuterRadius and
                    // tickStartRadius→tickEndRadius.
                    arcPaint.strokeWidth = 2f
                    // 普通短刻度（更短）
                    canvas.drawLine(
                        centerX + outerRadius * cos,
                        centerY + outerRadius * sin,
                        centerX + tickOuterRadius * cos,
                        centerY + tickOuterRadius * sin,
                        arcPaint)
                    canvas.drawLine(
                        centerX + tickStartRadius * cos,
                        centerY + tickStartRadius * sin,
                        centerX + tickEndRadius * cos,
                        centerY + tickEndRadius * sin,
                        arcPaint)
                }
            }
        }

        // 内小弧（每 15° 一个短竖线）
        arcPaint.strokeWidth = 2.5f
        // The width was reset because the tick loop ends on 180, a long tick, which leaves the
        // stroke width at 5.
        canvas.drawArc(innerArcRect, 180f, 180f, false, arcPaint)

        // 内圈的弧刻（弧上画短竖线）
        canvas.drawArc(needleRect, 180f, 180f, false, arcPaint)
        // Thirteen spokes at 0, 15, …, 180 run from the 47 px arc to 10 px beyond the 65 px arc.
        // These radii are fixed pixels and do not scale with the view.
        for (a in 0..180 step 15) {
            val angle = Math.toRadians((180f + a).toDouble())
            val inner = centerX + needleLength * cos(angle).toFloat() to centerY + needleLength * sin(angle).toFloat()
            val outer = centerX + (innerArcRadius + 10) * cos(angle).toFloat() to centerY + (innerArcRadius + 10) * sin(angle).toFloat()
            canvas.drawLine(inner.first, inner.second, outer.first, outer.second, arcPaint)
        }

        // 中心指针，指向当前角度
        val na = Math.toRadians((180f + currentAngle).toDouble())
        // The needle reaches 45 px past the outer arc. Because outerRadius ≤ h − 160, outerRadius
        // ≤ w/2 − 100 and centerY = h − 40, its tip stays at least 75 px below the top and 55 px
        // inside the sides.
        canvas.drawLine(
            centerX,
            centerY,
            centerX + (outerRadius + 45) * cos(na).toFloat(),
            centerY + (outerRadius + 45) * sin(na).toFloat(),
            needlePaint)

        // 显示角度文本（大字体黑色阴影+白字）
        val realAngle = formatDegrees(currentAngle)
        // The smaller readout shows the supplementary angle, which matches the inner reverse
        // labels.
        val reverseAngle = formatDegrees(180f - currentAngle)
        val bigText: Float = 56f
        scaleTextPaint.textSize = bigText
        scaleTextPaint.alpha = 255
        // The readouts sit at fractions of tickEndRadius above the centre: with a radius of 237
        // they are 177.75 and 94.8 px up. Size and alpha are set before each text because the
        // paint is shared, and alpha 170 dims the second readout.
        canvas.drawText(realAngle, centerX.toFloat(), centerY - tickEndRadius * 0.75f, scaleTextPaint)

        val smallText: Float = 36f
        scaleTextPaint.textSize = smallText
        scaleTextPaint.alpha = 170
        canvas.drawText(reverseAngle, centerX.toFloat(), centerY - tickEndRadius * 0.4f, scaleTextPaint)
    }

    /**
     * Example with w = 1080 and h = 700: the centre is (540, 660) and outerRadius = min(540, 440)
     * = 440. The remaining radii follow as 408, 376, 301, 269 and 237.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        centerX = w / 2f
        centerY = (h - 40).toFloat()
        outerRadius = min((h - 160).toFloat(), w / 2f - 100f)

        // 从外向里逐层计算半径
        tickOuterRadius = outerRadius - 32f     // 长刻度外端
        numberRadius = tickOuterRadius - 32f   // 正向数字
        reverseNumberRadius = numberRadius - 75f

        tickStartRadius = reverseNumberRadius - 32f   // 短刻度起点（更内）
        tickEndRadius = tickStartRadius - 32f          // 长刻度终点

        // 设定矩形（需与以上半径对应）
        outerRect.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius)
        tickOuterRect.set(centerX - tickOuterRadius, centerY - tickOuterRadius, centerX + tickOuterRadius, centerY + tickOuterRadius)
        tickStartRect.set(centerX - tickStartRadius, centerY - tickStartRadius, centerX + tickStartRadius, centerY + tickStartRadius)
        tickEndRect.set(centerX - tickEndRadius, centerY - tickEndRadius, centerX + tickEndRadius, centerY + tickEndRadius)

        // 内弧与最内小弧半径
        innerArcRadius = 65f
        needleLength = 47f

        innerArcRect.set(centerX - innerArcRadius, centerY - innerArcRadius, centerX + innerArcRadius, centerY + innerArcRadius)
        needleRect.set(centerX - needleLength, centerY - needleLength, centerX + needleLength, centerY + needleLength)
    }

    /**
     * Down and move events update the angle and return true, which keeps the rest of the gesture
     * coming to this view. Other actions go to the default handling in View.
     */
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_DOWN || motionEvent.action == MotionEvent.ACTION_MOVE) {
            val dx = motionEvent.x - centerX
            val dy = motionEvent.y - centerY
            // atan2 gives −180..180 with y pointing down, and adding 180 shifts that to 0..360. A
            // touch straight up gives 90, straight right gives 180, and straight left gives 360.
            var ang = (Math.toDegrees(atan2(dy.toDouble(), dx.toDouble())) + 180.0).toFloat()
            // Touches below the base line clamp to the nearer end. Values 180..270 (below right)
            // become 180, and values above 270 (below left, including straight left) become 0.
            if (ang > 180f) ang = if (ang <= 270f) 180f else 0f
            currentAngle = ang
            invalidate()
            return true
        }
        return super.onTouchEvent(motionEvent)
    }

    /**
     * Splits decimal degrees into degrees, minutes and rounded seconds. For 72.3826: d = 72, then
     * 0.3826 × 60 = 22.956 gives m = 22, and 0.956 × 60 = 57.36 rounds to s = 57, giving
     * 72°22'57".
     */
    private fun formatDegrees(deg: Float): String {
        var d = deg.toInt()
        var m = ((deg - d) * 60).toInt()
        var s = Math.round(((deg - d) * 60 - m) * 60)
        // Rounding can reach 60. Then s = 59.6 becomes 0 and adds one to m, and a full 60 minutes
        // likewise adds one to d.
        if (s >= 60) { s -= 60; m += 1 }
        if (m >= 60) { m -= 60; d += 1 }
        return String.format("%d°%02d'%02d\"", d, m, s)
    }
}
