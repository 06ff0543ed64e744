package app.lorbero

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * The page player's touch handler: gestures go to [gestureDetector]; when the finger lifts after a
 * long press (3x), the chosen speed comes back and the speed card is hidden.
 */
class GestureTouchListener(
    private val owner: LorbeRoController,
    private val gestureDetector: GestureDetector,
    private val kind: Int,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            val player = owner.player
            if (player != null && player.playbackParameters.speed != owner.playbackSpeed) {
                player.setPlaybackSpeed(owner.playbackSpeed)
                owner.currentCardView?.visibility = View.GONE
            }
        }
        return true
    }
}
