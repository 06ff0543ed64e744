package app.menu

import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog as e_2
import androidx.appcompat.widget.PopupMenu
import app.adapter2.ImageStitchAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonGroup
import com.google.android.material.overflow.OverflowLinearLayout
import com.telrelin.toolbox.activity.DszbActivity
import java.util.LinkedHashSet
import kotlin.math.max

/**
 * One listener covers three click behaviours selected by kind. host and payload are cast
 * differently for each kind, so every construction site must pair matching types with its kind
 * value.
 */
class ActionClickListener(
    val host: Any?,
    val payload: Any?,
    val index: Int,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val layout = host as OverflowLinearLayout
                val popupMenu = payload as PopupMenu
                val menu = popupMenu.a
                // The menu is rebuilt from the layout's children on every click, so clearing it
                // first stops items from piling up across clicks.
                menu.clear()
                popupMenu.c.h = true
                val popup = popupMenu.c.j
                popup?.q(true)
                val children = layout.r as LinkedHashSet<View>
                for (item in children) {
                    val lp = item.layoutParams as OverflowLinearLayout.LayoutParams
                    val menuItem = menu.a(
                        0, 0, 0,
                        MaterialButtonGroup.a_2.a(item, lp.b),
                    )
                    val d = lp.a
                    if (d != null) {
                        // index is used here as a horizontal inset on both sides of the icon, not
                        // as a position.
                        val inset = InsetDrawable(d, index, 0, index, 0)
                        menuItem.setIcon(inset)
                    }

                    if (item is MaterialButton) {
                        menuItem.setCheckable(item.j())
                        menuItem.setChecked(item.J)
                    }

                    menuItem.setEnabled(item.isEnabled)
                    val binder = MenuRowBinder(item, menuItem)

                    menuItem.p = binder
                }
                // Show the popup unless it is already visible; it needs an anchor view
                val popupHelper = popupMenu.c
                if (!popupHelper.b()) {
                    if (popupHelper.f == null) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                    popupHelper.d(0, 0, false, false)
                }
            }
            // When the adapter has no item click listener, the click is ignored.
            1 -> {
                val adapter = host as ImageStitchAdapter
                val listener = adapter.itemClickListener
                if (listener != null) {
                    listener.onItemClick(v, payload as Uri, index)
                }
            }
            else -> {
                val activity = host as DszbActivity
                val dialog = payload as e_2
                dialog.dismiss()

                val track = activity.track!!
                // The track is trimmed and saved only when index is in range, but entries and the
                // adapter are updated either way.
                if (index >= 0 && index < track.items.size) {
                    track.items.removeAt(index)
                    track.save()
                }
                activity.entries.removeAt(index)
                val adapter = activity.adapter!!
                adapter.notifyItemRemoved(index)
                // Rows after the removed one each move down one place, so they are rebound from
                // index to the end. For example, 5 remaining entries and index 2 rebind 3 rows.
                if (index < activity.entries.size.toInt()) {
                    adapter.notifyItemRangeChanged(index, activity.entries.size - index as Int)
                }
                // If the current index now points past the end, selection moves to the last entry,
                // or to 0 when no entries remain.
                if (activity.currentIndex >= activity.entries.size.toInt()) {
                    activity.currentIndex = max(0, activity.entries.size - 1)
                    activity.selectEntry(activity.currentIndex)
                }
            }
        }
    }
}
