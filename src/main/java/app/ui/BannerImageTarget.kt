/*
 * Glide target that puts the loaded banner bitmap into the holder's own imageview1. It casts the
 * holder to BannerAdapter.BannerViewHolder, so any other holder type throws ClassCastException.
 */
package app.ui

import com.zhpan.bannerview.BaseViewHolder
import android.graphics.Bitmap
import androidx.appcompat.widget.AppCompatImageView
import com.velmetra.libs.pc368.ImageViewTarget

class BannerImageTarget(val holder : BaseViewHolder<HashMap<*, *>>, view: AppCompatImageView) : ImageViewTarget(view) {

    override fun setBitmap(bitmap: Bitmap) {
        (holder as BannerAdapter.BannerViewHolder).binding.imageview1.setImageBitmap(bitmap)
    }
}
