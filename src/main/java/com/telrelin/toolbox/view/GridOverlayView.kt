package com.telrelin.toolbox.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Dashed white lines, 15 px on and 10 px off, drawn inside gridBounds.
 */
class GridOverlayView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val gridBounds = RectF()
    private var columns = 3
    private var rows = 3
    private val gridPaint: Paint

    init {
        gridPaint = Paint().apply {
            setColor(-1)
            setStyle(Paint.Style.STROKE)
            setStrokeWidth(3.0f)
            setPathEffect(DashPathEffect(floatArrayOf(15.0f, 10.0f), 0.0f))
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The caller fills in gridBounds. Changing it does not invalidate the view; only setGrid
        // does.
        if (gridBounds.isEmpty) {
            return
        }
        // A count of 1 or less in either direction suppresses the whole grid.
        if (columns <= 1 || rows <= 1) {
            return
        }
        val width = gridBounds.width()
        val height = gridBounds.height()
        val left = gridBounds.left
        val top = gridBounds.top
        // The width is split by rows: 3 rows over 300 px gives vertical lines at 100 and 200.
        val cellWidth = width / rows.toFloat()
        var i = 1
        while (i < rows) {
            canvas.drawLine((cellWidth * i) + left, top, (cellWidth * i) + left, top + height, gridPaint)
            i++
        }
        val cellHeight = height / columns.toFloat()
        for (j in 1 until columns) {
            canvas.drawLine(left, (cellHeight * j) + top, left + width, (cellHeight * j) + top, gridPaint)
        }
    }

    fun setGrid(columnCount: Int, rowCount: Int) {
        columns = columnCount
        rows = rowCount
        invalidate()
    }

    /**
     * Cuts [bitmap] along the same lines the overlay draws (width split by rows, height by
     * columns), left to right and top to bottom. Empty when a tile would be under 1 px.
     */
    fun getCroppedTiles(bitmap: Bitmap): List<Bitmap> {
        if (columns < 1 || rows < 1) return emptyList()
        val tileWidth = bitmap.width / rows
        val tileHeight = bitmap.height / columns
        if (tileWidth < 1 || tileHeight < 1) return emptyList()
        val tiles = ArrayList<Bitmap>(rows * columns)
        for (y in 0 until columns) {
            for (x in 0 until rows) {
                tiles.add(Bitmap.createBitmap(bitmap, x * tileWidth, y * tileHeight, tileWidth, tileHeight))
            }
        }
        return tiles
    }
}
