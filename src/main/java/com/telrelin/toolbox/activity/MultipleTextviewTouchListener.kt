package com.telrelin.toolbox.activity

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * Lets the user drag a text view added over the picture: the view follows the finger (as a
 * translation) and stays inside [container]. Several text views each get their own listener.
 */
class MultipleTextviewTouchListener(private val container: ViewGroup) : View.OnTouchListener {

    private var lastX = 0f
    private var lastY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
                v.bringToFront()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - lastX
                val dy = event.rawY - lastY
                lastX = event.rawX
                lastY = event.rawY
                // Kept inside the container: the view's box never leaves it.
                val minX = -v.left.toFloat()
                val maxX = (container.width - v.right).toFloat()
                val minY = -v.top.toFloat()
                val maxY = (container.height - v.bottom).toFloat()
                v.translationX = (v.translationX + dx).coerceIn(minOf(minX, maxX), maxOf(minX, maxX))
                v.translationY = (v.translationY + dy).coerceIn(minOf(minY, maxY), maxOf(minY, maxY))
            }
            MotionEvent.ACTION_UP -> v.performClick()
        }
        return true
    }
}
