package app.comic

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.telrelin.toolbox.databinding.ItemBannerBinding
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions as GlideOptions
import com.velmetra.libs.pc368.ImageViewTarget

class BannerAdapter : r6.b_2<Any>() {

    /**
     * Each item is a HashMap. A missing title, subtitle or cover key becomes the text "null",
     * since toString is called on the null lookup.
     */
    override fun c(baseViewHolder: r6.c_2<Any>, o: Any?) {
        val map = o as HashMap<*, *>
        // Only holders created by d are bound.
        if (baseViewHolder is BannerViewHolder) {
            val itemBannerBinding = baseViewHolder.binding
            itemBannerBinding.title.text = map["title"].toString()
            itemBannerBinding.content.text = map["subtitle"].toString()
            val request: com.bumptech.glide.RequestBuilder<Bitmap> = com.bumptech.glide.Glide.with(itemBannerBinding.imageview1).asBitmap()
                .load(map["cover"].toString()).transition(GlideOptions.withCrossFade())
            request.into(ImageViewTarget(itemBannerBinding.imageview1))
            itemBannerBinding.root.setOnClickListener(BannerClickListener(map, 0))
        }
    }

    override fun d(view: View, viewGroup: ViewGroup): r6.c_2<Any> {
        val binding = ItemBannerBinding.bind(view)
        return BannerViewHolder(binding)
    }

    inner class BannerViewHolder(@JvmField val binding: ItemBannerBinding) : r6.c_2<Any>(binding.root)
}
