package com.telrelin.toolbox.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Build
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import java.io.File

/**
 * Live wallpaper playing the video the video-wallpaper screen chose ([videoFile], copied there by
 * the screen), looped over the whole home screen. It plays only while visible. The sound is on when
 * the [unmuteMarker] file exists; the screen also switches it at once with the broadcast
 * [ACTION_SOUND] carrying the boolean extra "music".
 */
class VideoLiveWallpaper : WallpaperService() {

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        private var player: MediaPlayer? = null

        private val soundReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                setSound(intent.getBooleanExtra("music", false))
            }
        }

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            val filter = IntentFilter(ACTION_SOUND)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(soundReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                @Suppress("UnspecifiedRegisterReceiverFlag")
                registerReceiver(soundReceiver, filter)
            }
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            val file = videoFile(this@VideoLiveWallpaper)
            if (!file.exists()) return
            try {
                player = MediaPlayer().apply {
                    setSurface(holder.surface)
                    setDataSource(file.absolutePath)
                    isLooping = true
                    setOnPreparedListener { if (isVisible) it.start() }
                    prepareAsync()
                }
                setSound(unmuteMarker(this@VideoLiveWallpaper).exists())
            } catch (e: Exception) {
                e.printStackTrace()
                releasePlayer()
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            val p = player ?: return
            try {
                if (visible) p.start() else if (p.isPlaying) p.pause()
            } catch (e: IllegalStateException) {
                // Not prepared yet: the prepared listener starts it.
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            releasePlayer()
            super.onSurfaceDestroyed(holder)
        }

        override fun onDestroy() {
            releasePlayer()
            try {
                unregisterReceiver(soundReceiver)
            } catch (e: IllegalArgumentException) {
                // Never registered.
            }
            super.onDestroy()
        }

        private fun setSound(on: Boolean) {
            val volume = if (on) 1f else 0f
            player?.setVolume(volume, volume)
        }

        private fun releasePlayer() {
            player?.release()
            player = null
        }
    }

    companion object {
        /** The broadcast that switches the sound of a running wallpaper (extra "music"). */
        const val ACTION_SOUND = "com.example.livewallpaper"

        /** The video the wallpaper plays; the screen copies the chosen video here. */
        @JvmStatic
        fun videoFile(context: Context): File = File(context.applicationContext.filesDir, "live_wallpaper/file.mp4")

        /** Present while the wallpaper's sound is on. */
        @JvmStatic
        fun unmuteMarker(context: Context): File = File(context.applicationContext.filesDir, "live_wallpaper/unmute")

        /** Makes the folder the video and the sound marker live in. */
        @JvmStatic
        fun initialize(context: Context) {
            videoFile(context).parentFile?.mkdirs()
        }

        /** Turns the sound of a running wallpaper on. */
        @JvmStatic
        fun unmute(context: Context) {
            context.sendBroadcast(Intent(ACTION_SOUND).setPackage(context.packageName).putExtra("music", true))
        }
    }
}
