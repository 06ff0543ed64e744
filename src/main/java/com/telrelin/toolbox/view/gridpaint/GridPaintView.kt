/*
 * A finger-drawing view that keeps an offscreen ARGB_8888 bitmap the size of the view and a shared
 * Paint for strokes. Each touch event goes to drawer together with the canvas that wraps that
 * bitmap. onDraw paints the bitmap first and then the drawer's current stroke. The color and width
 * setters change the one Paint instance and hand it to drawer again. onSizeChanged must run before
 * touches are accepted, because onTouchEvent returns false while canvas is still null.
 */
package com.telrelin.toolbox.view.gridpaint

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import com.velmetra.libs.pe812.CrossGridDrawable
import com.velmetra.libs.pe812.OvalTrailPath
import com.velmetra.libs.pe812.ImageSettings

class GridPaintView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    
    var bitmap: Bitmap? = null
    private var canvas: Canvas? = null
    private val paint: Paint
    val drawer: OvalTrailPath
    var moved = false
    private var writeListener: WriteListener? = null
    private var width = 0
    private var height = 0

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null) // Bitmap模式使用软件层
        
        drawer = OvalTrailPath()
        paint = Paint().apply {
            color = ImageSettings.primaryColor
            // 15dp is converted to pixels and truncated to a whole number by toInt; at density
            // 2.75 that gives 41.25, stored as 41f.
            strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                15f,
                context.resources.displayMetrics
            ).toInt().toFloat()
            style = Paint.Style.STROKE
            alpha = 255
            isAntiAlias = true
            strokeMiter = 1F
        }
        // drawer gets this same Paint instance, so later changes to paint also need a fresh
        // setPaint call, as the setters below make.
        drawer.setPaint(paint)
    }

    override fun onDraw(canvas: Canvas) {
        bitmap?.let {
            // Drawing a bitmap uses only the paint's alpha, so a color with alpha below 255 passed
            // to setPaintColor also makes the stored bitmap translucent.
            canvas.drawBitmap(it, 0f, 0f, paint)
        }
        // This comes after the bitmap so that the stroke in progress is drawn on top of what is
        // already stored.
        drawer.drawStroke(canvas)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A zero size is skipped because createBitmap throws for a zero width or height.
        if (w > 0 && h > 0) {
            width = w
            height = h
            bitmap?.let {
                // The old bitmap and its contents are discarded on every resize; nothing is copied
                // into the new one.
                it.recycle()
                bitmap = null
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            canvas = Canvas(bitmap!!)
            canvas!!.drawColor(Color.TRANSPARENT)
            
            // 🎯 绘制十字网格背景
            background = CrossGridDrawable(width, height, Color.WHITE)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Until the first size change there is no canvas, so the gesture is not consumed and the
        // rest of its events are not delivered.
        val c = canvas ?: return false
        drawer.onTouchEvent(event, c)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {}
            // Once set to true by a move, this flag stays true; nothing in this class sets it back
            // to false.
            MotionEvent.ACTION_MOVE -> moved = true
            MotionEvent.ACTION_UP -> {
                writeListener?.let { System.currentTimeMillis() }
            }
            MotionEvent.ACTION_CANCEL -> {
                writeListener?.let { System.currentTimeMillis() }
            }
        }
        // The view redraws after every event so the stroke follows the finger.
        invalidate()
        return true
    }

    fun setPaintColor(color: Int) {
        paint?.let {
            it.color = color
            drawer.setPaint(it)
            invalidate()
        }
    }

    fun setPaintWidth(widthDp: Int) {
        paint?.let {
            // The value is truncated like the initial width; for example, 3dp at density 1.5 gives
            // 4.5, stored as 4.
            val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp.toFloat(), context.resources.displayMetrics).toInt()
            it.strokeWidth = px.toFloat()
            drawer.setPaint(it)
            invalidate()
        }
    }

    fun setWriteListener(writeListener: WriteListener?) {
        this.writeListener = writeListener
    }

    /**
     * Declares no members; it is only stored by setWriteListener.
     */
    interface WriteListener
}
