/*
 * Sets the favorite button's icon and tint for each list item. A filled heart with the theme error
 * color marks items that GameCollection reports as collected. Other items get an outline heart
 * with the on-surface-variant color. The fixed color resource is used when the theme attribute
 * cannot be resolved.
 */
package com.telrelin.toolbox.activity

import android.content.res.ColorStateList
import android.view.View

import com.google.android.material.button.MaterialButton
import com.telrelin.toolbox.R

import adapter.ItemListAdapter
import app.support.GameCollection
import theme.ThemeUtils

import java.util.HashMap

class FavoriteIconBinder(
    val activity: GameSearchActivity
) : ItemListAdapter.OnItemActionListener {
    override fun bind(icon: View, item: HashMap<String?, Any?>, days: Int) {
        val btn = icon as MaterialButton
        val colorAttr: Int
        val fallbackColorRes: Int
        // The item map is cast to non-null key and value types only so it can be passed to
        // GameCollection.isCollected.
        if (GameCollection.isCollected(activity.context, item as HashMap<String, Any>)) {
            btn.setIconResource(R.drawable.ic_favorite_filled_24px)
            colorAttr = R.attr.colorError
            fallbackColorRes = R.color.md_theme_error
        } else {
            btn.setIconResource(R.drawable.ic_favorite_24px)
            colorAttr = R.attr.colorOnSurfaceVariant
            fallbackColorRes = R.color.md_theme_onSurfaceVariant
        }
        // The fallback is resolved first and used when the theme attribute is missing
        val fallbackColor = activity.context.getColor(fallbackColorRes)
        // Tinting happens after the icon is set, so the chosen color applies to whichever heart is
        // shown.
        btn.iconTint = ColorStateList.valueOf(
            ThemeUtils.resolveColor(activity.context, colorAttr) ?: fallbackColor
        )
    }
}
