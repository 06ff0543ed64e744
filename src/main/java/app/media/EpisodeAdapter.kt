/*
 * Binds a list of episode maps into one of two item layouts chosen by layoutType. With 0, each
 * item is a text view showing the episode's name. With any other value, each item is a card
 * numbered from 1 and carrying a vumeter. selectedPosition marks the highlighted item, which gets
 * different colors and, in the card layout, the only visible vumeter. Each color is read from a
 * theme attribute, with an app color resource as fallback when the theme lacks it.
 */
package app.media

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import app.adapter.BaseBindingAdapter
import com.telrelin.toolbox.R
import com.telrelin.toolbox.databinding.ItemEpisodeBinding
import com.telrelin.toolbox.databinding.ItemHemaEpisodeBinding

class EpisodeAdapter(
    val layoutType: Int,
    episodes: ArrayList<Any>
) : BaseBindingAdapter<Any>(episodes) {

    /**
     * Starts at 0, so the first item is highlighted; bindItem only reads it, so a change shows
     * once the affected items are rebound.
     */
    public var selectedPosition = 0

    /** The short-drama players' episode sheet: the card layout. */
    constructor(episodes: ArrayList<Any>) : this(1, episodes)

    override fun getBindingClass(parent: ViewGroup): Class<*> {
        return when (layoutType) {
            0 -> ItemEpisodeBinding::class.java
            else -> ItemHemaEpisodeBinding::class.java
        }
    }

    /**
     * Both branches return 0, so each adapter has one view type.
     */
    override fun getItemType(position: Int, item: Any): Int {
        return when (layoutType) {
            0 -> 0
            else -> 0
        }
    }

    override fun bindItem(binding: androidx.viewbinding.ViewBinding, item: Any, position: Int, list: ArrayList<Any>) {
        when (layoutType) {
            0 -> {
                // Items must be HashMaps; a null or missing "name" is shown as the text "null".
                val map = item as HashMap<String, Any?>
                val b = binding as ItemEpisodeBinding
                b.root.text = "${map["name"]}"
                if (selectedPosition == position) {
                    b.root.setTextColor(com.google.android.material.color.MaterialColors.getColorOrNull(getContext(), 2130968938) ?: getContext().getColor(R.color.color_background))
                    b.root.backgroundTintList = ColorStateList.valueOf(com.google.android.material.color.MaterialColors.getColorOrNull(getContext(), 2130968925) ?: getContext().getColor(R.color.color_primary))
                } else {
                    b.root.setTextColor(com.google.android.material.color.MaterialColors.getColorOrNull(getContext(), 2130968916) ?: getContext().getColor(R.color.color_onBackground))
                    b.root.backgroundTintList = ColorStateList.valueOf(com.google.android.material.color.MaterialColors.getColorOrNull(getContext(), 2130968940) ?: getContext().getColor(R.color.color_surfaceVariant))
                }
            }
            else -> {
                val map = item as HashMap<String, Any?>
                val b = binding as ItemHemaEpisodeBinding
                // The card shows the 1-based position, so position 0 reads "1"; the map is not
                // read in this branch.
                b.name.text = (position + 1).toString()
                if (selectedPosition == position) {
                    b.root.setCardBackgroundColor(com.google.android.material.color.MaterialColors.getColorOrNull(getContext(), 2130968926) ?: getContext().getColor(R.color.color_background))
                    var vu = b.vumeterView
                    // Mode and frameCounter are reset only when switching from another mode, so
                    // rebinding an already selected card keeps its current frameCounter.
                    if (vu.mode != 0) { vu.mode = 0; vu.frameCounter = 0 }
                    vu.visibility = View.VISIBLE
                } else {
                    b.root.setCardBackgroundColor(com.google.android.material.color.MaterialColors.getColorOrNull(getContext(), 2130968942) ?: getContext().getColor(R.color.color_surfaceVariant))
                    var vu = b.vumeterView
                    // Unselected cards set mode 1 and hide the vumeter.
                    vu.mode = 1
                    vu.visibility = View.GONE
                }
            }
        }
    }
}
