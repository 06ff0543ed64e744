/*
 * Click handler whose action picks the behavior: 0 runs the activity's back handling, and any
 * other value shows a searching toast and starts a thread running DispatchTask type 2 with the
 * activity and video URL.
 */
package app.media

import android.view.View
import android.widget.Toast
import app.dispatch4.DispatchTask
import com.telrelin.toolbox.player.VideoPlayerHelper

class PlayerActionClickListener(
    private val player: VideoPlayerHelper,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> { player.activity.onBackPressed() }
            else -> { val a = player.activity; val t = player.videoUrl!!; Toast.makeText(a, "正在搜索投屏设备…", Toast.LENGTH_SHORT).show(); Thread(DispatchTask(2, a, t)).start() }
        }
    }
}
