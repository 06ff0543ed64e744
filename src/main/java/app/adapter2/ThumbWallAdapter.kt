/*
 * Loads each map's thumb entry, fit-centred, into the image of an ItemWallTwoBinding row through
 * DispatchAdapter.applyOptions. It shares that layout with ImgWallAdapter but reads thumb and adds
 * no resize suffix.
 */
package app.adapter2

import android.view.ViewGroup
import app.background.DispatchAdapter
import app.adapter.BaseBindingAdapter
import com.telrelin.toolbox.databinding.ItemWallTwoBinding

class ThumbWallAdapter(data: ArrayList<HashMap<String, Any?>>) : BaseBindingAdapter<HashMap<String, Any?>>(data) {
    override fun convert(vb: androidx.viewbinding.ViewBinding, element: HashMap<String, Any?>, position: Int, dataList: ArrayList<HashMap<String, Any?>>) {
        val context = getContext()
        // A missing thumb key turns into the text null, which becomes the load source.
        val request = com.bumptech.glide.Glide.with(context).load(element["thumb"].toString()).fitCenter()
        val binding = vb as ItemWallTwoBinding
        DispatchAdapter.applyOptions(true, request).into(binding.image)
    }

    override fun getBindingClass(parent: ViewGroup): Class<*> {
        return ItemWallTwoBinding::class.java
    }

    override fun getItemType(position: Int, element: HashMap<String, Any?>): Int {
        return 0
    }
}
