package tasks

import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.support.AuthClient
import com.telrelin.toolbox.activity.CallActivity
import com.telrelin.toolbox.activity.CallDetailActivity
import com.telrelin.toolbox.activity.UserActivity
import org.json.JSONObject

/**
 * kind 3: CallActivity 的延时来电 —— first 为 CallActivity，second 为姓名，third 为号码，到点打开来电界面。
 * 其他 kind（7）：修改密码 —— first 为新密码，second 为 UserActivity，third 为输入框所在的对话框；在工作线程上运行。
 */
class UiTask(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            3 -> {
                val activity = first as CallActivity
                val binding = activity.getBinding()
                val intent = Intent(activity, CallDetailActivity::class.java)
                intent.putExtra("xm", second as String)
                intent.putExtra("hm", third as String)
                // Without a cropped avatar the call screen keeps its default picture.
                activity.avatarUri?.let { intent.putExtra("avatar_uri", it.toString()) }
                intent.putExtra("ls", binding.switch1.isChecked)
                intent.putExtra("zd", binding.switch2.isChecked)
                activity.countdownTask = null
                activity.startActivity(intent)
            }

            else -> {
                val password = first as String
                val activity = second as UserActivity
                val dialog = third as AlertDialog
                val response = AuthClient.changePassword(password, AuthClient.getInstance().getAccessToken())
                // code 200 is success; any other code shows the server's message.
                val message = try {
                    if (response == null) "修改失败" else {
                        val json = JSONObject(response)
                        if (json.optInt("code") == 200) null else json.optString("message", "修改失败")
                    }
                } catch (e: Exception) {
                    "修改失败"
                }
                activity.runOnUiThread {
                    if (message == null) {
                        dialog.dismiss()
                        Toast.makeText(activity, "密码修改成功", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
