package touch

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.player2.VideoPlayerController

/**
 * The Hema player's touch handler: the gesture detector sees every event; on lift or cancel a
 * long-press speed is put back to the chosen speed and the info card is hidden. Always consumes.
 */
class TouchListener(
    private val controller: VideoPlayerController,
    private val gestureDetector: GestureDetector,
    private val kind: Int
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        val action = event.actionMasked
        val player = controller.player
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && player != null) {
            if (player.playbackParameters.speed != controller.speed) {
                player.setPlaybackSpeed(controller.speed)
                controller.card?.visibility = View.GONE
            }
        }
        return true
    }
}
