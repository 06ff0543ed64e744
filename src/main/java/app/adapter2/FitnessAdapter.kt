/*
 * Binds map items to ItemJianshenBinding rows: the "pname" entry goes to content through
 * ViewUtils.setText, "name" fills the name label, and the "pic" URL is loaded center-cropped by
 * Glide and passed through DispatchAdapter.applyOptions into the image. Every row uses view type
 * 0.
 */
package app.adapter2

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.ViewUtils
import app.background.DispatchAdapter
import com.bumptech.glide.Glide
import com.telrelin.toolbox.databinding.ItemJianshenBinding
import app.adapter.BaseBindingAdapter

class FitnessAdapter(data: ArrayList<Any?>) : BaseBindingAdapter<Any>(data) {
    override fun getBindingClass(parent: ViewGroup): Class<out ViewBinding> {
        return ItemJianshenBinding::class.java
    }

    override fun bind(viewBinding: ViewBinding, data: Any?, position: Int, list: ArrayList<Any?>) {
        val binding = viewBinding as ItemJianshenBinding
        // Each item must be a HashMap; a null or any other type fails this cast.
        val item = data as HashMap<String, Any?>
        ViewUtils.setText(item, "pname", binding.content)
        // A missing "name" entry shows as the text "null", because toString on null gives that
        // string.
        binding.name.text = item["name"].toString()
        val requestOptions = Glide.with(context).load(item["pic"].toString()).centerCrop()
        DispatchAdapter.applyOptions(true, requestOptions).into(binding.image)
    }

    override fun getViewType(position: Int, data: Any?): Int {
        val item = data as HashMap<String, Any?>
        return 0
    }
}
