/*
 * A wall grid adapter that loads each map's thumb URL with imageView2/3/h/360 appended,
 * fit-centred through DispatchAdapter.applyOptions, into an ItemWallThreeBinding row.
 */
package app.adapter2

import android.view.ViewGroup
import app.background.DispatchAdapter
import app.adapter.BaseBindingAdapter
import com.telrelin.toolbox.databinding.ItemWallThreeBinding

class ThumbResizeWallAdapter(list: ArrayList<HashMap<String, Any?>>) : BaseBindingAdapter<HashMap<String, Any?>>(list) {
    override fun convert(vb: androidx.viewbinding.ViewBinding, element: HashMap<String, Any?>, position: Int, dataList: ArrayList<HashMap<String, Any?>>) {
        val context = getContext()
        // The suffix starts with &, so it expects the thumb URL to already carry a query string.
        // For example, x.jpg?a=1 becomes x.jpg?a=1&imageView2/3/h/360.
        val request = com.bumptech.glide.Glide.with(context).load(element["thumb"].toString() + "&imageView2/3/h/360").fitCenter()
        val binding = vb as ItemWallThreeBinding
        DispatchAdapter.applyOptions(true, request).into(binding.image)
    }

    override fun getBindingClass(parent: ViewGroup): Class<*> {
        return ItemWallThreeBinding::class.java
    }

    override fun getItemType(position: Int, element: HashMap<String, Any?>): Int {
        return 0
    }
}
