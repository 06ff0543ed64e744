/*
 * An animated level meter drawn as `blockTotal` rounded bars along the bottom edge. Each frame,
 * every bar eases 10% of the way toward a target height, and it redraws itself on the next
 * animation frame, so it animates continuously. `onSizeChanged` sizes the bars and resets them to
 * 15% height; `setBlockCount` reallocates the height arrays before redoing that sizing.
 */
package com.telrelin.music.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.telrelin.toolbox.StyleableAttrs
import java.util.Random
import kotlin.math.max

class VuMeterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var blockColor: Int = 0
    var blockTotal: Int = 0
    var blockSpacing: Float = 0f
    var blockRadius: Float = 0f

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val random = Random()

    var currentHeights = FloatArray(0)
    var targetHeights = FloatArray(0)
    var blockWidth = 0
    var blockHeight = 0

    var frameCounter = 0
    var mode = 0 // new random target heights are only picked in mode 0

    val rect = RectF()

    init {
        // Attributes are read by index from `switchAttrs`; missing values default to black, 3
        // blocks, 20 px spacing and 10 px radius.
        context.obtainStyledAttributes(attrs, StyleableAttrs.switchAttrs).run {
            blockColor = getColor(0, Color.BLACK)
            blockTotal = getInt(1, 3)
            blockSpacing = getDimension(2, 20f)
            blockRadius = getDimension(3, 10f)
            recycle()
        }

        paint.color = blockColor
        paint.isAntiAlias = true
        // Both arrays must hold `blockTotal` entries before `onSizeChanged` fills them.
        currentHeights = FloatArray(blockTotal)
        targetHeights = FloatArray(blockTotal)
    }

    /** Starts picking new bar heights again (mode 0), as the episode adapters do for the selected row. */
    fun resume() {
        // The counter is reset only when leaving pause, so the first new targets come 20 frames
        // after resuming.
        if (mode != 0) { mode = 0; frameCounter = 0 }
    }

    /** Stops picking new bar heights (mode 1). */
    fun pause() {
        mode = 1
    }

    fun getColor(): Int = blockColor

    fun getCornerRadius(): Float = blockRadius

    fun setColor(color: Int) {
        this.blockColor = color
        paint.color = color
        invalidate()
    }

    fun setBlockCount(count: Int) {
        blockTotal = max(1, count)
        currentHeights = FloatArray(blockTotal)
        targetHeights = FloatArray(blockTotal)
        // Rerunning the size logic with the current size recomputes `blockWidth` for the new count
        // and refills the fresh arrays at 15% height.
        onSizeChanged(width, height, width, height)
        requestLayout()
    }

    fun setCornerRadius(radius: Float) {
        blockRadius = radius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val bottom = height - paddingBottom
        var x = paddingLeft

        frameCounter++

        if (mode == 0 && frameCounter % 20 == 0) {
            for (i in 0 until blockTotal) {
                // Targets fall between 15% and 100% of `blockHeight`; with a height of 100 px,
                // that is 15 to 100 px.
                targetHeights[i] = blockHeight * (0.15f + random.nextFloat() * 0.85f)
            }
        }

        for (i in 0 until blockTotal) {
            val current = currentHeights[i]
            // The bar moves a tenth of the remaining distance per frame: from 15 toward 95, it
            // goes to 23, then 30.2. While paused, bars keep easing to their last targets.
            currentHeights[i] = (targetHeights[i] - current) * 0.1f + current
            rect.set(
                x.toFloat(),
                bottom - currentHeights[i],
                (x + blockWidth).toFloat(),
                bottom.toFloat()
            )
            canvas.drawRoundRect(rect, blockRadius, blockRadius, paint)
            x += (blockWidth + blockSpacing).toInt()
        }

        postInvalidateOnAnimation()
    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val totalPadding = paddingLeft + paddingRight
        blockHeight = h - paddingTop - paddingBottom
        // The width is what remains after padding and the gaps, split evenly: w = 300, no padding,
        // 3 blocks and spacing 20 gives (300 - 40) / 3 = 86 px.
        blockWidth = ((w - totalPadding - (blockTotal - 1) * blockSpacing) / blockTotal).toInt()
        val initialHeight = blockHeight * 0.15f
        for (i in 0 until blockTotal) {
            currentHeights[i] = initialHeight
            targetHeights[i] = initialHeight
        }
    }
}
