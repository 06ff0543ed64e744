/*
 * Click handler: action 0 switches from portrait to sensor landscape and from any other
 * orientation to portrait, and any other action shows the player's popupView if it exists.
 */
package app.media

import android.content.pm.ActivityInfo
import android.view.View
import com.telrelin.toolbox.player.VideoPlayerHelper

class PlayerRotateClickListener(
    private val player: VideoPlayerHelper,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> { val a = player.activity; a.requestedOrientation = if (a.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }
            else -> { player.popupView?.show() }
        }
    }
}
