/*
 * A scrolling lyrics view that turns a list of `Cue` objects into one measured
 * `LyricLineCanvasView` per line. It lays them out top to bottom into `lineTops`, and it draws
 * only the lines inside the viewport. `setLyrics` must come before layout, because `lyricLines`,
 * `lineViews`, `lineTops` and `lineOffsets` are read as parallel arrays by index.
 * `scrollToActiveLine` animates the lowest index in `activeIndices` to one third of the view's
 * height. A drag turns that auto-scroll off, and a tap seeks through `OnSeekListener` to the start
 * time of the tapped line.
 */
package com.telrelin.music.view.lrcview

import dispatch.DispatchRunnable as ActionRunnable
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.TextPaint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.animation.PathInterpolator
import com.velmetra.libs.subtitle.Cue
import com.velmetra.libs.subtitle.OnSeekListener
import app.comic.DispatchRunnable
import kotlin.text.contains
import lyrics.LyricsScrollUpdateListener
import java.util.Collections

class LyricsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollingView2(context, attrs) {
    /**
     * Delayed actions run on the main thread; every touch step clears this queue, so at most the
     * latest release's action is pending.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var seekListener: OnSeekListener? = null
    private var scrollAnimator: ValueAnimator? = null
    private var scrollAnimating = false
    /**
     * This list holds the same `Cue` objects passed to `setLyrics`, and `lineViews` has one view
     * at each matching index.
     */
    val lyricLines = ArrayList<Cue>()
    val lineViews = ArrayList<LyricLineCanvasView>()
    val auxLines = ArrayList<Int>()
    val activeIndices = ArrayList<Int>()
    var lineTops: IntArray = IntArray(0)
    private var currentIndex = -1
    var autoScroll = true
    var lineOffsets = FloatArray(0)
    val spareLines = ArrayList<Int>()
    val frameTick: Runnable = DispatchRunnable(1, this)
    private val gestureDetector: GestureDetector = GestureDetector(context, object :
        GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            val x = event.x
            val y = event.y
            seekToLine(this@LyricsView, y)
            return true
        }
    })
    private val lineSpacing: Int
    private val horizontalPadding: Int
    private val rightPadding: Int

    init {
        val dpi = context.resources.displayMetrics.density
        // At density 2.0, the gap and left padding are 40 px and the right inset is 192 px.
        this.lineSpacing = (20.0f * dpi).toInt()
        this.horizontalPadding = this.lineSpacing
        this.rightPadding = (dpi * 96.0f).toInt()
    }

    private fun getTopVisibleIndex(): Int {
        val scrollY = this.scrollY
        val size = Math.min(this.lineTops.size, this.lineViews.size) - 1
        if (size < 0) {
            return -1
        }
        var low = 0
        var high = size
        while (low <= high) {
            val mid = (low + high) ushr 1
            if (this.lineTops[mid] + this.lineViews[mid].measuredHeight <= scrollY) {
                low = mid + 1
            } else {
                high = mid - 1
            }
        }
        return if (low > high + 1) {
            -1
        } else {
            low
        }
    }

    private fun getBottomVisibleIndex(): Int {
        val scrollY = scrollY
        val min = height + scrollY
        var size = Math.min(lineTops.size, lineViews.size) - 1
        if (size < 0) {
            return -1
        }
        var low = 0
        while (low <= size) {
            val mid = (low + size) ushr 1
            // This finds the last line whose top is above the viewport's bottom edge, `height +
            // scrollY`; -1 means every line starts below it.
            if (lineTops[mid] < min) {
                low = mid + 1
            } else {
                size = mid - 1
            }
        }
        return if (size < 0) {
            -1
        } else {
            size
        }
    }

    override fun drawLines(canvas: Canvas) {
        val topVisibleIndex = getTopVisibleIndex()
        val bottomVisibleIndex = getBottomVisibleIndex()
        if (topVisibleIndex >= 0 && bottomVisibleIndex >= 0) {
            for (i in topVisibleIndex..bottomVisibleIndex) {
                val paint: Paint = TextPaint()
                paint.color = Color.BLUE
                paint.textSize = 40.0f
                val cue = lyricLines[i]
                val view = lineViews[i]
                // Lines with `speakerCount` 2 are right-aligned, ending `horizontalPadding` before
                // the right edge; all others start at the left padding.
                val left: Float = if (cue.speakerCount == 2) {
                    (width - view.measuredWidth - horizontalPadding).toFloat()
                } else {
                    horizontalPadding.toFloat()
                }
                val top = lineTops[i] + lineOffsets[i]
                // The canvas is translated so each line view draws at its own origin, then
                // restored so the next line starts from the unshifted canvas.
                canvas.save()
                canvas.translate(left, top)
                view.draw(canvas)
                canvas.restore()
            }
        }
    }

    override fun onMeasureLines(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        if (height <= 0) {
            // An unspecified height of 0 falls back to the screen height, so the third-of-height
            // padding is never zero.
            height = resources.displayMetrics.heightPixels
        }
        val measuredWidth =
            width - horizontalPadding - rightPadding
        // The one-third padding above the first line and below the last lets any line scroll to
        // the one-third mark used by `scrollToActiveLine`.
        val padding = height / 3
        lineTops = IntArray(lineViews.size)
        var top = padding
        for (i in lineViews.indices) {
            var gap = lineSpacing
            if (i == 0 || lyricLines[i].isInterlude) {
                gap /= 4
            }
            top += gap
            val line = lineViews[i]
            line.measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            lineTops[i] = top
            top += line.measuredHeight
        }
        setChildMeasuredDimension(width, padding + top)
    }

    override fun handleTouch(event: MotionEvent) {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every event so that a tap can seek, even though this method goes on to
        // handle drags itself.
        gestureDetector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacksAndMessages(null)
        }
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            // Dragging stops any running scroll animation and turns off `autoScroll`, so
            // `scrollToActiveLine` stops following playback.
            if (autoScroll) {
                scrollAnimator?.cancel()
                scrollAnimating = false
                autoScroll = false
            }
            handler.removeCallbacksAndMessages(null)
        } else if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            handler.removeCallbacksAndMessages(null)
            // On release, a single dispatch action is scheduled for 2 seconds later; a new touch
            // before then removes it.
            handler.postDelayed(ActionRunnable(3, this), 2000L)
        }
        super.onTouchEvent(event)
        return true
    }

    fun scrollToActiveLine() {
        if (autoScroll && !activeIndices.isEmpty()) {
            val minIndex = Collections.min(activeIndices)
            // The animation restarts only when the lowest active index changes, or when no scroll
            // is marked in progress; here, only a drag clears that mark.
            if (minIndex != currentIndex || !scrollAnimating) {
                currentIndex = minIndex
                val targetIndex = minIndex
                if (targetIndex < 0 || targetIndex >= lineTops.size || targetIndex >= lineViews.size) {
                    return
                }
                // The target puts the line's top one third down the view: a top of 510 in a 1200
                // px view scrolls to 110.
                val targetScroll = lineTops[targetIndex] - height / 3
                val scrollY = scrollY
                scrollAnimating = true
                scrollAnimator?.cancel()
                val fromScroll = getScrollY()
                val distance = targetScroll - fromScroll
                val scrollAmountY = fromScroll
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                this.scrollAnimator = animator
                animator.duration = 600
                // The animator runs from 0 to 1 over 600 ms with a fast-start, slow-finish curve,
                // and the listener gets the starting scroll and the distance to cover.
                val interpolator: TimeInterpolator = PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f)
                animator.interpolator = interpolator
                animator.addUpdateListener(LyricsScrollUpdateListener(this,
                    scrollAmountY,
                    distance
                ))
                animator.start()
            }
        }
    }

    fun setLyricColor(color: Int) {
        for (lineView in lineViews) {
            // Every line view is recolored, then `invalidate` makes the new color show without a
            // relayout.
            lineView.setColor(color)
        }
        invalidate()
    }

    fun setLyrics(cues: List<Cue>?) {
        lyricLines.clear()
        lineViews.clear()
        auxLines.clear()
        activeIndices.clear()
        currentIndex = -1
        // Pending frame ticks and delayed touch actions from the old lyrics are dropped before the
        // lists are rebuilt.
        removeCallbacks(frameTick)
        handler.removeCallbacksAndMessages(null)
        if (cues != null) {
            val merged = ArrayList<Cue>()
            for (cue in cues) {
                // When exactly one of the previous and current texts matches LrcPatterns, the
                // current text is also appended to the previous line on a new line. The matching
                // text always goes after the newline. The current cue is still added as its own
                // line. This is skipped when the previous text contains "/".
                if (!merged.isEmpty()) {
                    val previous = merged[merged.size - 1]
                    val textStr = previous.text.toString()
                    if (!textStr.contains("/", false)) {
                        val textIsLyric = LrcPatterns.matches(textStr)
                        val cueTextIsLyric = LrcPatterns.matches(cue.text.toString())
                        if (textIsLyric != cueTextIsLyric) {
                            if (textIsLyric) {
                                val merged2 =
                                    cue.text.toString() + "\n" + previous.text
                                // The merge writes into the caller's `Cue` objects, and clearing
                                // `isSolo` makes the merged line use the large text size.
                                previous.text = SpannableString(merged2)
                                previous.isSolo = false
                            } else {
                                val merged2 =
                                    previous.text.toString() + "\n" + cue.text
                                previous.text = SpannableString(merged2)
                                previous.isSolo = false
                            }
                        }
                    }
                }
                merged.add(cue)
            }
            lyricLines.addAll(merged)
            for (lyricLine in lyricLines) {
                val lineView = LyricLineCanvasView(context, null)
                // Ordinary lines get 30 sp text, while solo and interlude lines get 18 sp.
                lineView.setTextSizeSp(if (!lyricLine.isSolo && !lyricLine.isInterlude) 30.0f else 18.0f)
                lineView.bindLine(lyricLine)
                lineViews.add(lineView)
            }
        }
        // Offsets restart at zero for each new line, and `requestLayout` rebuilds `lineTops` to
        // match the new views.
        lineOffsets = FloatArray(lineViews.size)
        requestLayout()
        invalidate()
        // Turning `autoScroll` back on lets the next `scrollToActiveLine` follow the new lyrics,
        // even after an earlier drag.
        autoScroll = true
        animateScrollTo(0, 350, false)
    }

    fun setOnSeekListener(listener: OnSeekListener) {
        this.seekListener = listener
    }

    companion object {
        const val defaultLineIndex: Int = 0

        private fun seekToLine(view: LyricsView, tapY: Float) {
            val lines = view.lyricLines
            if (lines.isNotEmpty() && view.lineTops.isNotEmpty() && view.seekListener != null) {
                // The tap's y is converted to content coordinates: with `scrollY` 110, a tap at
                // 420 gives 530, which falls on a line spanning 510 to 570.
                val y = view.scrollY + tapY.toInt()
                val start = view.getTopVisibleIndex()
                val end = view.getBottomVisibleIndex()
                if (start >= 0 && end >= 0) {
                    val maxIndex = Math.min(end, view.lineTops.size - 1)
                    // A tap re-enables following, so the view tracks playback again after the
                    // seek.
                    view.autoScroll = true
                    var index = Math.max(0, start)
                    while (index <= maxIndex) {
                        val top = view.lineTops[index]
                        val bottom = top + view.lineViews[index].measuredHeight
                        // Both edges count as hits, but a tap in the gap between lines matches
                        // nothing and seeks nowhere.
                        if (y >= top && y <= bottom) {
                            // A solo line after the first seeks to the start time of the line
                            // before it, not to its own.
                            if (lines[index].isSolo && index > 0) {
                                view.seekListener!!.onTick(lines[index - 1].startTime.toLong())
                            } else {
                                view.seekListener!!.onTick(lines[index].startTime.toLong())
                            }
                            return
                        }
                        index++
                    }
                }
            }
        }
    }
}

/** A background-vocal cue (built with its brackets stripped) is drawn small and seeks to the line before it. */
private var Cue.isSolo: Boolean
    get() = stripBrackets
    set(value) {
        stripBrackets = value
    }

/** Interlude cues get a quarter of the line gap; the parser never sets the flag this reads. */
private val Cue.isInterlude: Boolean
    get() = overlapping
