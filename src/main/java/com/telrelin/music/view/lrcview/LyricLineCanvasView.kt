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
import com.telrelin.novel.qmxs.cues
import com.telrelin.novel.qmxs.endTime
import com.telrelin.novel.qmxs.getEnd
import com.telrelin.novel.qmxs.isLineTimed
import com.velmetra.libs.subtitle.Cue

/**
 * One lyric line drawn by LyricsView: its text wrapped to the measured width, drawn larger while it
 * is the current line, with the part sung so far fully opaque and the rest dimmed. LyricsView's
 * frame tick eases scale towards 1.2 for the current line and 1.0 for the others.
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

    /**
     * How much of the line has been sung at the last progress, from 0 to 1: a line timed as a whole
     * runs from its start to its end time, another one to the latest end of its timed parts (as
     * QmxsAudioDetailActivity's ticker reads them). A line with no end after its start counts as
     * sung whole.
     */
    private fun sungFraction(): Float {
        val line = cue ?: return 1f
        val end = if (line.isLineTimed) line.endTime else line.cues.maxOfOrNull { (it as Cue).getEnd() } ?: 0
        if (end <= line.startTime) {
            return 1f
        }
        return ((progress - line.startTime).toFloat() / (end - line.startTime)).coerceIn(0f, 1f)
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
        val sung = sungFraction()
        if (isCurrentLine && sung < 1f) {
            // The part not yet sung stays dimmed; the sung part, as wide as the share of the
            // line's time that has passed, is drawn over it fully opaque, wrapped line by line.
            paint.alpha = 140
            layout.draw(canvas)
            paint.alpha = 255
            var width = 0f
            for (i in 0 until layout.lineCount) {
                width += layout.getLineWidth(i)
            }
            var left = width * sung
            var i = 0
            while (i < layout.lineCount && left > 0f) {
                val lineLeft = layout.getLineLeft(i)
                val lineSung = Math.min(left, layout.getLineWidth(i))
                canvas.save()
                canvas.clipRect(lineLeft, layout.getLineTop(i).toFloat(), lineLeft + lineSung, layout.getLineBottom(i).toFloat())
                layout.draw(canvas)
                canvas.restore()
                left -= lineSung
                i++
            }
        } else {
            layout.draw(canvas)
        }
        canvas.restore()
        paint.alpha = alpha
    }
}
