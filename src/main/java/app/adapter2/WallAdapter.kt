/*
 * Shows map items as fit-centered images, reading each image URL from the map entry named by key.
 * This lets one adapter serve data sets that store the URL under different keys.
 */
package app.adapter2

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.background.DispatchAdapter
import com.bumptech.glide.Glide
import com.telrelin.toolbox.databinding.ItemWallTwoBinding
import app.adapter.BaseBindingAdapter

class WallAdapter(@JvmField val key: String?, data: ArrayList<Any?>) : BaseBindingAdapter<Any>(data) {
    override fun getBindingClass(parent: ViewGroup): Class<out ViewBinding> {
        return ItemWallTwoBinding::class.java
    }

    override fun bind(viewBinding: ViewBinding, data: Any?, position: Int, list: ArrayList<Any?>) {
        val binding = viewBinding as ItemWallTwoBinding
        val item = data as HashMap<String?, Any?>
        // With key "thumb" this loads item["thumb"]; if that entry is absent, Glide gets the
        // string "null".
        val requestOptions = Glide.with(context).load(item[key].toString()).fitCenter()
        DispatchAdapter.applyOptions(true, requestOptions).into(binding.image)
    }

    override fun getViewType(position: Int, data: Any?): Int {
        val item = data as HashMap<String?, Any?>
        return 0
    }
}
