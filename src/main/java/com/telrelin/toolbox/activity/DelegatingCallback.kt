/*
 * Serves as both an activity-result callback and a tab title strategy, casting target to the
 * activity that kind selects. For picked URIs, kind 0 goes to VideoWallActivity and any other kind
 * to WatermarkActivity. For tabs, kind 1 reads WallDetailActivity titles and any other kind reads
 * WeatherRankingActivity titles.
 */
package com.telrelin.toolbox.activity

import android.net.Uri
import android.text.TextUtils
import android.view.View

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velmetra.libs.media2.UriUtils

// 按 kind 分发的回调：选取结果、标签页标题、相机异步操作
class DelegatingCallback(
    val kind: Int,
    val target: Any,
) : androidx.activity.result.ActivityResultCallback<Uri?>, TabLayoutMediator.TabConfigurationStrategy {

    // —— ActivityResultCallback —— VideoWallActivity
    override fun onActivityResult(uri: Uri?) {
        // If kind does not match target's actual class, the cast throws ClassCastException.
        if (kind == 0) {
            val activity = target as VideoWallActivity
            if (uri != null) {
                activity.videoPath = UriUtils.getPath(activity.context, uri)
                // A null uri or a path that resolves to empty leaves the current video playing.
                if (!TextUtils.isEmpty(activity.videoPath)) {
                    activity.liveWallpaperPlayer!!.stop()
                    activity.liveWallpaperPlayer!!.playUrl("file://" + activity.videoPath)
                }
            }
            return
        }

        // WatermarkActivity
        val activity = target as WatermarkActivity
        if (uri != null) {
            val binding =
                activity.binding
            binding.wv.setBackgroundUri(uri)
            binding.wv.visibility = View.VISIBLE
        }
    }

    // —— TabLayoutMediator.TabConfigurationStrategy —— WallDetailActivity / WeatherRankingActivity
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val titles = if (kind == 1) {
            (target as WallDetailActivity).titles
        } else {
            (target as WeatherRankingActivity).titles
        }
        // Position indexes titles directly, so titles needs at least as many entries as there are
        // tabs.
        tab.setText(titles[position])
    }
}
