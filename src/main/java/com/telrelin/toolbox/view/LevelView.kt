/*
 * Draws a bubble level. setAngles stores two tilt values, reports them to the LevelListener, and
 * on the change into the level zone notifies the OnLevelListener and vibrates briefly. onDraw
 * draws a grid of rings with a crosshair and a centre circle, then a bubble ring that moves toward
 * a target set by the clamped tilt. The bubble covers 12 percent of the remaining distance each
 * frame and keeps posting frames until it is within 0.1 pixels. Colours come from theme
 * attributes, and the only constructor takes an AttributeSet, as inflation from a layout supplies.
 */
package com.telrelin.toolbox.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.View

import com.google.android.material.color.MaterialColors
import com.telrelin.toolbox.R
import kotlin.math.abs

class LevelView : View {

    /**
     * Bubble colour while the tilt is outside the level zone.
     */
    private val activeColor: Int
    /**
     * Bubble colour while level; a fixed green shifted toward the theme's primary colour.
     */
    private val idleColor: Int

    private val gridPaint: Paint
    private val centerPaint: Paint
    private val bubblePaint: Paint

    private var tiltX = 0f
    private var tiltY = 0f

    /**
     * Whether the last setAngles call was level, so feedback fires only on the change into level.
     */
    private var centered = false
    /**
     * Offset in pixels at which the bubble is drawn, eased toward the target across frames.
     */
    private var smoothX = 0f
    private var smoothY = 0f

    private val vibrator: Vibrator

    private var listener: LevelListener? = null

    interface LevelListener {
        fun onLevelChanged(x: Float, y: Float, isLevel: Boolean)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        activeColor = MaterialColors.getColor(context, R.attr.colorError, context.getColor(R.color.attr_color_error_day))
        idleColor = MaterialColors.harmonizeWithPrimary(context, 0xFF4CAF50.toInt())

        gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 2f
            color = MaterialColors.getColor(context, R.attr.lineColor, context.getColor(R.color.attr_color_line_day))
            alpha = 80
        }

        centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 4f
            color = MaterialColors.getColor(context, R.attr.lineColor, context.getColor(R.color.attr_color_line_day))
            alpha = 120
        }

        bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 16f
            color = activeColor
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cx = width / 2f
        val cy = height / 2f
        // Ring radius is 90 percent of half the shorter side, leaving a margin.
        val radius = minOf(width, height) / 2f * 0.9f

        // Ten rings evenly spaced from 10 to 100 percent of the radius.
        for (i in 1..10) {
            val r = radius * (i / 10f)
            canvas.drawCircle(cx, cy, r, gridPaint)
        }
        canvas.drawLine(cx - radius, cy, cx + radius, cy, gridPaint)
        canvas.drawLine(cx, cy - radius, cx, cy + radius, gridPaint)

        val centerRadius = radius * 0.22f
        canvas.drawCircle(cx, cy, centerRadius, centerPaint)

        val bubbleRadius = centerRadius * 1.15f
        // Limits how far the bubble's centre can move so the bubble stays inside the outer ring.
        val maxOffset = radius - bubbleRadius

        // Tilt is clamped to ±30 and scaled to ±maxOffset. X is negated and Y is not, so tiltX 15
        // with maxOffset 200 gives targetX -100.
        val targetX = (-(maxOf(-30f, minOf(30f, tiltX)) / 30f) * maxOffset)
        val targetY = (maxOf(-30f, minOf(30f, tiltY)) / 30f) * maxOffset
        // Each frame covers 12 percent of the remaining gap: from 0 toward -100 it goes to -12,
        // then about -22.6.
        smoothX = smoothX + (targetX - smoothX) * 0.12f
        smoothY = smoothY + (targetY - smoothY) * 0.12f

        val isLevel = !(abs(tiltX) > 0.5f) && !(abs(tiltY) > 0.5f)
        val bubbleColor = if (isLevel) idleColor else activeColor
        bubblePaint.color = bubbleColor
        canvas.drawCircle(cx + smoothX, cy + smoothY, bubbleRadius, bubblePaint)

        // Without this repost, easing would stop after a single frame unless setAngles were called
        // again.
        if (abs(targetX - smoothX) > 0.1f || abs(targetY - smoothY) > 0.1f) {
            postInvalidateOnAnimation()
        }
    }

    fun setAngles(roll: Float, pitch: Float) {
        tiltX = roll
        tiltY = pitch

        // Level means both values are within ±0.5.
        val isLevel = abs(tiltX) <= 0.5f && abs(tiltY) <= 0.5f
        listener?.onLevelChanged(tiltX, tiltY, isLevel)

        // Fires only on the change from not level to level; staying level does not fire again.
        if (isLevel && !centered) {
            calibratedListener?.onBubbleCalibrated()
            if (vibrator.hasVibrator()) {
                // VibrationEffect is available only from API 26, so older versions use the
                // deprecated duration call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    @Suppress("DEPRECATION")
                    vibrator.vibrate(50L)
                }
            }
        }
        centered = isLevel
        postInvalidateOnAnimation()
    }

    /**
     * Overloaded by parameter type; this one receives every setAngles update.
     */
    fun setOnLevelListener(onLevelListener: LevelListener?) {
        listener = onLevelListener
    }

    /** Told each time the bubble comes to the centre (the moment the view vibrates). */
    interface OnLevelListener {
        fun onBubbleCalibrated()
    }

    private var calibratedListener: OnLevelListener? = null

    /**
     * This overload receives only the moment the bubble reaches the centre.
     */
    fun setOnLevelListener(onLevelListener: OnLevelListener?) {
        calibratedListener = onLevelListener
    }
}
