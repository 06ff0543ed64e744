package com.telrelin.toolbox.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.telrelin.toolbox.R
import theme.ThemeUtils
import java.util.Locale

/**
 * Gauge over 0–130 dB drawn on a 270° arc that starts at 135° (lower left) and runs clockwise over
 * the top to 45° (lower right).
 */
class DecibelMeterView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    private val arcBounds = RectF()
    private val accentColor = ThemeUtils.resolveAttrColor(getContext(), 2130968897, getContext().getColor(R.color.cinnabar_red))
    private var currentDecibel = 0.0f
    private var lastHeight = 0
    private var lastWidth = 0
    private val progressPaint: Paint
    private var targetDecibel = 0.0f
    private val trackPaint: Paint
    private val mTickPaint: Paint
    private val mLabelPaint: Paint
    private val valuePaint: Paint
    private val mUnitPaint: Paint
    private val mNeedlePaint: Paint

    init {
        val pointerColor = ThemeUtils.resolveAttrColor(getContext(), 2130968916, getContext().getColor(R.color.color_onBackground))
        warningColor = ThemeUtils.adaptColor(getContext(), -11520)
        dangerColor = ThemeUtils.adaptColor(getContext(), -34816)
        trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 42.0f
            color = pointerColor
            alpha = 25
            strokeCap = Paint.Cap.ROUND
        }
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 42.0f
            strokeCap = Paint.Cap.ROUND
        }
        mTickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = pointerColor
        }
        mLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = pointerColor
            textSize = 26.0f
            textAlign = Paint.Align.CENTER
            alpha = 150
        }
        valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = pointerColor
            textSize = 90.0f
            isFakeBoldText = true
            textAlign = Paint.Align.CENTER
        }
        mUnitPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = pointerColor
            textSize = 30.0f
            textAlign = Paint.Align.CENTER
            alpha = 160
        }
        mNeedlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 8.0f
            strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = getWidth().toFloat()
        val height = getHeight().toFloat()
        val divisor = 2.0f
        val centerX = width / 2.0f
        val centerY = height / 2.0f
        val previous = currentDecibel
        val target = targetDecibel
        // Ease the displayed value toward the target on every frame
        currentDecibel = (target - previous) * 0.25f + previous
        val radius = Math.min(width, height) / divisor * 0.75f
        val bounds = arcBounds
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        // The gradient is centred on the view, so it only has to be rebuilt when the size changes,
        // not on every frame.
        if (getWidth() != lastWidth || getHeight() != lastHeight) {
            lastWidth = getWidth()
            lastHeight = getHeight()
            val shader = SweepGradient(centerX, centerY, intArrayOf(
                warningColor, dangerColor, accentColor,
                accentColor, warningColor, warningColor
            ), floatArrayOf(0.0f, 0.375f, 0.75f, 0.875f, 0.88f, 1.0f))
            val matrix = Matrix()
            // SweepGradient starts at 0° (three o'clock), and rotating it by 135° lines its start
            // up with the arc's start. The stops up to 0.75 (270/360) then fall on the arc. Stop
            // 0.375 sits mid-arc, at 65 dB.
            matrix.postRotate(135.0f, centerX, centerY)
            shader.setLocalMatrix(matrix)
            progressPaint.shader = shader
        }
        canvas.drawArc(arcBounds, 135.0f, 270.0f, false, trackPaint)
        // Maps dB to degrees: 65 dB gives 135°, and 130 dB gives the full 270°.
        val sweep = this.currentDecibel / 130.0f * 270.0f
        // Skipped near zero, where a round-capped arc would still leave a visible dot.
        if (sweep > 0.5f) {
            canvas.drawArc(arcBounds, 135.0f, sweep, false, progressPaint)
        }
        var i = 0
        // Ticks every 2 dB from 0 to 130, which makes 66 ticks. Multiples of 10 are longer,
        // brighter and labelled.
        while (i <= 130) {
            val radians = Math.toRadians((i.toFloat() / 130.0f * 270.0f + 135.0f).toDouble())
            val isMajor = i % 10 == 0
            val outerRadius = radius - 35.0f
            val innerRadius = radius - (if (isMajor) 58.0f else 47.0f)
            if (isMajor) {
                mTickPaint.alpha = 160
                mTickPaint.strokeWidth = 3.5f
            } else {
                mTickPaint.alpha = 70
                mTickPaint.strokeWidth = 2.0f
            }
            canvas.drawLine(Math.cos(radians).toFloat() * outerRadius + centerX, outerRadius * Math.sin(radians).toFloat() + centerY, Math.cos(radians).toFloat() * innerRadius + centerX, innerRadius * Math.sin(radians).toFloat() + centerY, mTickPaint)
            if (isMajor) {
                val labelRadius = radius - 85.0f
                // The 9 px moves the baseline down so the 26 px label sits roughly centred on its
                // angle.
                canvas.drawText(i.toString(), Math.cos(radians).toFloat() * labelRadius + centerX, labelRadius * Math.sin(radians).toFloat() + centerY + 9.0f, mLabelPaint)
            }
            i += 2
        }
        val valueY = centerY + (radius * 0.42f)
        // Locale.US keeps a '.' decimal point whatever the device locale is.
        val format = String.format(Locale.US, "%.1f", currentDecibel)
        canvas.drawText(format, centerX, valueY, valuePaint)
        canvas.drawText("dB", centerX, valueY + 42.0f, mUnitPaint)
        // Blend the needle color between the two gradient stops around the current value
        var fraction = this.currentDecibel / 130.0f
        val endColor: Int
        val alphaComponent: Int
        // The lower half of the range blends warning into danger, and the upper half blends danger
        // into accent. For 97.5 dB, fraction 0.75 becomes 0.25, so endWeight is 0.5: an even mix
        // of danger and accent.
        if (fraction <= 0.5f) {
            alphaComponent = warningColor
            endColor = dangerColor
        } else {
            alphaComponent = dangerColor
            endColor = this.accentColor
            fraction -= 0.5f
        }
        val endWeight = fraction / 0.5f
        val startWeight = 1.0f - endWeight
        mNeedlePaint.color = Color.argb((Color.alpha(alphaComponent) * startWeight + Color.alpha(endColor) * endWeight).toInt(), (Color.red(alphaComponent) * startWeight + Color.red(endColor) * endWeight).toInt(), (Color.green(alphaComponent) * startWeight + Color.green(endColor) * endWeight).toInt(), (startWeight * Color.blue(alphaComponent) + endWeight * Color.blue(endColor)).toInt())
        val needleRadians = Math.toRadians((this.currentDecibel / 130.0f * 270.0f + 135.0f).toDouble())
        val needleLength = radius - 70.0f
        canvas.drawLine(centerX, centerY, Math.cos(needleRadians).toFloat() * needleLength + centerX, needleLength * Math.sin(needleRadians).toFloat() + centerY, mNeedlePaint)
        // The hub reuses the needle paint: FILL for both circles, white for the inner dot, then
        // STROKE is restored. The colour is recomputed on the next frame.
        mNeedlePaint.style = Paint.Style.FILL
        canvas.drawCircle(centerX, centerY, 18.0f, mNeedlePaint)
        mNeedlePaint.color = getContext().getColor(android.R.color.white)
        canvas.drawCircle(centerX, centerY, 7.0f, mNeedlePaint)
        mNeedlePaint.style = Paint.Style.STROKE
        // New frames are requested only while the shown value is more than 0.05 dB from the
        // target, so the animation stops once it settles.
        if (Math.abs(targetDecibel - currentDecibel) > 0.05f) {
            postInvalidateOnAnimation()
        }
    }

    fun setDecibel(decibel: Float) {
        // Clamped to the scale, so 150 becomes 130 and -5 becomes 0.
        val min = Math.max(0.0f, Math.min(130.0f, decibel))
        targetDecibel = min
        postInvalidateOnAnimation()
    }

    /**
     * Shared by every instance; each new view's init overwrites both.
     */
    companion object {
        @JvmField
        var dangerColor = 0
        @JvmField
        var warningColor = 0
    }
}
