/*
 * Click handler whose action is fixed by kind and whose three untyped arguments are cast on click.
 * Kind 0 applies a chosen playback speed, kind 1 opens the audio detail screen for a book, and
 * other kinds validate a password change and submit it on a background thread.
 */
package app.reader.ui

import com.telrelin.toolbox.R
import android.content.Intent
import android.media.PlaybackParams
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telrelin.novel.qmxs.QmxsAudioDetailActivity
import com.telrelin.toolbox.activity.UserActivity
import tasks.UiTask

class DialogClickListener : View.OnClickListener {
    val kind: Int
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?

    constructor(
        callback: KeyEvent.Callback,
        value: Any?,
        dialog: AppCompatDialog,
        kind: Int,
    ) {
        // KeyEvent.Callback is implemented by both Activity and View, so this constructor serves
        // kind 0, which needs the activity in firstArg, and the password kinds, which need the
        // dialog's view there.
        this.kind = kind
        firstArg = callback
        secondArg = value
        thirdArg = dialog
    }

    constructor(
        bookName: String,
        novelId: String,
        coverUrl: String,
    ) {
        // Kind is fixed at 1, and novelId lands in firstArg to match the id extra read back in
        // onClick.
        kind = 1
        secondArg = bookName
        firstArg = novelId
        thirdArg = coverUrl
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = firstArg as QmxsAudioDetailActivity
                val selectedSpeed = secondArg as String
                val dialog = thirdArg as BottomSheetDialog
                activity.playbackSpeedText = selectedSpeed
                activity.findViewById<android.widget.TextView>(R.id.btn_speed_audio_detail)
                    ?.text = selectedSpeed
                // Uses the same label-to-speed table as the prepared listener; an unknown label
                // plays at 1.0.
                activity.mediaPlayer?.setPlaybackParams(
                    PlaybackParams().setSpeed(
                        when (selectedSpeed) {
                            "1.25x" -> 1.25f
                            "1.5x" -> 1.5f
                            "2.0x" -> 2.0f
                            "0.75x" -> 0.75f
                            else -> 1.0f
                        },
                    ),
                )
                dialog.dismiss()
            }

            1 -> {
                val intent = Intent(view.context, QmxsAudioDetailActivity::class.java).apply {
                    putExtra("title", secondArg as String)
                    putExtra("id", firstArg as String)
                    putExtra("cover", thirdArg as String)
                }
                view.context.startActivity(intent)
            }

            else -> {
                val dialogView = firstArg as View
                val populationType = dialogView.findViewById<EditText>(R.id.et_new_pwd)!!
                    .text
                    .toString()
                val value = dialogView.findViewById<EditText>(R.id.et_confirm_pwd)!!
                    .text
                    .toString()
                // Checks run in order: fewer than 6 characters is rejected before the match test,
                // and either rejection shows a toast and returns without starting the task.
                if (populationType.length < 6) {
                    Toast.makeText(secondArg as UserActivity, "新密码至少6位", Toast.LENGTH_SHORT).show()
                    return
                }
                if (populationType != value) {
                    Toast.makeText(secondArg as UserActivity, "两次输入的新密码不一致", Toast.LENGTH_SHORT).show()
                    return
                }
                // The new password, the activity and the dialog go to UiTask as kind 7 on a fresh
                // thread, keeping that work off the click thread.
                Thread(
                    UiTask(
                        populationType,
                        secondArg as UserActivity,
                        thirdArg as AlertDialog,
                        7,
                    ),
                ).start()
            }
        }
    }
}
