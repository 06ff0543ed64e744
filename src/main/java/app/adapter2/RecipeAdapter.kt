/*
 * Binds recipe maps to ItemRecipeBinding rows with a title, the "onclick" value, a subtitle and a
 * fit-centered picture. A heart button shows an icon and tint chosen by FavoriteUtils.isFavorite.
 * When listener is set, the heart gets an ItemClickListener carrying this adapter, the item, its
 * position and the number 2.
 */
package app.adapter2

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.ViewUtils
import app.background.DispatchAdapter
import adapter.ItemClickListener
import app.support.FavoriteUtils
import com.bumptech.glide.Glide
import com.telrelin.toolbox.R
import com.telrelin.toolbox.databinding.ItemRecipeBinding
import app.adapter.BaseBindingAdapter
import theme.ThemeUtils

class RecipeAdapter : BaseBindingAdapter<Any> {
    /**
     * Must be assigned before rows are bound; rows bound while it is null get no click handler on
     * the heart.
     */
    @JvmField
    var listener: OnItemClickListener? = null

    constructor(data: ArrayList<Any?>) : super(data)

    // The second argument is not used.
    constructor(data: ArrayList<Any?>, flags: Int) : this(data)

    override fun getBindingClass(parent: ViewGroup): Class<out ViewBinding> {
        return ItemRecipeBinding::class.java
    }

    override fun bind(viewBinding: ViewBinding, data: Any?, position: Int, list: ArrayList<Any?>) {
        val binding = viewBinding as ItemRecipeBinding
        val item = data as HashMap<String, Any?>
        ViewUtils.setText(item, "title", binding.name)
        ViewUtils.setText(item, "onclick", binding.size)
        binding.content.text = item["ftitle"].toString()
        val requestOptions = Glide.with(context).load(item["titlepic"].toString()).fitCenter()
        DispatchAdapter.applyOptions(true, requestOptions).into(binding.image)
        // Favorite state is read again on every bind, so after it changes the row must be rebound
        // to show the new heart.
        if (FavoriteUtils.isFavorite(context, item)) {
            binding.love.setIconResource(R.drawable.ic_vector_heart)
            val color = context.getColor(R.color.cinnabar_red)
            // When ThemeUtils.resolveAttr returns null, the cinnabar_red resource color is used
            // instead; the other branch falls back to color_surfaceVariant the same way.
            binding.love.setIconTint(ColorStateList.valueOf(ThemeUtils.resolveAttr(context, 2130968897) ?: color))
        } else {
            binding.love.setIconResource(R.drawable.ic_vector_heart_border)
            val color = context.getColor(R.color.color_surfaceVariant)
            binding.love.setIconTint(ColorStateList.valueOf(ThemeUtils.resolveAttr(context, 2130968933) ?: color))
        }
        if (listener != null) {
            binding.love.setOnClickListener(ItemClickListener(this, item, position, 2))
        }
    }

    override fun getViewType(position: Int, data: Any?): Int {
        val item = data as HashMap<String, Any?>
        return 0
    }

    fun interface OnItemClickListener {
        fun onItemClick(view: View?, data: HashMap<String, Any?>, position: Int)
    }
}
