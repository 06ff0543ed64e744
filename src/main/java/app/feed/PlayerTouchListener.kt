/*
 * Passes every touch to a gesture detector; when a gesture ends or is cancelled and the player
 * runs at a speed other than the controller's, it restores that speed and hides the info card.
 */
package app.feed

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class PlayerTouchListener(
    private val controller: VideoFeedController,
    private val gestureDetector: GestureDetector
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        val action = event.getActionMasked()
        val player = controller.player
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && player != null) {
            if (player.playbackParameters.speed != controller.playbackSpeed) {
                player.setPlaybackSpeed(controller.playbackSpeed)
                controller.infoCard?.visibility = View.GONE
            }
        }
        // Returning true claims the touch stream, so later events of the gesture keep arriving.
        return true
    }
}
