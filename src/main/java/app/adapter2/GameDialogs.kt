/*
 * Binds game entries, held as maps, to ItemGameBinding rows with a title, tags, a cover loaded
 * through Glide and a favourite button. On every bind, the collected games are read as a JSON list
 * from the game_collection preferences and matched by link. The match picks the filled or outline
 * icon and its tint. The favourite button gets a click handler only if clickListener was set
 * before the row is bound.
 */
package app.adapter2

import adapter.ItemClickListener
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.ViewUtils
import app.background.DispatchAdapter
import app.support.GameListTypeToken
import app.adapter.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.R
import com.telrelin.toolbox.databinding.ItemGameBinding
import theme.ThemeUtils
import java.util.ArrayList
import java.util.HashMap

class GameDialogs(arrayList: ArrayList<HashMap<String, Any>>) :
    BaseBindingAdapter<HashMap<String, Any>>(arrayList) {
    /**
     * Checked inside bind, so it must be assigned before rows are bound. Assigning it later
     * affects only rows bound afterwards.
     */
    var clickListener: OnItemActionListener? = null

    interface OnItemActionListener {
        fun onItemClick(view: View?, item: HashMap<String, Any>?, position: Int)
    }

    override fun bind(
        viewBinding: ViewBinding, item: HashMap<String, Any>,
        position: Int, list: ArrayList<HashMap<String, Any>>
    ) {
        val map = item
        val binding = viewBinding as ItemGameBinding
        ViewUtils.setTextFromMap(map, "title", binding.name)
        binding.content.setText(map["tags"].toString())
        val context = getContext()
        val request = Glide.with(context).load(map["cover"].toString())
            .fitCenter()
        DispatchAdapter.options(true, request).into(binding.image)

        val sharedPreferences = getContext().getSharedPreferences(
            "game_collection",
            Context.MODE_PRIVATE
        )
        // With nothing stored, the default "[]" parses to an empty list, so every game shows as
        // not collected.
        val collected = sharedPreferences.getString("collected_games", "[]")
        val collectedList: ArrayList<*> = GsonFactory.getSingletonGson().fromJson(
            collected,
            GameListTypeToken().type
        )
        val link = map["link"].toString()
        var isCollected = false

        // Entries are compared by the string form of their link, and the loop stops at the first
        // match.
        for (iMap in collectedList) {
            if ((iMap as HashMap<*, *>)["link"].toString() == (link)) {
                isCollected = true
                break
            }
        }

        if (isCollected) {
            binding.love.setIconResource(R.drawable.menu_fav_fill)
            val tintContext = getContext()
            val color = tintContext.getColor(R.color.cinnabar_red)
            // The theme's colorPrimary is used when getAttrColor finds it. cinnabar_red is used
            // only when it returns null.
            val z = ThemeUtils.getAttrColor(
                tintContext,
                com.google.android.material.R.attr.colorPrimary
            )
            binding.love.setIconTint(
                ColorStateList.valueOf(
                    if (z != null) z else color
                )
            )
        } else {
            binding.love.setIconResource(R.drawable.menu_fav)
            val tintContext = getContext()
            val color = tintContext.getColor(R.color.t_background_high_container)
            // Same fallback rule as above: colorOnSurface from the theme, otherwise
            // t_background_high_container.
            val z = ThemeUtils.getAttrColor(
                tintContext,
                com.google.android.material.R.attr.colorOnSurface
            )
            binding.love.setIconTint(
                ColorStateList.valueOf(
                    if (z != null) z else color
                )
            )
        }

        if (clickListener != null) {
            // The click object is given this adapter, the row's map, its position and the value 1.
            binding.love.setOnClickListener(ItemClickListener(this, map, position, 1))
        }
    }

    override fun getBindingClass(parent: ViewGroup): Class<ItemGameBinding> {
        return ItemGameBinding::class.java
    }

    override fun getItemType(position: Int, item: HashMap<String, Any>): Int {
        return 0
    }


}
