package com.telrelin.toolbox.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.AttributeSet
import android.view.Choreographer
import android.view.View

/**
 * Motion-sickness cues for the floating window: dots placed at fractions of the view (addCue) that
 * drift against the vehicle's acceleration, so the eye sees the motion the body feels. The
 * accelerometer is read through a low-pass filter (gravity removed) and each frame eases the dots
 * toward their offset. The window callbacks start and stop it through [running], [sensorManager]
 * and [sensor]; it starts itself when attached and stops when detached.
 */
class MotionCueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs), SensorEventListener, Choreographer.FrameCallback {

    private class Cue(val color: Int, val x: Float, val y: Float)

    private val cues = ArrayList<Cue>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gravity = FloatArray(3)
    private var targetX = 0f
    private var targetY = 0f
    private var offsetX = 0f
    private var offsetY = 0f

    @JvmField
    var running = false

    @JvmField
    var sensorManager: SensorManager? = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?

    @JvmField
    var sensor: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    /** Adds a dot of the given colour at (x, y), each a fraction 0..1 of the view's width/height. */
    fun addCue(color: Int, x: Float, y: Float) {
        cues.add(Cue(color, x, y))
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!running) {
            running = true
            sensor?.let { sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME) }
            Choreographer.getInstance().postFrameCallback(this)
        }
    }

    override fun onDetachedFromWindow() {
        if (running) {
            running = false
            sensorManager?.unregisterListener(this)
            Choreographer.getInstance().removeFrameCallback(this)
        }
        super.onDetachedFromWindow()
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) return
        // Low-pass filter isolates gravity; what is left is the linear acceleration.
        for (i in 0..2) gravity[i] = ALPHA * gravity[i] + (1 - ALPHA) * event.values[i]
        val ax = event.values[0] - gravity[0]
        val ay = event.values[1] - gravity[1]
        // Dots move against the acceleration. The device's x grows to the right as the screen's
        // does; its y grows upward, the screen's downward.
        targetX = (-ax * PIXELS_PER_MS2).coerceIn(-MAX_OFFSET, MAX_OFFSET)
        targetY = (ay * PIXELS_PER_MS2).coerceIn(-MAX_OFFSET, MAX_OFFSET)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun doFrame(frameTimeNanos: Long) {
        offsetX += (targetX - offsetX) * EASING
        offsetY += (targetY - offsetY) * EASING
        invalidate()
        if (running) Choreographer.getInstance().postFrameCallback(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = resources.displayMetrics.density * DOT_RADIUS_DP
        for (cue in cues) {
            paint.color = cue.color
            canvas.drawCircle(cue.x * width + offsetX, cue.y * height + offsetY, radius, paint)
        }
    }

    private companion object {
        const val ALPHA = 0.8f
        const val PIXELS_PER_MS2 = 40f
        const val MAX_OFFSET = 160f
        const val EASING = 0.15f
        const val DOT_RADIUS_DP = 10f
    }
}
