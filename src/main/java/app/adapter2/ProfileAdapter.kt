/*
 * Shows each map item as a single image: Glide loads the "thumb" URL with fitCenter, and the
 * request goes through DispatchAdapter.applyOptions into the row's image view. No text is bound,
 * and all rows share view type 0.
 */
package app.adapter2

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.background.DispatchAdapter
import com.bumptech.glide.Glide
import com.telrelin.toolbox.databinding.ItemProfileTwoBinding
import app.adapter.BaseBindingAdapter

class ProfileAdapter(data: ArrayList<Any?>) : BaseBindingAdapter<Any>(data) {
    override fun getBindingClass(parent: ViewGroup): Class<out ViewBinding> {
        return ItemProfileTwoBinding::class.java
    }

    override fun bind(viewBinding: ViewBinding, data: Any?, position: Int, list: ArrayList<Any?>) {
        val binding = viewBinding as ItemProfileTwoBinding
        // Items must be HashMaps; a missing "thumb" entry becomes the string "null".
        val item = data as HashMap<String, Any?>
        val requestOptions = Glide.with(context).load(item["thumb"].toString()).fitCenter()
        DispatchAdapter.applyOptions(true, requestOptions).into(binding.image)
    }

    override fun getViewType(position: Int, data: Any?): Int {
        val item = data as HashMap<String, Any?>
        return 0
    }
}
