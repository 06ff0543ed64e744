package com.telrelin.toolbox.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

/**
 * 画出举牌的小人：上方为写着文字的牌子，下方为举牌的人物。给了 [setBitmap] 时以该图作人物，否则画一个简笔小人。
 */
class VillainBitmapBuilder {

    private var figure: Bitmap? = null
    private var builder = VillainUtil.Builder()

    fun setBitmap(bitmap: Bitmap?): VillainBitmapBuilder {
        figure = bitmap
        return this
    }

    fun setBuilder(builder: VillainUtil.Builder): VillainBitmapBuilder {
        this.builder = builder
        return this
    }

    fun create(): Bitmap {
        val b = builder
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = b.textColor
            textSize = b.textSize
            isFakeBoldText = true
        }
        val textWidth = b.signWidth - b.padding * 2
        val layout = StaticLayout.Builder.obtain(b.text, 0, b.text.length, textPaint, textWidth)
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .build()
        val signHeight = layout.height + b.padding * 2
        val margin = b.padding
        val stroke = b.signWidth / 80f

        // The figure is scaled to half the sign's width, or drawn as a stick figure of that size.
        val figureWidth = b.signWidth / 2
        val image = figure
        val figureHeight = if (image != null) image.height * figureWidth / image.width.coerceAtLeast(1) else figureWidth * 2
        val stickHeight = b.signWidth / 6

        val width = b.signWidth + margin * 2
        val height = margin + signHeight + stickHeight + figureHeight + margin
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(b.backgroundColor)

        val line = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = b.lineColor
            style = Paint.Style.STROKE
            strokeWidth = stroke
            strokeCap = Paint.Cap.ROUND
        }
        val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = b.signColor }

        // Sign with the text
        val sign = RectF(margin.toFloat(), margin.toFloat(), (margin + b.signWidth).toFloat(), (margin + signHeight).toFloat())
        canvas.drawRect(sign, fill)
        canvas.drawRect(sign, line)
        canvas.save()
        canvas.translate((margin + b.padding).toFloat(), (margin + b.padding).toFloat())
        layout.draw(canvas)
        canvas.restore()

        // Two sticks from the sign down to the figure's hands
        val cx = width / 2f
        val handY = sign.bottom + stickHeight
        val handLeft = cx - figureWidth / 3f
        val handRight = cx + figureWidth / 3f
        canvas.drawLine(handLeft, sign.bottom, handLeft, handY, line)
        canvas.drawLine(handRight, sign.bottom, handRight, handY, line)

        val top = handY
        if (image != null) {
            val dst = RectF(cx - figureWidth / 2f, top, cx + figureWidth / 2f, top + figureHeight)
            canvas.drawBitmap(image, null, dst, Paint(Paint.FILTER_BITMAP_FLAG))
        } else {
            // Stick figure: arms up to the sticks, head, body, legs
            val headR = figureWidth / 6f
            val headY = top + headR * 1.6f
            val neckY = headY + headR
            val hipY = neckY + figureHeight * 0.35f
            val footY = top + figureHeight.toFloat()
            canvas.drawCircle(cx, headY, headR, line)
            canvas.drawLine(cx, neckY + headR * 0.4f, handLeft, handY, line)
            canvas.drawLine(cx, neckY + headR * 0.4f, handRight, handY, line)
            canvas.drawLine(cx, neckY, cx, hipY, line)
            canvas.drawLine(cx, hipY, cx - figureWidth / 4f, footY, line)
            canvas.drawLine(cx, hipY, cx + figureWidth / 4f, footY, line)
        }
        return result
    }
}
