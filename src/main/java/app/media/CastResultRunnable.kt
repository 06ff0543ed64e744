/*
 * Runs on a background thread, casts the video to the device location through DlnaUtil, then posts
 * a success or failure message to the activity's UI thread as an ActionRunnable of type 7.
 */
package app.media

import android.app.Activity
import app.dispatch.ActionRunnable

class CastResultRunnable(
    val activity: Activity,
    val location: String,
    val videoUrl: String
) : Runnable {
    override fun run() {
        val msg = if (DlnaUtil.castVideo(location, videoUrl)) "投屏成功" else "投屏失败"
        activity.runOnUiThread(ActionRunnable(7, this, msg))
    }
}
