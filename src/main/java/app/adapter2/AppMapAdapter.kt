/*
 * Binds app-listing rows into the shared app-manager row layout, where each row is a HashMap keyed
 * by strings such as apptitle, appsize and categoryname. The logo loads through Glide with options
 * added by DispatchAdapter. While it loads, a lettered circle stands in as the placeholder. The
 * title, the size with version, and the category fill the text views.
 */
package app.adapter2

import android.graphics.Color
import android.view.ViewGroup
import app.adapter.BaseBindingAdapter
import app.adapter.ViewUtils
import app.background.DispatchAdapter
import app.support.CircleTextDrawable
import theme.ThemeUtils
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.telrelin.toolbox.R
import com.telrelin.toolbox.databinding.ItemAppManagerBinding

class AppMapAdapter(arrayList: ArrayList<Any>) : BaseBindingAdapter<Any>(arrayList) {
    override fun getBindingClass(parent: ViewGroup): Class<*> = ItemAppManagerBinding::class.java
    override fun bindItem(viewBinding: ViewBinding, item: Any, position: Int, payloads: ArrayList<*>) {
        val item: HashMap<String, Any> = item as HashMap<String, Any>
        val bind = viewBinding as ItemAppManagerBinding
        Glide.with(context).load("${item["applogo"]}").centerCrop()
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .let {
                DispatchAdapter.applyOptions(true, it)
            }.apply {
                // Theme lookups may return null, so each color has a fallback: the circle fill
                // uses the green_primary resource and the letter uses black.
                val defaultIconColorId = ThemeUtils.getThemeColor(context, R.attr.colorGreenPrimary)?: context.resources.getColor(R.color.green_primary)
                val defaultTextColorId = ThemeUtils.getThemeColor(context, R.attr.colorText)?:Color.BLACK
                val title = "${item["apptitle"]}"
                // An empty title gives a blank circle; otherwise only the first character shows,
                // so a title of Maps puts M on the placeholder.
                val text = if (title.isEmpty()) "" else title[0].toString()
                // Round drawable showing the first letter of the app title
                val placeholder =  CircleTextDrawable().apply {
                    fillColor = defaultIconColorId
                    textColor = defaultTextColorId
                    this.text = text
                }
                placeholder(placeholder).into(bind.image)
            }
        ViewUtils.bindText(item, "apptitle", bind.name)
        // Size is shown in MB followed by the version; a missing key renders as the text null
        // through the string template.
        bind.size.text = "${item["appsize"]}MB | ${item["appversion"]}"
        ViewUtils.bindText(item, "categoryname", bind.content)
    }

    /**
     * Returns the position itself, so no two rows report the same item type.
     */
    override fun getItemType(position: Int, item: Any): Int = position
}
