/*
 * Routes touch events for a video view. Kind 0 only feeds a GestureDetector and returns false, so
 * the view still handles the event. Any other kind drives a VideoPlayerHelper's lock and gesture
 * state. When the finger lifts or the touch is cancelled, it ends any seek, commits a pending seek
 * position, hides every overlay and resets the touch mode so the next touch starts fresh.
 */
package app.reader.ui

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.telrelin.toolbox.player.VideoPlayerHelper

class VideoTouchListener(
    val kind: Int,
    val handler: Any
) : View.OnTouchListener {

    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        if (kind == 0) { (handler as GestureDetector).onTouchEvent(ev); return false }
        val h = handler as VideoPlayerHelper
        var handled = false
        // While locked, the gesture detector is skipped and every event is consumed. Only a finger
        // lift toggles between play and pause.
        if (h.isLocked) {
            if (ev.action == MotionEvent.ACTION_UP) {
                if (h.controller().isPlaying)
                    h.controller().pause()
                else
                    h.controller().play()
            }
            return true
        }
        h.gestureDetector!!.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (h.isSeeking) {
                    h.isSeeking = false
                    h.player?.setPlaybackSpeed(h.seekValues[h.seekIndex])
                    h.seekOverlay!!.visibility = View.GONE
                    handled = true
                }
                if (h.touchMode != VideoPlayerHelper.TouchMode.NONE || h.touchMode == VideoPlayerHelper.TouchMode.SEEK) {
                    // -9223372036854775807L marks an unset time
                    if (h.touchMode == VideoPlayerHelper.TouchMode.SEEK && h.seekPosition != -9223372036854775807L)
                        h.player!!.seekTo(h.seekPosition)
                    handled = true
                }
                h.touchMode = VideoPlayerHelper.TouchMode.NONE
                h.seekPosition = -9223372036854775807L
                h.seekOverlay!!.visibility = View.GONE
                h.brightnessOverlay!!.visibility = View.GONE
                h.volumeOverlay!!.visibility = View.GONE
                if (handled) return true
            }
        }
        // Events in the middle of a gesture are consumed only while seeking or while a touch mode
        // is active. Otherwise false leaves them to the view.
        return h.isSeeking || h.touchMode != VideoPlayerHelper.TouchMode.NONE
    }
}
