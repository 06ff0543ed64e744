/*
 * Lets the user pick a video, previews it in a player view and hands a copy of it to
 * VideoLiveWallpaper through the system live wallpaper picker. The picker launcher is registered
 * in init, and its result sets videoPath and starts playback. applyLiveWallpaper reads videoPath
 * and shows a toast until a video has been chosen. The player is created in initContent and is
 * then paused, resumed and released from the lifecycle callbacks.
 */
package com.telrelin.toolbox.activity

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.button.MaterialButtonToggleGroup
import com.velmetra.libs.media.FileUtils
import com.velmetra.libs.media2.VideoPlayerHelper2
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityVideoWallBinding
import com.telrelin.toolbox.service.VideoLiveWallpaper
import java.io.IOException

class VideoWallActivity : BaseActivity<ActivityVideoWallBinding>() {
    /**
     * Created in initContent and used by the picker callback and the lifecycle methods.
     */
    var liveWallpaperPlayer: VideoPlayerHelper2? = null
    val videoPickerLauncher: ActivityResultLauncher<String?>?
    var videoPath: String? = null

    init {
        // registerForActivityResult has to be called before the activity is started, which is why
        // it runs at construction rather than in initContent.
        videoPickerLauncher = registerForActivityResult<String?, Uri?>(ActivityResultContracts.GetContent() as androidx.activity.result.contract.ActivityResultContract<String?, Uri?>) {
            if (it != null) {
                // videoPath takes whatever FileUtils.getPath returns, even an empty value, so an
                // empty result skips playback and also makes applyLiveWallpaper show its toast.
                videoPath = FileUtils.getPath(getContext(), it)
                if (!TextUtils.isEmpty(videoPath)) {
                    liveWallpaperPlayer!!.playUrl(videoPath!!)
                }
            }
        }
    }

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(
            binding!!.linear,
            OnApplyWindowInsetsListener { v: View?, insets: WindowInsetsCompat? ->
                val systemBars = insets!!.getInsets(WindowInsetsCompat.Type.systemBars())
                // The bottom padding stays 0, so only the top and sides are inset from the system
                // bars, and the insets are returned unconsumed.
                v!!.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
                insets
            })
        binding!!.toolbar.setTitle("视频壁纸")
        setSupportActionBar(binding!!.toolbar)
        binding!!.toolbar.setNavigationOnClickListener {
            // Navigating back finishes with RESULT_OK whether or not a wallpaper was set.
            setResult(Activity.RESULT_OK)
            finish()
        }
        liveWallpaperPlayer = VideoPlayerHelper2(this)
        liveWallpaperPlayer!!.initPlayer(binding!!.playerView)
        // VideoLiveWallpaper.initialize receives this activity before applyLiveWallpaper calls
        // videoFile.
        VideoLiveWallpaper.initialize(this)
        binding!!.group.addOnButtonCheckedListener(
            MaterialButtonToggleGroup.OnButtonCheckedListener { group: MaterialButtonToggleGroup?, checkedId: Int, isChecked: Boolean ->
                if (!isChecked) {
                    return@OnButtonCheckedListener
                }
                if (checkedId == R.id.live_wallpaper) {
                    applyLiveWallpaper()
                }
            }
        )
        binding!!.chooser.setOnClickListener(View.OnClickListener { v: View? -> videoPickerLauncher!!.launch("video/*") })
        binding!!.set.setOnClickListener(View.OnClickListener { view: View? -> applyLiveWallpaper() })
    }

    fun applyLiveWallpaper() {
        // TextUtils.isEmpty treats null and empty alike, so both cases stop here.
        if (TextUtils.isEmpty(videoPath)) {
            Toast.makeText(getContext(), "请先选择视频", Toast.LENGTH_SHORT).show()
            return
        }

        // The copy and the intent share one try, so a failed copy skips the wallpaper picker;
        // errors are printed and reported with a toast.
        try {
            // Copy the selected video to file.mp4 in the storage directory
            FileUtils.copyFile(
                videoPath!!,
                VideoLiveWallpaper.videoFile(this).absolutePath
            )
            // The intent names VideoLiveWallpaper as the component the picker should offer.
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(this, VideoLiveWallpaper::class.java)
            )
            startActivity(intent)
            try {
                val wallpaperManager: WallpaperManager = WallpaperManager.getInstance(this)
                // startActivity returns immediately, so the current wallpaper is cleared while the
                // picker is opening, but only when it is already this app's video wallpaper. An
                // IOException here is only printed.
                if (wallpaperManager.wallpaperInfo?.component == ComponentName(this, VideoLiveWallpaper::class.java)) {
                    wallpaperManager.clear()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(getContext(), "设置壁纸失败", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each lifecycle callback checks the player for null before using it.
        if (liveWallpaperPlayer != null) {
            liveWallpaperPlayer!!.release()
        }
    }

    override fun onPause() {
        super.onPause()
        if (liveWallpaperPlayer != null) {
            liveWallpaperPlayer!!.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only once a video has been chosen, so returning to the screen before
        // picking one leaves the player idle.
        if (liveWallpaperPlayer != null && !TextUtils.isEmpty(videoPath)) {
            liveWallpaperPlayer!!.play()
        }
    }
}
