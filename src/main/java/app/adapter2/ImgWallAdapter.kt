/*
 * A wall grid adapter that loads each map's img entry, fit-centred, into the row image through
 * DispatchAdapter.applyOptions; every row uses ItemWallTwoBinding and view type 0.
 */
package app.adapter2

import android.view.ViewGroup
import app.background.DispatchAdapter
import app.adapter.BaseBindingAdapter
import com.telrelin.toolbox.databinding.ItemWallTwoBinding

class ImgWallAdapter(data: ArrayList<HashMap<String, Any?>>) : BaseBindingAdapter<HashMap<String, Any?>>(data) {
    override fun convert(
        vb: androidx.viewbinding.ViewBinding,
        element: HashMap<String, Any?>,
        position: Int,
        dataList: ArrayList<HashMap<String, Any?>>
    ) {
        val context = getContext()
        // A missing img key turns into the text null, which is handed to Glide as the source.
        val request = com.bumptech.glide.Glide.with(context).load(element["img"].toString()).fitCenter()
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
