/*
 * Binds banner pages from HashMap entries. Each map supplies a title, a subtitle and a cover URL;
 * Glide loads the cover as a bitmap with a cross-fade, and a click on the page hands the same map
 * to BannerClickListener. Views come from item_banner through the ItemBannerBinding held by the
 * inner view holder.
 */
package app.comic

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.telrelin.toolbox.databinding.ItemBannerBinding
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.velmetra.libs.pc368.ImageViewTarget

class BannerAdapter : com.zhpan.bannerview.BaseBannerAdapter<Any>() {

    override fun bindData(baseViewHolder: com.zhpan.bannerview.BaseViewHolder<Any>, o: Any, position: Int, pageSize: Int) {
        val map = o as HashMap<*, *>
        // Holders made by createViewHolder are always BannerViewHolder, so this check only skips
        // holders from elsewhere.
        if (baseViewHolder is BannerViewHolder) {
            val itemBannerBinding = baseViewHolder.binding
            // A missing key yields the text "null", because toString is called on the nullable
            // lookup.
            itemBannerBinding.title.text = map["title"].toString()
            itemBannerBinding.content.text = map["subtitle"].toString()
            val request: com.bumptech.glide.RequestBuilder<Bitmap> = com.bumptech.glide.Glide.with(itemBannerBinding.imageview1).asBitmap()
                .load(map["cover"].toString()).transition(BitmapTransitionOptions.withCrossFade())
            request.into(ImageViewTarget(itemBannerBinding.imageview1))
            itemBannerBinding.root.setOnClickListener(BannerClickListener(map, 0))
        }
    }

    override fun getLayoutId(viewType: Int): Int = com.telrelin.toolbox.R.layout.item_banner

    override fun createViewHolder(viewGroup: ViewGroup, view: View, viewType: Int): com.zhpan.bannerview.BaseViewHolder<Any> {
        val binding = ItemBannerBinding.bind(view)
        return BannerViewHolder(binding)
    }

    inner class BannerViewHolder(@JvmField val binding: ItemBannerBinding) : com.zhpan.bannerview.BaseViewHolder<Any>(binding.root)
}
