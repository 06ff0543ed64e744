package com.telrelin.music.view.lrcview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.velmetra.libs.subtitle.Cue

/**
 * One lyric line drawn by LyricsView: its text wrapped to the measured width, drawn larger and
 * fully opaque while it is the current line. LyricsView's frame tick eases scale towards 1.2 for
 * the current line and 1.0 for the others.
 */
class LyricLineCanvasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
    private var text: CharSequence = ""
    private var textLayout: StaticLayout? = null
    private var cue: Cue? = null
    private var progress = 0

    /** True while this line is the one being sung. */
    var isCurrentLine = false
        private set
    val isCurrent: Boolean
        get() = isCurrentLine
    var index = -1
        private set
    var scale = 1.0f
    var pendingUpdate = false

    init {
        paint.color = Color.WHITE
    }

    fun setTypeface(typeface: android.graphics.Typeface?) { paint.typeface = typeface }

    fun setTextSizeSp(sp: Float) {
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
        textLayout = null
        requestLayout()
    }

    fun bindLine(line: Cue) {
        cue = line
        text = line.text ?: ""
        textLayout = null
        requestLayout()
    }

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setCurrent(current: Boolean, index: Int) {
        isCurrentLine = current
        this.index = index
        pendingUpdate = true
        invalidate()
    }

    /** Playback position in ms while this line is current. */
    fun setCurrentProgress(position: Int) {
        progress = position
        invalidate()
    }

    private fun layoutFor(width: Int): StaticLayout {
        val current = textLayout
        if (current != null && current.width == width) {
            return current
        }
        val built = StaticLayout.Builder.obtain(text, 0, text.length, paint, Math.max(1, width))
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .build()
        textLayout = built
        return built
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val available = MeasureSpec.getSize(widthMeasureSpec)
        val maxWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            Math.ceil(paint.measureText(text.toString()).toDouble()).toInt()
        } else {
            available
        }
        val layout = layoutFor(maxWidth)
        var lineWidth = 0f
        for (i in 0 until layout.lineCount) {
            lineWidth = Math.max(lineWidth, layout.getLineWidth(i))
        }
        setMeasuredDimension(Math.ceil(lineWidth.toDouble()).toInt(), layout.height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val layout = textLayout ?: layoutFor(measuredWidth)
        val alpha = paint.alpha
        paint.alpha = if (isCurrentLine) 255 else 140
        canvas.save()
        canvas.scale(scale, scale, 0f, layout.height / 2f)
        layout.draw(canvas)
        canvas.restore()
        paint.alpha = alpha
    }
}
