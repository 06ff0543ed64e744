/*
 * An image button that shrinks to 90% while pressed and springs back on release or cancel. It
 * fires a click only when released inside its bounds while `active`. When inactive it still
 * animates but only dims to 30% opacity.
 */
package com.telrelin.music.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.imageview.ShapeableImageView

class SmallToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    private var pressed = false
    var active = true
        set(value) {
            alpha = if (value) 1f else 0.3f
            field = value
        }

    init {
        // Marking the view clickable lets `performClick` on release reach any registered click
        // listener.
        isClickable = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pressed = true
                animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start()
                // Consuming DOWN is what makes the view receive the matching UP or CANCEL for this
                // gesture.
                return true
            }
            MotionEvent.ACTION_UP -> {
                animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                // A release outside the view, for example at x = -5 or x = width + 1, only
                // restores the scale.
                if (pressed && event.x in 0f..width.toFloat() && event.y in 0f..height.toFloat() && active) {
                    performClick()
                }
                pressed = false
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                pressed = false
                animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
