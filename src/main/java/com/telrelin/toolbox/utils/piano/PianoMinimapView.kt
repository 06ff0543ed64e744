package com.telrelin.toolbox.utils.piano

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The whole 88-key keyboard in miniature with a frame over the part the main view shows. Dragging
 * or tapping moves the frame (centred on the finger); the listener hears the new first white key.
 */
class PianoMinimapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    interface OnViewportChangeListener {
        fun onViewportChanged(startWhiteIndex: Int, visibleWhiteKeys: Int)
    }

    private var listener: OnViewportChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var startWhiteIndex = 0
        private set
    var visibleWhiteKeys = 12
        private set

    fun setOnViewportChangeListener(listener: OnViewportChangeListener?) {
        this.listener = listener
    }

    /** Places the frame over visibleWhiteKeys white keys from startWhiteIndex (0 = A0). */
    fun setViewport(startWhiteIndex: Int, visibleWhiteKeys: Int) {
        this.visibleWhiteKeys = visibleWhiteKeys.coerceIn(1, PianoMainView.WHITE_KEY_COUNT)
        this.startWhiteIndex = startWhiteIndex.coerceIn(0, PianoMainView.WHITE_KEY_COUNT - this.visibleWhiteKeys)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_MOVE) {
            val keyWidth = width / PianoMainView.WHITE_KEY_COUNT.toFloat()
            val start = (event.x / keyWidth - visibleWhiteKeys / 2f).toInt()
            val before = startWhiteIndex
            setViewport(start, visibleWhiteKeys)
            if (startWhiteIndex != before) listener?.onViewportChanged(startWhiteIndex, visibleWhiteKeys)
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val keyWidth = width / PianoMainView.WHITE_KEY_COUNT.toFloat()
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        paint.color = Color.GRAY
        for (k in 0 until PianoMainView.WHITE_KEY_COUNT) {
            canvas.drawLine(k * keyWidth, 0f, k * keyWidth, height.toFloat(), paint)
        }
        paint.color = Color.BLACK
        for (k in 0 until PianoMainView.WHITE_KEY_COUNT - 1) {
            if (!PianoMainView.hasBlackAfter(k)) continue
            val center = (k + 1) * keyWidth
            canvas.drawRect(center - keyWidth * 0.3f, 0f, center + keyWidth * 0.3f, height * 0.6f, paint)
        }
        paint.color = Color.argb(90, 33, 150, 243)
        canvas.drawRect(startWhiteIndex * keyWidth, 0f, (startWhiteIndex + visibleWhiteKeys) * keyWidth, height.toFloat(), paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = resources.displayMetrics.density * 2
        paint.color = Color.rgb(33, 150, 243)
        canvas.drawRect(startWhiteIndex * keyWidth, 0f, (startWhiteIndex + visibleWhiteKeys) * keyWidth, height.toFloat(), paint)
    }
}
