// Library internals that the shrinker merged into app.menu.ActionClickListener, moved here verbatim
// (rule 4 of the round's brief). They stay out of the build: the library half of this code (the
// obfuscated members of Material's OverflowLinearLayout, MaterialButtonGroup and of androidx's
// PopupMenu / MenuPopupHelper, and the MenuRowBinder they install) is not in the first commit, and
// Material's own OverflowLinearLayout builds and shows its overflow menu itself. No file of the app
// creates this listener with kind 0 (DialogShowListener uses kind 2; kind 1 and the else branch stay
// in the class).
//   - onClick(), when (kind) 0: Material components (com.google.android.material:material 1.14,
//     OverflowLinearLayout's overflow button: fills a PopupMenu from the hidden children and shows it).
package app.menu
import android.graphics.drawable.InsetDrawable
import androidx.appcompat.widget.PopupMenu
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonGroup
import com.google.android.material.overflow.OverflowLinearLayout
import java.util.LinkedHashSet
// ---- onClick(), when (kind): 0 (was lines 29-72 of ActionClickListener.kt)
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
