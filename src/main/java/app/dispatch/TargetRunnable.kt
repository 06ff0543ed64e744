package app.dispatch

import android.widget.Toast
import com.telrelin.toolbox.activity.PhotoViewActivity

/**
 * Runnable posted back to the UI thread by ActionRunnable; [kind] picks the case. Kind 25: sharing
 * the viewed picture failed (ActionRunnable.shareImage).
 */
class TargetRunnable(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {

    override fun run() {
        when (kind) {
            25 -> Toast.makeText(target as PhotoViewActivity, "分享失败", Toast.LENGTH_SHORT).show()
        }
    }
}
