/*
 * Shows an optional picture scaled to fit and centred, with a text watermark tiled over it at an
 * angle in staggered rows. onDraw draws the picture and then, if text is set, rotates the canvas
 * about the view centre. It repeats the text on a grid wide enough to cover the view's diagonal,
 * clipped to the picture's rectangle when there is one. The setWatermark methods and setBackground
 * calls store a value and redraw; textColor, textSize and textAlpha can also be set directly,
 * which does not redraw.
 */
package com.telrelin.toolbox.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import kotlin.math.min
import kotlin.math.sqrt

class WatermarkView : View {

    private lateinit var textPaint: Paint
    lateinit var bitmapPaint: Paint

    private var backgroundBitmap: Bitmap? = null // 背景图

    private var text: String = ""

    var textColor: Int = Color.WHITE

    var textSize: Float = 20f

    var textAlpha: Int = 255

    private var rotationDegrees: Float = -30f

    private var verticalSpacingFactor: Float = 3f  // 行间距系数（默认3倍文字大小）
    private var horizontalSpacingFactor: Float = 3f // 列间距系数（默认3倍文字大小）

    constructor(context: Context) : super(context) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaints()
    }

    fun initPaints() {
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
        }
        bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val totalWidth = width
        val totalHeight = height
        // Nothing is drawn before layout gives the view a size.
        if (totalWidth == 0 || totalHeight == 0) return

        val totalW = totalWidth.toFloat()
        val totalH = totalHeight.toFloat()

        // 1. 绘制背景图（可选）
        var bitmapWidth = totalW
        var bitmapHeight = totalH
        var offsetX = 0f
        var offsetY = 0f
        val scale: Float
        val currentTxt = backgroundBitmap
        if (currentTxt != null) {
            val w = currentTxt.width.toFloat()
            val h = currentTxt.height.toFloat()
            val scaleX = totalW / w
            val scaleY = totalH / h
            // Uses the smaller ratio so the whole picture fits. Example: a 2000x1000 picture in a
            // 1080x1920 view gives scale 0.54, a 1080x540 image, and offsetY (1920 - 540) / 2 =
            // 690.
            scale = min(scaleX, scaleY)

            bitmapWidth = w * scale
            bitmapHeight = h * scale
            offsetX = (totalW - bitmapWidth) / 2
            offsetY = (totalH - bitmapHeight) / 2

            // 应用缩放和位移
            canvas.save()
            canvas.translate(offsetX, offsetY)
            canvas.scale(scale, scale)
            canvas.drawBitmap(currentTxt, 0f, 0f, bitmapPaint)
            canvas.restore()
        }

        // 2. 绘制水印文字（在背景图上）
        if (text.isEmpty()) return
        textPaint.color = textColor
        textPaint.textSize = textSize
        // Alpha is set after the colour because setting a Paint's colour also replaces its alpha.
        textPaint.alpha = textAlpha

        val bounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, bounds)
        // 计算文字的总宽度和高度
        val textWidth = bounds.width().toFloat()
        val textHeight = bounds.height().toFloat()

        // The gap between tiles is the measured text box plus textSize times the factor; with
        // textSize 20 and factor 3, 60 px is added to the text width.
        val horizontalSpacing = textWidth + textSize * horizontalSpacingFactor
        val verticalSpacing = textHeight + textSize * verticalSpacingFactor


        canvas.save()

        // 仅在背景图区域绘制水印 (限制水印范围)
        if (backgroundBitmap != null) {
            // The clip is set before the rotation, so it stays the picture's upright rectangle
            // while the text inside it is turned.
            canvas.clipRect(offsetX, offsetY, offsetX + bitmapWidth, offsetY + bitmapHeight)
        }

        // 关键：围绕 View 中心进行一次整体旋转
        val centerX = totalW / 2f
        val centerY = totalH / 2f
        canvas.rotate(rotationDegrees, centerX, centerY)

        // 计算需要覆盖的水平和垂直范围（基于旋转后的对角线长度）
        val diagonal = sqrt(
            (totalWidth * totalWidth + totalHeight * totalHeight).toDouble()
        ).toFloat()
        // Tiles cover a square whose side is the view's diagonal plus one spacing on each side, so
        // no corner is left bare at any angle; a 300x400 view gives a diagonal of 500 and a half
        // of 250.
        val halfDiag = diagonal / 2

        // 起始整体坐标（旋转后的坐标系）
        val startX = centerX - halfDiag - horizontalSpacing
        val startY = centerY - halfDiag - verticalSpacing

        // 结束整体坐标（保证覆盖完整屏幕）
        val endX = centerX + halfDiag + horizontalSpacing
        val endY = centerY + halfDiag + verticalSpacing

        // 行交错偏移（奇数行偏移横向间距的一半）
        var row = 0
        var y = startY
        while (y <= endY) {
            // 奇数行偏移半个水平间距，制造错开效果
            val offset = if (row % 2 == 0) 0f else horizontalSpacing / 2
            var x = startX + offset
            while (x <= endX) {
                canvas.drawText(text, x, y, textPaint)
                x += horizontalSpacing
            }
            y += verticalSpacing
            row++
        }

        // 还原画布（清除旋转）
        canvas.restore()
    }

    fun setBackgroundBitmap(bitmap: Bitmap?) {
        backgroundBitmap = bitmap
        invalidate()
    }

    fun setBackgroundUri(uri: Uri?) {
        if (uri == null) {
            backgroundBitmap = null
            invalidate()
            return
        }
        try {
            context.contentResolver.openInputStream(uri).use { inputStream ->
                val safeBitmap = inputStream?.let { BitmapFactory.decodeStream(it) }
                if (safeBitmap != null) {
                    backgroundBitmap = safeBitmap
                    invalidate()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The picture under the watermark and the watermark's settings, as the save step reads them. */
    val sourceBitmap: Bitmap? get() = backgroundBitmap
    val watermarkText: String get() = text
    /**
     * Both return the spacing factors, not pixel distances.
     */
    val horizontalGap: Float get() = horizontalSpacingFactor
    val verticalGap: Float get() = verticalSpacingFactor
    val angle: Float get() = rotationDegrees

    /** The settings as properties (the screen sets the sliders' starting values through them). */
    var watermarkAlpha: Int
        get() = textAlpha
        /**
         * The setters take another JVM name because the default setter name would clash with the
         * setWatermarkAlpha, setWatermarkRotation and setWatermarkSize methods below. The setters
         * call those methods, so the view redraws.
         */
        @JvmName("assignWatermarkAlpha") set(value) = setWatermarkAlpha(value)
    var watermarkRotation: Float
        get() = rotationDegrees
        @JvmName("assignWatermarkRotation") set(value) = setWatermarkRotation(value)
    var watermarkSize: Float
        get() = textSize
        @JvmName("assignWatermarkSize") set(value) = setWatermarkSize(value)

    fun setWatermarkAlpha(watermarkAlpha: Int) {
        this.textAlpha = watermarkAlpha
        invalidate()
    }

    fun setWatermarkColor(watermarkColor: Int) {
        this.textColor = watermarkColor
        invalidate()
    }

    fun setWatermarkRotation(watermarkRotation: Float) {
        this.rotationDegrees = watermarkRotation
        invalidate()
    }

    fun setWatermarkSize(watermarkSize: Float) {
        this.textSize = watermarkSize
        invalidate()
    }

    fun setWatermarkSpacingFactors(horizontalFactor: Float, verticalFactor: Float) {
        this.horizontalSpacingFactor = horizontalFactor
        this.verticalSpacingFactor = verticalFactor
        invalidate()
    }

    fun setWatermarkText(str: String) {
        this.text = str
        invalidate()
    }
}
