package app.dispatch

import android.widget.Toast
import com.telrelin.toolbox.activity.UserActivity

/**
 * Runnable posted to the UI thread once a background step has finished; [kind] picks the screen and
 * [target] is cast to that kind's type. Kind 29: the user page's new avatar was uploaded and saved
 * to the account (AvatarUploadTask), so the change is confirmed and the profile views are redrawn
 * from the saved fields.
 */
class TaskRunner(@JvmField val kind: Int, @JvmField val target: Any?) : Runnable {

    override fun run() {
        when (kind) {
            29 -> {
                val activity = target as UserActivity
                Toast.makeText(activity, "头像修改成功", Toast.LENGTH_SHORT).show()
                activity.ProfileSyncTask().refreshProfileViews()
            }
        }
    }
}
