/*
 * Shows each Uri as an image in an ItemChooserBinding row, all of view type 0. Tapping an image
 * reports that Uri and its position to clickListener.
 */
package app.adapter2

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import com.telrelin.toolbox.databinding.ItemChooserBinding
import java.util.ArrayList

class ImageStitchAdapter(list: ArrayList<Uri>) : BaseBindingAdapter<Uri>(list) {

    interface ItemRemoveListener {
        fun onItemClick(view: View, removedItem: Uri, position: Int)
    }

    var clickListener: ItemRemoveListener? = null

    override fun bind(viewBinding: ViewBinding, item: Uri, position: Int, list: ArrayList<Uri>) {
        val binding = viewBinding as ItemChooserBinding
        binding.image.setImageURI(item)
        // The listener is read once at bind time, so it must be set before rows are bound. The
        // reported position is the one from that bind.
        val listener = clickListener
        if (listener != null) {
            binding.image.setOnClickListener({ view ->
                listener.onItemClick(view, item, position)
            })
        }
    }

    override fun getBindingClass(parent: ViewGroup): Class<ItemChooserBinding> =
        ItemChooserBinding::class.java


    override fun getItemType(position: Int, item: Uri): Int = 0
}
