/*
 * Binds programme entries into the ItemCctvBinding row, where each entry is a HashMap. Each row
 * gets the title text, a two-line content of focus date over brief, and a center-cropped image
 * loaded by Glide at its original size with DispatchAdapter options applied.
 */
package app.adapter2

import android.view.ViewGroup
import app.adapter.BaseBindingAdapter
import app.adapter.ViewUtils
import app.background.DispatchAdapter
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.telrelin.toolbox.databinding.ItemCctvBinding

class CctvAdapter(list: ArrayList<Any>) : BaseBindingAdapter<Any>(list) {
    override fun getBindingClass(parent: ViewGroup): Class<*> = ItemCctvBinding::class.java
    override fun bindItem(viewBinding: ViewBinding, item: Any, position: Int, payloads: ArrayList<*>) {
        val item: HashMap<String, Any> = item as HashMap<String, Any>
        val bind = viewBinding as ItemCctvBinding
        ViewUtils.bindText(item, "title", bind.name)
        bind.content.text = "${item["focus_date"]}\n${item["brief"]}"
        Glide.with(context).load("${item["image"]}").centerCrop()
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .let {
                DispatchAdapter.applyOptions(true, it)
            }
            .into(bind.image)
    }

    /**
     * Every row reports type 0, so all rows share the one layout.
     */
    override fun getItemType(position: Int, item: Any): Int = 0
}
