package com.telrelin.toolbox.utils.piano

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The playing keyboard: [visibleWhiteKeys] white keys of the 88-key range (A0..C8) from
 * [setStartWhiteKeyIndex], with their black keys. Every finger is tracked, so chords and glissandi
 * work: a key is pressed when a finger lands on or slides onto it and released when the finger
 * leaves it. The listener hears the MIDI note of each press and release.
 */
class PianoMainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    interface PianoKeyListener {
        fun onKeyDown(midiNote: Int)
        fun onKeyUp(midiNote: Int)
    }

    private var listener: PianoKeyListener? = null
    private var startWhiteIndex = 0
    var visibleWhiteKeys = 12
        set(value) {
            field = value.coerceIn(1, WHITE_KEY_COUNT)
            setStartWhiteKeyIndex(startWhiteIndex)
        }

    /** The note each pointer holds, by pointer id. */
    private val held = HashMap<Int, Int>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    fun setPianoKeyListener(listener: PianoKeyListener?) {
        this.listener = listener
    }

    fun getStartWhiteKeyIndex(): Int = startWhiteIndex

    /** Scrolls so that the given white key (0 = A0) is the leftmost one shown. */
    fun setStartWhiteKeyIndex(index: Int) {
        startWhiteIndex = index.coerceIn(0, WHITE_KEY_COUNT - visibleWhiteKeys)
        invalidate()
    }

    private fun whiteWidth() = width / visibleWhiteKeys.toFloat()

    /** The note under (x, y): a black key when its upper part is hit, else the white key. */
    fun noteAt(x: Float, y: Float): Int? {
        if (x < 0 || x >= width || y < 0 || y >= height) return null
        val w = whiteWidth()
        val white = startWhiteIndex + (x / w).toInt()
        if (white >= WHITE_KEY_COUNT) return null
        if (y < height * BLACK_HEIGHT) {
            val local = x / w - (x / w).toInt()
            // A black key sits across the boundary after a white key that has one.
            if (local > 1 - BLACK_WIDTH / 2 && hasBlackAfter(white) && white + 1 < WHITE_KEY_COUNT) {
                return whiteToMidi(white) + 1
            }
            if (local < BLACK_WIDTH / 2 && white > 0 && hasBlackAfter(white - 1)) {
                return whiteToMidi(white - 1) + 1
            }
        }
        return whiteToMidi(white)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                val i = event.actionIndex
                press(event.getPointerId(i), noteAt(event.getX(i), event.getY(i)))
            }
            MotionEvent.ACTION_MOVE -> for (i in 0 until event.pointerCount) {
                val note = noteAt(event.getX(i), event.getY(i))
                if (held[event.getPointerId(i)] != note) press(event.getPointerId(i), note)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> press(event.getPointerId(event.actionIndex), null)
            MotionEvent.ACTION_CANCEL -> held.keys.toList().forEach { press(it, null) }
        }
        return true
    }

    private fun press(pointer: Int, note: Int?) {
        held.remove(pointer)?.let { old -> if (old !in held.values) listener?.onKeyUp(old) }
        if (note != null) {
            if (note !in held.values) listener?.onKeyDown(note)
            held[pointer] = note
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val w = whiteWidth()
        val pressed = held.values.toSet()
        paint.style = Paint.Style.FILL
        for (k in 0 until visibleWhiteKeys) {
            val white = startWhiteIndex + k
            rect.set(k * w, 0f, (k + 1) * w, height.toFloat())
            paint.color = if (whiteToMidi(white) in pressed) PRESSED else Color.WHITE
            canvas.drawRect(rect, paint)
            paint.color = Color.DKGRAY
            canvas.drawLine(rect.right, 0f, rect.right, height.toFloat(), paint)
            if (whiteToMidi(white) % 12 == 0) {
                paint.textSize = w / 3
                paint.textAlign = Paint.Align.CENTER
                canvas.drawText("C" + (whiteToMidi(white) / 12 - 1), rect.centerX(), height - w / 4, paint)
            }
        }
        for (k in -1 until visibleWhiteKeys) {
            val white = startWhiteIndex + k
            if (white < 0 || white + 1 >= WHITE_KEY_COUNT || !hasBlackAfter(white)) continue
            val center = (k + 1) * w
            rect.set(center - w * BLACK_WIDTH / 2, 0f, center + w * BLACK_WIDTH / 2, height * BLACK_HEIGHT)
            paint.color = if (whiteToMidi(white) + 1 in pressed) PRESSED else Color.BLACK
            canvas.drawRoundRect(rect, w / 10, w / 10, paint)
        }
    }

    companion object {
        /** White keys of an 88-key piano, A0 to C8. */
        const val WHITE_KEY_COUNT = 52
        private const val BLACK_WIDTH = 0.6f
        private const val BLACK_HEIGHT = 0.6f
        private val PRESSED = Color.rgb(144, 202, 249)
        private val WHITE_STEPS = intArrayOf(0, 2, 4, 5, 7, 9, 11)

        /** MIDI note of a white key; white key 0 is A0 (21), 2 is C1 (24), 23 is C4 (60). */
        @JvmStatic
        fun whiteToMidi(whiteIndex: Int): Int {
            val fromC0 = whiteIndex + 5 // A0 is the sixth white key counted from C0
            return 12 + 12 * (fromC0 / 7) + WHITE_STEPS[fromC0 % 7]
        }

        /** Whether a black key follows this white key (not after E or B, nor after C8). */
        @JvmStatic
        fun hasBlackAfter(whiteIndex: Int): Boolean {
            val step = whiteToMidi(whiteIndex) % 12
            return step != 4 && step != 11 && whiteIndex < WHITE_KEY_COUNT - 1
        }
    }
}
