package com.telrelin.music.view.lrcview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller

/**
 * A view that lays out and draws its lines itself and scrolls them vertically: subclasses measure
 * the lines (onMeasureLines, ending with setChildMeasuredDimension) and draw the visible ones
 * (drawLines). Drags and flings move scrollY within the content height.
 */
abstract class ScrollingView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val scroller = OverScroller(context)
    private var velocityTracker: VelocityTracker? = null
    private var lastY = 0f
    private var contentHeight = 0
    private val minFling = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val maxFling = ViewConfiguration.get(context).scaledMaximumFlingVelocity

    protected abstract fun drawLines(canvas: Canvas)

    protected abstract fun onMeasureLines(widthMeasureSpec: Int, heightMeasureSpec: Int)

    protected abstract fun handleTouch(event: MotionEvent)

    /** Takes the content size found by onMeasureLines; the view itself keeps the given width. */
    protected fun setChildMeasuredDimension(width: Int, height: Int) {
        contentHeight = height
    }

    private fun maxScroll(): Int = Math.max(0, contentHeight - height)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        onMeasureLines(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            contentHeight
        } else {
            MeasureSpec.getSize(heightMeasureSpec)
        }
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLines(canvas)
    }

    /** Scrolls to y (clamped to the content) over duration ms, or at once. */
    fun animateScrollTo(y: Int, duration: Int, immediate: Boolean) {
        val target = Math.max(0, Math.min(y, maxScroll()))
        scroller.forceFinished(true)
        if (immediate || duration <= 0) {
            scrollTo(0, target)
        } else {
            scroller.startScroll(0, scrollY, 0, target - scrollY, duration)
            postInvalidateOnAnimation()
        }
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.currY)
            postInvalidateOnAnimation()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        handleTouch(event)
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = (lastY - event.y).toInt()
                lastY = event.y
                scrollTo(0, Math.max(0, Math.min(scrollY + dy, maxScroll())))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000, maxFling.toFloat())
                val velocity = tracker.yVelocity.toInt()
                if (Math.abs(velocity) > minFling) {
                    scroller.fling(0, scrollY, 0, -velocity, 0, 0, 0, maxScroll())
                    postInvalidateOnAnimation()
                }
                tracker.recycle()
                velocityTracker = null
            }
        }
        return true
    }
}
