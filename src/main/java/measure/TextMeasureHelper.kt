package measure

import android.graphics.ImageDecoder

/**
 * The decoder set-up that HeaderDecodedListener's mode 0 hands on to: the header callback that
 * JiugonggeActivity.loadImage passes to ImageDecoder.decodeBitmap, which asks for an immutable
 * bitmap.
 */
object TextMeasureHelper {
    @JvmStatic
    fun configureDecoder(decoder: ImageDecoder) {
        decoder.isMutableRequired = false
    }
}
