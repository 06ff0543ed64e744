/*
 * Shows one sticker image per map, loaded centre-cropped with Glide, passed through
 * DispatchAdapter.applyOptions and loaded into the row image.
 */
package app.adapter2

import android.view.ViewGroup
import app.background.DispatchAdapter
import app.adapter.BaseBindingAdapter
import com.telrelin.toolbox.databinding.ItemImageStickerBinding

class ImageStickerAdapter(data: ArrayList<HashMap<String, Any?>>) : BaseBindingAdapter<HashMap<String, Any?>>(data) {
    override fun convert(
        vb: androidx.viewbinding.ViewBinding,
        element: HashMap<String, Any?>,
        position: Int,
        dataList: ArrayList<HashMap<String, Any?>>
    ) {
        val binding = vb as ItemImageStickerBinding
        // containsKey checks whether the key is present, not its value, so a comid mapped to null
        // is still chosen over imgurl. Only maps without a comid key fall back to imgurl.
        val it = if (element.containsKey("comid")) {
            val context = getContext()
            com.bumptech.glide.Glide.with(context).load(element["comid"].toString()).centerCrop()
        } else {
            val context = getContext()
            com.bumptech.glide.Glide.with(context).load(element["imgurl"].toString()).centerCrop()
        }
        DispatchAdapter.applyOptions(true, it).into(binding.image)
    }

    override fun getBindingClass(parent: ViewGroup): Class<*> {
        return ItemImageStickerBinding::class.java
    }

    override fun getItemType(position: Int, element: HashMap<String, Any?>): Int {
        return 0
    }
}
