/*
 * Adjusts an ImageDecoder once the image header has been read. Mode 0 passes the decoder to
 * TextMeasureHelper. Any other mode picks a power-of-two sample size from the image's longer side
 * so that side decodes no larger than 2048 pixels.
 */
package com.telrelin.toolbox.activity

import android.graphics.ImageDecoder
import measure.TextMeasureHelper

class HeaderDecodedListener(val mode: Int) : ImageDecoder.OnHeaderDecodedListener {

    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        when (mode) {
            0 -> {
                TextMeasureHelper.configureDecoder(decoder)
            }
            else -> {
                val imageSize = info.size
                val imageWidth = imageSize.width
                val imageHeight = imageSize.height
                val bitmapSize = if (imageWidth < imageHeight) imageHeight else imageWidth
                // 采样率按 2 的倍数增大，直到长边不超过 2048
                var sampleSize = 1
                // For example, a 5000-pixel long side gives 5000/1=5000, then 5000/2=2500, then
                // 5000/4=1250, so sampleSize ends at 4; a side of 2048 or less keeps 1.
                while (bitmapSize / sampleSize > 2048) {
                    sampleSize *= 2
                }
                decoder.setTargetSampleSize(sampleSize)
            }
        }
    }
}
