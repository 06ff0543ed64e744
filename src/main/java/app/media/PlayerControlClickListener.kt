/*
 * Click handler for the player controls: action 0 toggles the screen lock, and any other value
 * opens the player's drawer popup from the right.
 */
package app.media

import android.view.View
import android.widget.Toast
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.XPopup
import com.telrelin.toolbox.R
import com.telrelin.toolbox.player.VideoPlayerHelper

class PlayerControlClickListener(
    private val player: VideoPlayerHelper,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> { val locked = player.isLocked
                // The flag flips before the binding check, so it changes even when controlsBinding
                // is null; only the view updates and toast are skipped.
                player.isLocked = !locked
                val controls = player.controlsBinding ?: return
                val uiContainer = controls.uiContainer
                val btnLock = controls.btnLock
                // locked holds the old state, so false means the screen was just locked: the
                // controls are hidden and the lock icon swaps.
                if (!locked) { uiContainer.visibility = View.GONE; btnLock.setIconResource(R.drawable.tool_icon_385); Toast.makeText(player.activity, "屏幕已锁定", Toast.LENGTH_SHORT).show() }
                else { uiContainer.visibility = View.VISIBLE; btnLock.setIconResource(R.drawable.tool_icon_386); Toast.makeText(player.activity, "屏幕已解锁", Toast.LENGTH_SHORT).show() }
            }
            else -> { val activity = player.activity
                // isDestroyOnDismiss(false) keeps the popup after dismissal, though each click
                // builds a new CustomDrawerPopupView1.
                XPopup.Builder(activity)
                    .popupPosition(PopupPosition.Right)
                    .hasShadowBg(false)
                    .isDestroyOnDismiss(false)
                    .asCustom(player.CustomDrawerPopupView1(activity))
                    .show()
            }
        }
    }
}
