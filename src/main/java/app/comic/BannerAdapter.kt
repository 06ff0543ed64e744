package app.comic

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.telrelin.toolbox.databinding.ItemBannerBinding
import a4.ImageConstants
import O3.GlideOptions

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
            val request: com.bumptech.glide.j_2<Bitmap> = com.bumptech.glide.b_2.e(itemBannerBinding.imageview1).b()
                .I(map["cover"].toString()).J(GlideOptions.b())
            request.G(ImageViewTarget(itemBannerBinding.imageview1), null, request, ImageConstants.a)
            itemBannerBinding.root.setOnClickListener(BannerClickListener(map, 0))
        }
    }

    override fun d(view: View, viewGroup: ViewGroup): r6.c_2<Any> {
        val binding = ItemBannerBinding.bind(view)
        return BannerViewHolder(binding)
    }

    inner class BannerViewHolder(@JvmField val binding: ItemBannerBinding) : r6.c_2<Any>(binding.root)
}
