/*
 * Shows each string in the list as an image: the string is Glide's load source, centre-cropped,
 * passed through DispatchAdapter.applyOptions and loaded into the row's image view.
 */
package app.adapter2

import android.view.ViewGroup
import app.background.DispatchAdapter
import app.adapter.BaseBindingAdapter
import com.telrelin.toolbox.databinding.ItemApkDetailBinding

class ApkDetailAdapter(dataList: ArrayList<String>) : BaseBindingAdapter<String>(dataList) {
    override fun convert(viewBinding: androidx.viewbinding.ViewBinding, element: String, position: Int, dataList: ArrayList<String>) {
        val context = getContext()
        val b = com.bumptech.glide.Glide.with(context).load(element).centerCrop()
        // The cast assumes the row was inflated from the class returned by getBindingClass; any
        // other binding throws ClassCastException.
        val binding = viewBinding as ItemApkDetailBinding
        DispatchAdapter.applyOptions(true,b).into(binding.image)
    }

    override fun getBindingClass(parent: ViewGroup): Class<*> {
        return ItemApkDetailBinding::class.java
    }

    override fun getItemType(position: Int, element: String): Int {
        return 0
    }
}
