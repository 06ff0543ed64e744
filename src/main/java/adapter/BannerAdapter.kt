/*
 * Binds banner entries to views inflated from the banner item layout, where each entry is a map
 * with title, subtitle and cover keys. The base adapter passes a view to createHolder, which wraps
 * that view's binding in a BannerViewHolder. bindData then reads the binding to fill the texts,
 * load the cover and attach the click handler.
 */
package adapter

import android.view.View
import android.view.ViewGroup
import app.banner.BannerBaseAdapter
import app.banner.BannerBaseHolder
import app.comic.ComicClickListener
import com.velmetra.libs.pc368.ImageViewTarget
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions as GlideOptions
import com.bumptech.glide.Glide
import com.telrelin.toolbox.databinding.ItemBannerBinding

/** 轮播适配器 */
class BannerAdapter : BannerBaseAdapter<Any?>() {

    /** 创建ViewHolder */
    public override fun createHolder(view: View, viewGroup: ViewGroup): BannerBaseHolder<Any?> {
        val binding: ItemBannerBinding = ItemBannerBinding.bind(view)
        return BannerViewHolder(binding)
    }

    /** 绑定数据 */
    public override fun bindData(holder: BannerBaseHolder<Any?>, data: Any?) {
        // The cast throws if an entry is not a HashMap, and that includes null. A missing key
        // reaches toString as null, so the view shows the text "null".
        val map = data as HashMap<String?, Any?>
        if (holder is BannerViewHolder) {
            val binding: ItemBannerBinding = holder.binding
            binding.title.setText(map.get("title").toString())
            binding.content.setText(map.get("subtitle").toString())
            val req =
                    Glide.with(binding.imageview1)
                            .asBitmap()
                            .load(map.get("cover").toString())
                            .transition(GlideOptions.withCrossFade())
            req.into(ImageViewTarget(binding.imageview1))
            // The whole item root takes the click, and the handler receives the same map and the
            // constant 1.
            binding.getRoot().setOnClickListener(ComicClickListener(map, 1))
        }
    }

    inner class BannerViewHolder : BannerBaseHolder<Any?> {

        val binding: ItemBannerBinding

        constructor(binding: ItemBannerBinding) : super(binding.getRoot()) {
            this.binding = binding
        }
    }
}
