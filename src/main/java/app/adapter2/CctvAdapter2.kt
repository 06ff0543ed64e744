/*
 * Binds each map in the list to an ItemCctvBinding row, and every row uses view type 0. Each row
 * shows the title and the desc value. Whether the map holds an imgUrl key decides if the cover
 * card is shown and its image loaded through Glide.
 */
package app.adapter2

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.ViewUtils
import app.background.DispatchAdapter
import app.adapter.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.telrelin.toolbox.databinding.ItemCctvBinding
import java.util.ArrayList
import java.util.HashMap

class CctvAdapter2(list: ArrayList<HashMap<String, Any>>) :
    BaseBindingAdapter<HashMap<String, Any>>(list) {

        override fun getItemType(position: Int, item: HashMap<String, Any>): Int {
        return 0
    }

    override fun bind(
        viewBinding: ViewBinding,
        item: HashMap<String, Any>,
        position: Int,
        list: ArrayList<HashMap<String, Any>>
    ) {
        item.let {
            val binding = viewBinding as ItemCctvBinding

            ViewUtils.setTextFromMap(it, "title", binding.name)
            // A missing desc key gives a null value, and toString on it shows the text "null".
            binding.content.text = it["desc"].toString()
            // Only the key's presence is checked. The card is set to GONE or VISIBLE on every
            // bind, so a recycled row never keeps the previous item's cover state.
            if (!it.containsKey("imgUrl")) {
                /**
                 * 隐藏封面
                 */
                binding.iconCard.visibility = View.GONE
            } else {
                binding.iconCard.visibility = View.VISIBLE
                val context = getContext()
                val request = Glide.with(context)
                    .load(it["imgUrl"].toString())
                    .centerCrop()
                val sizedRequest = request.override(Int.MIN_VALUE, Int.MIN_VALUE)
                DispatchAdapter.options(true, sizedRequest).into(binding.image)
            }
        }
    }

    override fun getBindingClass(parent: ViewGroup): Class<ItemCctvBinding> {
        return ItemCctvBinding::class.java
    }
}
