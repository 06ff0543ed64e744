/*
 * Image view target that, when a loaded bitmap arrives, stores it in the activity's bitmap field
 * and shows it in the activity's image view.
 */
package com.telrelin.toolbox.activity

import android.graphics.Bitmap
import com.google.android.material.imageview.ShapeableImageView
import com.velmetra.libs.pc368.ImageViewTarget

class SketchImageTarget(val activity: ImageSketchActivity, view: ShapeableImageView) : ImageViewTarget(view) {

    override fun setBitmap(bitmap: Bitmap) {
        activity.bitmap = bitmap
        val binding = activity.binding
        binding.image.setImageBitmap(bitmap)
    }
}
