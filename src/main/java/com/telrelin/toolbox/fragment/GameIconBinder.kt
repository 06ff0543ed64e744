/*
 * Binds the favourite button for one game in a list. It checks whether the game is in
 * GameCollection for the host activity, then shows a filled or an outlined heart. The icon is
 * tinted with the color from ThemeUtils.resolveColor, or with a fixed resource color when that
 * lookup gives null.
 */
package com.telrelin.toolbox.fragment

import adapter.ItemListAdapter.OnItemActionListener
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.support.GameCollection
import com.google.android.material.button.MaterialButton
import com.telrelin.toolbox.R
import theme.ThemeUtils

internal class GameIconBinder(private val holder: GameFragment.PageRequest) : OnItemActionListener {
    override fun bind(button: View, game: HashMap<String?, Any?>, position: Int) {
        val materialButton = button as MaterialButton
        val fragment = holder.fragment
        val activity: FragmentActivity
        val context: Context
        val colorAttr: Int
        val fallbackColor: Int
        // 图标与着色随游戏是否已收藏而切换
        if (GameCollection.contains(fragment.requireHostActivity(), game)) {
            materialButton.setIconResource(R.drawable.ic_vector_heart)
            activity = fragment.requireHostActivity()
            context = fragment.requireHostActivity()
            colorAttr = 2130968897
            fallbackColor = R.color.cinnabar_red
        } else {
            materialButton.setIconResource(R.drawable.ic_vector_heart_border)
            activity = fragment.requireHostActivity()
            context = fragment.requireHostActivity()
            colorAttr = 2130968933
            fallbackColor = R.color.color_surfaceVariant
        }
        // The fallback color is always read, but it is used only when resolveColor returns null.
        val color = context.getColor(fallbackColor)
        val themeColor = ThemeUtils.resolveColor(activity, colorAttr)
        materialButton.setIconTint(ColorStateList.valueOf(themeColor ?: color))
    }
}
