package app.adapter2

import android.view.ViewGroup
import app.adapter.BaseBindingAdapter
import app.support.ThreadUtil
import androidx.viewbinding.ViewBinding
import com.telrelin.toolbox.databinding.ItemAppManagerBinding

/**
 * Every row uses the same layout, so all items report type 0.
 */
class AppInfoAdapter(list: ArrayList<Any>) : BaseBindingAdapter<Any>(list) {

    override fun getItemType(position: Int, item: Any): Int = 0

    override fun getBindingClass(parent: ViewGroup): Class<*> = ItemAppManagerBinding::class.java

    override fun bindItem(viewBinding: ViewBinding, item: Any, position: Int, payloads: ArrayList<*>) {
        // The url and the size (note) share the size line, joined by " | ". The version (tag)
        // follows the version label, as in the row's detail dialog.
        val item = item as ThreadUtil.Item
        val bind = viewBinding as ItemAppManagerBinding
        bind.name.text = item.title
        bind.image.setImageDrawable(item.icon)
        bind.size.text = "${item.url} | ${item.note}"
        bind.content.text = "版本号：${item.tag}"
    }
}
