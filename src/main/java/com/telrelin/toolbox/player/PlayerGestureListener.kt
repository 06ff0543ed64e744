/*
 * Turns touch gestures on the video player into playback actions, reading and writing shared state
 * held on VideoPlayerHelper. onDown records the touch origin, playback position, volume and
 * brightness. onScroll measures each move from that origin, fixes one gesture mode, and applies a
 * seek preview, brightness or volume relative to the recorded starting values. A long press
 * switches to 3x speed and a double tap toggles play and pause, and every handler does nothing
 * while the player is locked.
 */
package com.telrelin.toolbox.player

import android.content.res.Configuration
import android.media.AudioManager
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.media3.common.C
import com.telrelin.toolbox.R
import com.telrelin.toolbox.player.VideoPlayerHelper.GestureType
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/** 视频播放器手势监听器 */
internal class PlayerGestureListener(private val player: VideoPlayerHelper) : GestureDetector.SimpleOnGestureListener() {
    /**
     * Must run before onScroll for each gesture. It resets gestureMode to NONE so a new mode can
     * be chosen, and snapshots the starting values that scroll deltas are added to.
     */
    override fun onDown(e: MotionEvent): Boolean {
        if (player.locked) return false
        player.downX = e.x
        player.downY = e.y
        player.gestureMode = GestureType.NONE
        val exoPlayer = player.player
        // The seek start is refreshed only when the duration is known; otherwise the previous
        // value is kept.
        if (exoPlayer != null && exoPlayer.duration != C.TIME_UNSET) player.seekStartPosition = exoPlayer.currentPosition
        player.seekTarget = C.TIME_UNSET
        val audioManager = player.audioManager!!
        player.startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val windowBrightness = player.activity.window.attributes.screenBrightness
        // A negative window brightness is never copied into startBrightness, so the last stored
        // value is reused instead.
        player.startBrightness = if (windowBrightness < 0) player.startBrightness else windowBrightness
        return true
    }

    /**
     * Moves are measured from the onDown point, not from distanceX and distanceY, so each update
     * recomputes the total change from the starting snapshot. Gestures act only in landscape.
     */
    override fun onScroll(down: MotionEvent?, move: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        if (player.locked) return false
        val exoPlayer = player.player ?: return false
        val activity = player.activity
        if (activity.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) return false
        val horizontalMove = move.x - player.downX
        val verticalMove = player.downY - move.y
        // The mode is chosen once per gesture: the first move past 20 pixels along its main axis
        // picks it. A vertical drag that starts in the middle third leaves it NONE, so later moves
        // can still choose a mode.
        if (player.gestureMode == GestureType.NONE) {
            if (abs(horizontalMove) > abs(verticalMove) && abs(horizontalMove) > 20.0f) player.gestureMode = GestureType.SEEK
            // 垂直滑动：左侧 1/3 调亮度，右侧 1/3 调音量。
            else if (abs(verticalMove) > abs(horizontalMove) && abs(verticalMove) > 20.0f) {
                if (player.downX < player.playerView().width / 3.0f) player.gestureMode = GestureType.BRIGHTNESS
                else if (player.downX > player.playerView().width * 2.0f / 3.0f) player.gestureMode = GestureType.VOLUME
            }
        }
        when (player.gestureMode) {
            GestureType.SEEK -> {
                val duration = exoPlayer.duration
                if (duration == C.TIME_UNSET) return true
                // The full view width maps to 300000 ms. For example, dragging half the width
                // forward adds 150000 ms to the start position, and dragging back gives a negative
                // delta.
                val deltaMillis = (horizontalMove / player.playerView().width * 300000.0f).toLong()
                val targetPosition = player.seekStartPosition + deltaMillis
                // 把目标限制在可播放范围内。
                player.seekTarget = max(0L, min(targetPosition, duration))
                player.speedContainer!!.visibility = View.VISIBLE
                player.speedText!!.text = VideoPlayerHelper.formatTime(player.seekTarget) + "/" + VideoPlayerHelper.formatTime(duration)
                player.speedLabel!!.text = " " + VideoPlayerHelper.formatTime(abs(deltaMillis))
                player.speedIcon!!.setImageResource(if (deltaMillis > 0) R.drawable.kuaijin else R.drawable.kuaitui)
                return true
            }

            GestureType.BRIGHTNESS -> {
                // A drag over the full view height changes brightness by 1.2. Starting at 0.5, a
                // drag up by half the height gives 0.5 + 0.6 = 1.1, which is clamped to 1.0. The
                // result is never below 0.01.
                val brightness = max(0.01f, min(1.0f, player.startBrightness + verticalMove / player.playerView().height * 1.2f))
                val params = activity.window.attributes
                params.screenBrightness = brightness
                activity.window.attributes = params
                player.brightnessContainer!!.visibility = View.VISIBLE
                // 亮度条展示百分比，与窗口亮度保持一致。
                val percent = (brightness * 100).toInt()
                player.brightnessBar!!.progress = percent
                player.brightnessText!!.text = "$percent%"
                return true
            }

            GestureType.VOLUME -> {
                val audioManager = player.audioManager!!
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // The same 1.2 scale is applied to the stream range. With a maximum of 15, an
                // upward drag of half the height adds (0.5 * 15 * 1.2).toInt() = 9 steps. The
                // result is capped at the maximum here and floored at 0 on the next line.
                val targetVolume = min(maxVolume, player.startVolume + (verticalMove / player.playerView().height * maxVolume * 1.2f).toInt())
                val safeVolume = max(0, targetVolume)
                player.audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, safeVolume, 0)
                player.volumeContainer!!.visibility = View.VISIBLE
                player.volumeBar!!.progress = safeVolume
                // The label shows the volume as a percent of the stream maximum, while the bar
                // progress uses raw steps.
                player.volumeText!!.text = ((safeVolume * 100.0f / maxVolume).toInt()).toString() + "%"
                return true
            }

            else -> return true
        }
    }

    override fun onLongPress(e: MotionEvent) {
        super.onLongPress(e)
        if (player.locked) return
        val exoPlayer = player.player
        // Only a press that has not turned into a drag gesture starts fast playback;
        // longPressSpeed records that the speed was raised.
        if (exoPlayer != null && player.gestureMode == GestureType.NONE) {
            player.longPressSpeed = true
            exoPlayer.setPlaybackSpeed(3.0f)
            player.speedContainer!!.visibility = View.VISIBLE
            player.speedText!!.text = "3.0X"
            player.speedLabel!!.text = "长按倍速播放中"
            player.speedIcon!!.setImageResource(R.drawable.kuaijin)
        }
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (player.locked) return false
        val exoPlayer = player.player ?: return false
        if (exoPlayer.isPlaying) {
            exoPlayer.pause()
        } else {
            exoPlayer.play()
        }
        return true
    }
}
