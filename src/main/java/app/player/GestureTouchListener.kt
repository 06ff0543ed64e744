/*
 * A touch listener that feeds every event to a GestureDetector. When the finger lifts or the
 * gesture is cancelled, it resets the player to the controller's playbackSpeed and hides its card
 * if the speed had changed.
 */
package app.player

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.media3.exoplayer.ExoPlayer

class GestureTouchListener(
    val controller: VideoPagerController,
    val gestureDetector: GestureDetector,
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v!!
        event!!
        //将所有手势事件委托给 detector
        gestureDetector.onTouchEvent(event)

        //抬起或取消时恢复原播放速度
        val action_masked = event.getActionMasked()
        val player = controller.player
        if (action_masked == MotionEvent.ACTION_UP || action_masked == MotionEvent.ACTION_CANCEL) {
            if (player != null) {
                // The reset runs only on a mismatch, e.g. 2.0 set during a gesture against a
                // stored 1.0.
                if (player.playbackParameters.speed != controller.playbackSpeed) {
                    val playerControl: ExoPlayer = controller.player!!
                    playerControl.setPlaybackSpeed(controller.playbackSpeed)
                    controller.cardView?.setVisibility(View.GONE)
                }
            }
        }
        //true 表示我们消费了这个事件
        return true
    }
}
