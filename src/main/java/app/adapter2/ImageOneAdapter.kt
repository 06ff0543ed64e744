/*
 * Binds map items to ItemImageOneHBinding rows. The "title" entry becomes the caption, and Glide
 * loads the "pic" URL with fitCenter so the whole picture stays visible. The request is then
 * passed through DispatchAdapter.applyOptions into imageview1.
 */
package app.adapter2

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.background.DispatchAdapter
import com.bumptech.glide.Glide
import com.telrelin.toolbox.databinding.ItemImageOneHBinding
import app.adapter.BaseBindingAdapter

class ImageOneAdapter(data: ArrayList<Any?>) : BaseBindingAdapter<Any>(data) {
    override fun getBindingClass(parent: ViewGroup): Class<out ViewBinding> {
        return ItemImageOneHBinding::class.java
    }

    override fun bind(viewBinding: ViewBinding, data: Any?, position: Int, list: ArrayList<Any?>) {
        val binding = viewBinding as ItemImageOneHBinding
        val item = data as HashMap<String, Any?>
        binding.title.text = item["title"].toString()
        // A missing "pic" entry turns the URL into the string "null".
        val requestOptions = Glide.with(context).load(item["pic"].toString()).fitCenter()
        DispatchAdapter.applyOptions(true, requestOptions).into(binding.imageview1)
    }

    override fun getViewType(position: Int, data: Any?): Int {
        val item = data as HashMap<String, Any?>
        return 0
    }
}
