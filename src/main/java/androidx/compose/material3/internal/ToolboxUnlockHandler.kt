/*
 * Unlocks a configured task when the user enters a matching password and the task's app is
 * installed. It then records the unlock in a file and closes the task dialog. A separate helper
 * shifts content vertically during placement. The checks run in order, and each failure returns
 * false, with a toast for a wrong password or a missing app. The file is saved only after both
 * checks pass.
 */
package androidx.compose.material3.internal

import android.content.pm.PackageManager
import android.widget.Toast
import androidx.compose.ui.layout.Placeable
import com.velmetra.libs.media2.MediaCacheUtils
import com.telrelin.toolbox.MainActivity
import com.telrelin.toolbox.activity.FirstActivity

class ToolboxUnlockHandler {
    companion object {
        // Places the content moved up by the given offset.
        fun placeShiftedUp(scope: Placeable.PlacementScope, placeable: Placeable, offset: Int) {
            // A positive offset moves the placeable up.
            Placeable.PlacementScope.d(scope, placeable, 0, -offset)
        }

        fun handleUnlockTask(
            password: String,
            activity: MainActivity,
            value: Int
        ): Boolean {

            // A missing app or task configuration returns false without showing any toast.
            val appConfig = FirstActivity.appConfig
            if (appConfig == null) {
                return false
            }
            val taskConfig = appConfig.taskConfig
            if (taskConfig == null) {
                return false
            }
            // taskAnswer is converted to text and split, and the password must equal one of the
            // pieces exactly, including case.
            var answers = taskConfig.taskAnswer.toString().split("\\|")
            if (!answers.any { it.equals(password) }) {
                Toast.makeText(activity.context, "密码错误", Toast.LENGTH_SHORT).show()
                return false
            }
            // The task's app has to be installed before it counts as unlocked.
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent; its
                // result is not used.
                activity.context.packageManager.getPackageInfo(
                    taskConfig.taskPackageName.toString(),
                    PackageManager.GET_ACTIVITIES
                )
            } catch (e: PackageManager.NameNotFoundException) {
                Toast.makeText(activity.context, "解锁失败", Toast.LENGTH_SHORT).show()
                return false
            }
            // The file is named after taskTitle inside the app's files directory and holds value
            // as decimal text, so 3 is saved as "3".
            MediaCacheUtils.saveText(
                activity.context.filesDir.toString() + "/" + taskConfig.taskTitle,
                value.toString()
            )
            Toast.makeText(activity.context, "解锁成功", Toast.LENGTH_SHORT)
                .show()
            // The dialog is hidden last, so it stays open after any failed check.
            activity.showPopupTaskDialog.value = false
            return true
        }
    }
}
