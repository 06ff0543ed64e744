/*
 * Shows a list of string-keyed maps in one ItemQmxsOneBinding layout, rendering title as compact
 * HTML, sub_title as plain text, and image_link as a center-cropped Glide image at original size.
 * The sized request passes through DispatchAdapter.applyOptions before it is bound into the image
 * view.
 */
package adapter

import android.graphics.drawable.Drawable
import android.text.Html
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.telrelin.toolbox.databinding.ItemQmxsOneBinding
import app.background.DispatchAdapter
import java.util.ArrayList

class QmxsOneAdapter(list: ArrayList<*>) : BaseBindingAdapter<Any>(list) {

    /**
     * Every row shares one type, so all rows use the same layout.
     */
    override fun getItemType(position: Int, item: Any): Int {
        return 0
    }

    override fun bindView(viewBinding: ViewBinding, item: Any, position: Int, list: ArrayList<*>) {
        (item as HashMap<*, *>).let { map ->
            (viewBinding as ItemQmxsOneBinding).run {
                name.text = Html.fromHtml(map["title"].toString(), Html.FROM_HTML_MODE_COMPACT)
                // Absent keys show the literal text null.
                content.text = map["sub_title"].toString()
                val request = Glide.with(context).load(map["image_link"].toString()).centerCrop() as RequestBuilder<*>
                // Keep the image at its original size
                @Suppress("UNCHECKED_CAST")
                val sized = request.override(Int.MIN_VALUE, Int.MIN_VALUE) as RequestBuilder<Drawable>
                DispatchAdapter.applyOptions(true, sized).into(image)
            }
        }
    }

    /**
     * The same layout serves every row, and the ViewGroup is not used.
     */
    override fun getBindingClass(p0: ViewGroup): Class<out ViewBinding> {
        return ItemQmxsOneBinding::class.java
    }
}
