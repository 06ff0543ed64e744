/*
 * An image-view target that places a delivered bitmap into imageview1 of the row binding, casting
 * that binding according to kind.
 */
package app.adapter2

import android.graphics.Bitmap
import com.google.android.material.imageview.ShapeableImageView
import com.velmetra.libs.pc368.ImageViewTarget
import com.telrelin.toolbox.databinding.ItemHemaListBinding
import com.telrelin.toolbox.databinding.ItemImageOneVBinding

class ImageBitmapTarget(
    private val binding: androidx.viewbinding.ViewBinding,
    view: ShapeableImageView,
    private val kind: Int
) : ImageViewTarget(view) {

    override fun setBitmap(bitmap: Bitmap) {
        when (kind) {
            // A kind of 0 expects an ItemImageOneVBinding, and every other value expects an
            // ItemHemaListBinding; a binding of the wrong type throws ClassCastException.
            0 -> (binding as ItemImageOneVBinding).imageview1.setImageBitmap(bitmap)
            else -> (binding as ItemHemaListBinding).imageview1.setImageBitmap(bitmap)
        }
    }
}
