/*
 * Shows each ImageExifActivity.ExifItem as a label and value pair in an ItemImageExifBinding row,
 * with one view type for all rows.
 */
package app.adapter2

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telrelin.toolbox.activity.ImageExifActivity
import com.telrelin.toolbox.databinding.ItemImageExifBinding
import app.adapter.BaseBindingAdapter

class ImageExifAdapter(data: ArrayList<Any?>) : BaseBindingAdapter<Any>(data) {
    override fun getBindingClass(parent: ViewGroup): Class<out ViewBinding> {
        return ItemImageExifBinding::class.java
    }

    override fun bind(viewBinding: ViewBinding, data: Any?, position: Int, list: ArrayList<Any?>) {
        val binding = viewBinding as ItemImageExifBinding
        // The list must hold only ExifItem objects; anything else fails this cast.
        val item = data as ImageExifActivity.ExifItem
        // toString turns a null label or value into the text "null" rather than failing.
        binding.title.text = item.label.toString()
        binding.content.text = item.value.toString()
    }

    override fun getViewType(position: Int, data: Any?): Int {
        val item = data as ImageExifActivity.ExifItem
        return 0
    }
}
