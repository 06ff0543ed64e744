/*
 * Runs one of three dialog actions chosen by branch, using loosely typed fields that each branch
 * casts to the types it needs. Branch 0 queues a video download and closes a dialog. Branch 1
 * saves the intro and outro skip seconds. Any other branch passes the contents of three Ref
 * holders to a two-argument function. If a field has the wrong type for its branch, the cast
 * throws ClassCastException when invoke runs.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velmetra.libs.download.Downloader
import java.io.Serializable
import kotlin.jvm.internal.Ref

class DialogActionHandler private constructor(
    val branch: Int,
    val context: Any?,
    val prefs: Any?,
    val firstInputState: Any?,
    val secondInputState: Any?,
    val onDone: Any?,
) : () -> Unit {
    /**
     * Always selects branch 1, the skip-settings save, so its arguments can be typed.
     */
    constructor(
        context: Context,
        prefs: SharedPreferences,
        onDone: () -> Unit,
        firstInputState: MutableState<*>,
        secondInputState: MutableState<*>,
    ) : this(1, context, prefs, firstInputState, secondInputState, onDone)

    /**
     * The caller supplies the branch. For branch 0, prefs holds the output directory string and
     * onDone holds the dialog's visibility flag.
     */
    constructor(
        context: Any?,
        prefs: Serializable?,
        firstInputState: Any?,
        secondInputState: Any?,
        onDone: Any?,
        branch: Int,
    ) : this(branch, context, prefs, firstInputState, secondInputState, onDone)

    override fun invoke() {
        when (branch) {
            0 -> {
                val name = (firstInputState as MutableState<String>).value
                // An empty first input means there is no link, so only an error toast is shown.
                // The visibility flag below is cleared in both cases.
                if (name.length > 0) {
                    val url = name
                    val filename = (secondInputState as MutableState<String>).value
                    val str = prefs as String
                    // The path is the prefix, then "h", then the filename, then ".mp4". For
                    // example, a prefix of "/sdcard/dl/" and a filename of "ep1" give
                    // "/sdcard/dl/hep1.mp4".
                    val outPath = str + "h" + filename + ".mp4"
                    val ctx = context as Context
                    Downloader.startDownload(ctx, url, outPath, str, "视频", "m3u8")
                    Toast.makeText(ctx, "已添加到下载列表", 0).show()
                } else {
                    Toast.makeText(context as Context, "暂无下载链接", 0).show()
                }
                (onDone as MutableState<Boolean>).value = false
            }
            1 -> {
                val i = (firstInputState as MutableState<String>).value.toIntOrNull()
                val i2 = (secondInputState as MutableState<String>).value.toIntOrNull()
                // Both fields must parse as integers. An input pair like "90" and "abc" leaves the
                // saved values unchanged, and because onDone runs only on success, the dialog
                // stays open.
                if (i != null && i2 != null) {
                    (prefs as SharedPreferences).edit().putInt("intro_seconds", i).putInt("outro_seconds", i2).apply()
                    Toast.makeText(context as Context, "已保存跳过设置", 0).show()
                    (onDone as () -> Unit).invoke()
                } else {
                    Toast.makeText(context as Context, "请输入有效数字", 0).show()
                }
            }
            else -> {
                val triple = Triple(
                    (prefs as Ref.ObjectRef<*>).element,
                    (firstInputState as Ref.ObjectRef<*>).element,
                    (secondInputState as Ref.ObjectRef<*>).element,
                )
                (context as (Any?, Any?) -> Any?).invoke(triple, onDone as List<*>)
            }
        }
    }
}
