package com.telrelin.toolbox.view.drawboard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.velmetra.libs.drawing.DrawPen
import com.velmetra.libs.drawing.Element2

/**
 * 简易画板：每一笔为一个 [DrawPen]（模式 1 曲线、3/4/5 形状、6 直线、9 橡皮擦、10 马赛克），画在缓存画布上；
 * 支持撤销、重做、清空，[resultBitmap] 为白底合成图。
 */
class DrawBoardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : View(context, attributeSet) {

    /** Background layer (white) and its canvas. */
    var bitmap: Bitmap? = null
    var bitmapCanvas: Canvas? = null
    /** Stroke layer and its canvas; undo clears it and replays [drawItems]. */
    var cacheBitmap: Bitmap? = null
    var cacheCanvas: Canvas? = null

    /** Finished strokes, oldest first. */
    var drawItems: MutableList<Element2>? = ArrayList()
    /** Same list as [drawItems], under the name the clear action uses. */
    val strokeList: MutableList<Element2>? get() = drawItems
    /** Undone strokes, for redo. */
    var undoStack: MutableList<Element2>? = ArrayList()
    var currentPen: DrawPen? = null
    var currentPath: Path? = null

    private var drawMode = 1
    private var paintColor = Color.BLACK
    private var lineStrokeWidth = 6
    private var mosaicStrokeWidth = 6
    private var eraserStrokeWidth = 6

    fun setDrawMode(mode: Int) {
        drawMode = mode
    }

    fun setPaintColor(color: Int) {
        paintColor = color
    }

    fun setLineStrokeWidth(width: Int) {
        lineStrokeWidth = width
    }

    fun setMosaicStrokeWidth(width: Int) {
        mosaicStrokeWidth = width
    }

    fun setEraserStrokeWidth(width: Int) {
        eraserStrokeWidth = width
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || h <= 0) return
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
            bitmapCanvas = Canvas(it).apply { drawColor(Color.WHITE) }
        }
        cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { cacheCanvas = Canvas(it) }
        redraw()
    }

    private fun density() = resources.displayMetrics.density

    private fun newPaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = paintColor
        when (drawMode) {
            9 -> {
                strokeWidth = eraserStrokeWidth * density()
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }
            10 -> {
                strokeWidth = mosaicStrokeWidth * density() * 3
                mosaicShader()?.let { shader = it }
            }
            else -> strokeWidth = lineStrokeWidth * density()
        }
    }

    /** Pixelated copy of the picture so far, in 16 px cells, painted through the mosaic stroke. */
    private fun mosaicShader(): Shader? {
        val picture = resultBitmap ?: return null
        val cell = (16 * density()).toInt().coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(picture, (picture.width / cell).coerceAtLeast(1), (picture.height / cell).coerceAtLeast(1), false)
        val big = Bitmap.createScaledBitmap(small, picture.width, picture.height, false)
        return BitmapShader(big, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val canvas = cacheCanvas ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val pen = DrawPen()
                pen.setMode(drawMode)
                pen.setPaint(newPaint())
                pen.start(event.x, event.y)
                currentPen = pen
                currentPath = pen.path
            }
            MotionEvent.ACTION_MOVE -> {
                val pen = currentPen ?: return true
                pen.move(event.x, event.y)
                // Freehand strokes go straight onto the layer; shapes are previewed in onDraw.
                if (pen.mode == 1 || pen.mode == 9 || pen.mode == 10) {
                    canvas.drawPath(pen.path, pen.paint)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val pen = currentPen ?: return true
                pen.end()
                pen.draw(canvas)
                drawItems?.add(pen)
                // A new stroke drops what was undone.
                undoStack?.clear()
                currentPen = null
                currentPath = null
            }
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        cacheBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        val pen = currentPen
        if (pen != null && pen.mode != 1 && pen.mode != 9 && pen.mode != 10) {
            pen.draw(canvas)
        }
    }

    /** Clears the stroke layer and replays every finished stroke. */
    private fun redraw() {
        val canvas = cacheCanvas ?: return
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        drawItems?.forEach { if (it is DrawPen) it.draw(canvas) }
        invalidate()
    }

    fun undo() {
        val items = drawItems ?: return
        if (items.isEmpty()) return
        undoStack?.add(items.removeAt(items.size - 1))
        redraw()
    }

    fun redo() {
        val stack = undoStack ?: return
        if (stack.isEmpty()) return
        drawItems?.add(stack.removeAt(stack.size - 1))
        redraw()
    }

    fun reset() {
        drawItems?.clear()
        undoStack?.clear()
        currentPen = null
        currentPath = null
        redraw()
    }

    /** The picture on a white background, or null before the view is laid out. */
    val resultBitmap: Bitmap?
        get() {
            val w = width
            val h = height
            if (w <= 0 || h <= 0) return null
            val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.drawColor(Color.WHITE)
            bitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
            cacheBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
            return result
        }
}
