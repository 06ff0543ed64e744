/*
 * Sends a click to a branch chosen by action, casting target and extra to the types that branch
 * expects. The branches flip the reader's catalog order, open a tool and record it in the recent
 * history, cycle the playback speed, queue a video download from one of two controllers, cancel an
 * edit dialog, or fill the tool search box. Action 5 has no branch of its own, so like every
 * unmatched code it falls through to the VideoPlayerController download. Mismatched target or
 * extra types only fail at click time.
 */
package app.reader.ui

import androidx.appcompat.app.AlertDialog
import app.adapter2.ToolSearchAdapter
import app.player2.VideoPlayerController
import app.lorbero.LorbeRoController
import app.support.EditDialog
import com.google.android.material.button.MaterialButton
import com.velmetra.libs.media2.DownloadUtils
import com.velmetra.libs.videocache.TrackInfo
import com.jaredrummler.android.colorpicker.ColorPanelView
import com.jaredrummler.android.colorpicker.R
import com.telrelin.novel.qmxs.QmxsReadActivity
import com.telrelin.toolbox.activity.DspQsyActivity
import com.telrelin.toolbox.activity.ToolSearchActivity
import com.telrelin.toolbox.bean.tool.FunctionItem
import com.telrelin.toolbox.view.ColorPickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.icu.text.SimpleDateFormat
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import java.util.Date
import java.util.Locale

class ToolClickListener(
    val action: Int,
    val target: Any?,
    val extra: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> (target as QmxsReadActivity).apply {
                // Nothing happens when the reader has no catalog adapter. Otherwise the reversed
                // flag flips, the list is redrawn, and the button text is set from the new flag.
                catalogAdapter?.apply {
                    val current = reversed
                    val r = !current
                    if (current != r) {
                        reversed = r
                        notifyDataSetChanged()
                    }
                    (extra as MaterialButton).apply { text = if (reversed) "正序" else "倒序" }
                }
            }
            1 -> {
                val item = target as FunctionItem
                val name = item.name
                val adapter = extra as ToolSearchAdapter
                // The history is stored in the private tool_prefs file under the recent_tools key.
                val prefs = adapter.activity.getSharedPreferences("tool_prefs", Context.MODE_PRIVATE)
                // Newest tool goes first in the comma-separated history
                val recent = "$name,${prefs.getString("recent_tools", "")}"
                // For example, stored "B,A" and a tap on C give "C,B,A". An empty history gives
                // "C,", and repeated names are not removed here.
                val editor = prefs.edit()
                editor.putString("recent_tools", recent)
                editor.apply()
                val ctx = adapter.activity
                // A tool's own action takes priority over its target activity. If neither is set,
                // the click only records history.
                if (item.action != null) {
                    item.action!!.execute(ctx)
                } else if (item.targetActivity != null) {
                    ctx.startActivity(Intent(ctx, item.targetActivity!!))
                }
            }
            2 -> (target as LorbeRoController).run {
                val btn = extra as MaterialButton
                // The index wraps around speedOptions. For example, with three options index 2
                // goes back to 0.
                speedIndex = (speedIndex + 1) % speedOptions.size
                playbackSpeed = speedOptions[speedIndex]
                // With no player, the new speed is still stored and shown on the button.
                player?.setPlaybackSpeed(playbackSpeed)
                btn.text = LorbeRoController.formatSpeed(playbackSpeed)
            }
            3 -> (target as LorbeRoController).run {
                val trackInfo = extra as TrackInfo
                val url = trackInfo.localPath
                val name = trackInfo.album
                // Same download flow as the other video branches, using the controller's
                // appContext.
                val ctx = appContext
                if (url.isNullOrEmpty()) {
                    Toast.makeText(ctx, "视频直链未准备好，请稍后重试", Toast.LENGTH_SHORT).show()
                    return
                }
                try {
                    val timestamp = SimpleDateFormat("HH-mm-ss", Locale.getDefault()).format(Date())
                    val safeName = "Video-$timestamp.mp4"
                    DownloadUtils.startM3u8Download(ctx, url, safeName, "视频", "视频")
                    Toast.makeText(ctx, "已添加到下载列表", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    Toast.makeText(ctx, "下载失败：${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
            4 -> {
                // Passes the dialog to the edit dialog callback's negative handler.
                val dialog = extra as AlertDialog
                (target as EditDialog.Callback).onNegativeClick(dialog)
            }
            6 -> {
                // Only the argument types are checked; the click does nothing else
                extra as String
                target as DspQsyActivity
            }
            7 -> (target as ToolSearchActivity).run {
                // The cast leaves extra smart-cast to String, so filterTools gets the same term
                // that was just put in the search box.
                binding.textInputEditText.setText(extra as String)
                filterTools(extra)
            }
            else -> (target as VideoPlayerController).run {
                // Same download flow as action 3, but with the VideoPlayerController's context.
                val trackInfo = extra as TrackInfo
                val url = trackInfo.localPath
                val name = trackInfo.album
                val ctx = context
                if (url.isNullOrEmpty()) {
                    Toast.makeText(ctx, "视频直链未准备好，请稍后重试", Toast.LENGTH_SHORT).show()
                    return
                }
                try {
                    val timestamp = SimpleDateFormat("HH-mm-ss", Locale.getDefault()).format(Date())
                    val safeName = "Video-$timestamp.mp4"
                    DownloadUtils.startM3u8Download(ctx, url, safeName, "视频", "视频")
                    Toast.makeText(ctx, "已添加到下载列表", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    Toast.makeText(ctx, "下载失败：${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
