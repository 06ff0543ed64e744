/*
 * Binds banner pages, each a HashMap, into the item_banner layout. getLayoutId supplies the
 * layout, createViewHolder wraps it in BannerViewHolder, and bindData fills in the text, the image
 * and the click handler.
 */
package app.ui

import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.click.ClickHandler2
import com.bumptech.glide.Glide
import com.telrelin.toolbox.databinding.ItemBannerBinding
import android.view.View
import android.view.ViewGroup

class BannerAdapter : BaseBannerAdapter<HashMap<*, *>>()  {

    class BannerViewHolder(val binding: ItemBannerBinding) : BaseViewHolder<HashMap<*, *>>(binding.root)

    override fun bindData(baseViewHolder: BaseViewHolder<HashMap<*, *>>, item: HashMap<*, *>?, position: Int, pageSize: Int) {
        /**
         * A null item throws a NullPointerException here.
         */
        item!!
        /**
         * Only BannerViewHolder has the binding, so other holder types are left untouched.
         */
        if(baseViewHolder is BannerAdapter.BannerViewHolder){

            // A missing title or subtitle shows as empty text.
            baseViewHolder.binding.title.text = (item["title"] ?: "").toString()
            baseViewHolder.binding.content.text = (item["subtitle"] ?: "").toString()

            // The cover value is turned into text with toString, so a missing key gives the string
            // "null" as the load source.
            val req = Glide.with(baseViewHolder.binding.imageview1).asBitmap()
                    .load(item["cover"].toString())
                    .transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade())

            req.into(BannerImageTarget(baseViewHolder, baseViewHolder.binding.imageview1))


            // The click handler receives the whole item map.
            baseViewHolder.binding.root.setOnClickListener(ClickHandler2(13, item))
        }
    }

    override fun createViewHolder(viewGroup: ViewGroup, view: View, viewType: Int): BaseViewHolder<HashMap<*, *>> {
        val binding = ItemBannerBinding.bind(view)
        return BannerViewHolder(binding)
    }

    /** Every page inflates the banner item layout that createViewHolder binds. */
    override fun getLayoutId(viewType: Int): Int = com.telrelin.toolbox.R.layout.item_banner
}
