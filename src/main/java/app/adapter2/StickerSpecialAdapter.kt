/*
 * Binds a special-sticker row: the title text, plus two centre-cropped Glide images passed through
 * DispatchAdapter.applyOptions, with the imageUrl entry going into the main picture and the icon
 * entry into the header.
 */
package app.adapter2

import android.view.ViewGroup
import app.background.DispatchAdapter
import app.adapter.BaseBindingAdapter
import com.telrelin.toolbox.databinding.ItemStickerSpecialBinding

class StickerSpecialAdapter(dataList: ArrayList<HashMap<String, Any?>>) : BaseBindingAdapter<HashMap<String, Any?>>(dataList) {
    override fun convert(
        viewBinding: androidx.viewbinding.ViewBinding,
        element: HashMap<String, Any?>,
        position: Int,
        dataList: ArrayList<HashMap<String, Any?>>
    ) {
        val binding = viewBinding as ItemStickerSpecialBinding
        // toString is applied to the nullable values, so missing keys become the text null, both
        // here and as image sources below.
        binding.title.text = element["title"].toString()
        val context = getContext()
        val imageRequest = com.bumptech.glide.Glide.with(context).load(element["imageUrl"].toString()).centerCrop()
        DispatchAdapter.applyOptions(true, imageRequest).into(binding.imageview1)
        val iconContext = getContext()
        // The header uses its own request, built and started separately from the main picture's.
        val iconRequest = com.bumptech.glide.Glide.with(iconContext).load(element["icon"].toString()).centerCrop()
        DispatchAdapter.applyOptions(true, iconRequest).into(binding.header)
    }

    override fun getBindingClass(parent: ViewGroup): Class<*> {
        return ItemStickerSpecialBinding::class.java
    }

    override fun getItemType(position: Int, element: HashMap<String, Any?>): Int {
        return 0
    }
}
