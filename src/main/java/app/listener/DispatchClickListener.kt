/*
 * Handles many unrelated button and row clicks in one View.OnClickListener and picks the work by
 * the integer action. owner is the object that holds the state or callback, and payload carries
 * the data. Each branch casts both to the types its action needs, so a wrong pairing throws
 * ClassCastException on click. Actions 1 to 9 each have their own branch, and any other value
 * falls through to the playback speed cycle.
 */
package app.listener

import android.content.Intent
import android.icu.text.SimpleDateFormat
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.adapter2.MdColorDetailAdapter
import app.feed.VideoFeedController
import app.player.VideoPagerController
import app.support.DialogCallback
import com.google.android.material.button.MaterialButton
import com.velmetra.libs.media2.ClipboardUtils
import com.velmetra.libs.media2.DownloadUtils
import com.velmetra.libs.videocache.TrackInfo
import com.telrelin.toolbox.activity.AbbreviationActivity
import com.telrelin.toolbox.activity.DspQsyActivity
import com.telrelin.toolbox.activity.DspQsyFragment
import com.telrelin.toolbox.activity.FangtoupaiActivity
import com.telrelin.toolbox.activity.MdColorActivity
import com.telrelin.toolbox.activity.ToolSearchActivity
import com.telrelin.video.drama.DramaHomeFragment
import com.telrelin.video.qmdj.TorlebexSearchActivity
import java.util.Date
import java.util.Locale

class DispatchClickListener(
    val action: Int,
    val owner: Any?,
    val payload: Any?
) : View.OnClickListener {

    // MdColorActivity variant: (adapter, item); the int is not used
    constructor(adapter: MdColorDetailAdapter, item: MdColorActivity.ColorDetailItem, position: Int) :
            this(1, adapter, item)

    override fun onClick(v: View) {
        when (action) {
            1 -> {
                // MdColorActivity: copy the shade's text to the clipboard
                val listener = (owner as MdColorDetailAdapter).listener
                if (listener != null) {
                    val item = payload as MdColorActivity.ColorDetailItem
                    val activity = listener.activity
                    ClipboardUtils.copyText(activity.getContext(), item.text)
                    Toast.makeText(activity.getContext(), "复制成功", Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                // 回调 DialogCallback
                val cb = owner as DialogCallback
                val dialog = payload as AlertDialog
                cb.onDialogResult(dialog)
            }
            3 -> {
                // DramaHomeFragment 搜索：启动 TorlebexSearchActivity
                val editText = owner as EditText
                val fragment = payload as DramaHomeFragment
                val keyword = editText.getText().toString()
                // Only an empty string is refused. A keyword made of spaces passes and is sent as
                // the keyword extra.
                if (keyword.isEmpty()) {
                    Toast.makeText(fragment.getActivity(), "请输入搜索内容", Toast.LENGTH_SHORT).show()
                    return
                }
                val intent = Intent(fragment.getActivity(), TorlebexSearchActivity::class.java)
                intent.putExtra("keyword", keyword)
                fragment.startActivity(intent)
            }
            4 -> {
                // AbbreviationActivity 复制结果
                val activity = owner as AbbreviationActivity
                val result = payload as String
                ClipboardUtils.copyText(activity.getContext(), result)
                Toast.makeText(activity.getContext(), "复制成功", Toast.LENGTH_SHORT).show()
            }
            5 -> {
                // DspQsyActivity 复制结果
                val result = payload as String
                val activity = owner as DspQsyActivity
                ClipboardUtils.copyText(activity.getContext(), result)
                Toast.makeText(activity.getContext(), "复制成功", Toast.LENGTH_SHORT).show()
            }
            6 -> {
                // DspQsyFragment：只做类型检查
                payload as String
                owner as DspQsyFragment
            }
            7 -> {
                // FangtoupaiActivity 颜色切换
                val colors = payload as IntArray
                val activity = owner as FangtoupaiActivity
                // The index wraps around: with three colors it goes 0, 1, 2 and then back to 0.
                // The index is stored on the activity, so it carries over between clicks. An empty
                // array makes the modulo throw ArithmeticException.
                activity.selectedIndex = (activity.selectedIndex + 1) % colors.size
                activity.getBinding().filterOverlay.setBackgroundColor(colors.get(activity.selectedIndex))
            }
            8 -> {
                // ToolSearchActivity：填入关键词并过滤
                val activity = owner as ToolSearchActivity
                val binding = activity.getBinding()
                val suggestion = payload as String
                // The field is set to the suggestion first, and then the tool list is filtered by
                // the same string.
                binding.textInputEditText.setText(suggestion)
                activity.filterTools(suggestion)
            }
            9 -> {
                // VideoPagerController 下载视频
                val controller = owner as VideoPagerController
                val item = payload as TrackInfo
                // The track's local path is used as the download URL. A null or empty path stops
                // the click with a toast before any download starts.
                val url = item.getLocalPath()
                item.getAlbum()
                val context = controller.appContext
                if (url == null || url.length == 0) {
                    Toast.makeText(context, "视频直链未准备好，请稍后重试", Toast.LENGTH_SHORT).show()
                    return
                }
                try {
                    // The file name carries the click time with dashes, as in Video-HH-mm-ss.mp4,
                    // so clicks in different seconds produce different names.
                    val timestamp = SimpleDateFormat("HH-mm-ss", Locale.getDefault()).format(Date())
                    DownloadUtils.startM3u8Download(context, url, "Video-" + timestamp + ".mp4", "视频", "视频")
                    Toast.makeText(context, "已添加到下载列表", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    Toast.makeText(context, "下载失败：" + e.message, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // VideoFeedController 切换播放速度
                val controller = owner as VideoFeedController
                val speedBtn = payload as MaterialButton
                // Cycles through controller.speeds with wrap-around: in a four-entry list, index 3
                // moves to 0. The index, the stored speed and the button text all change even when
                // player is null.
                controller.speedIndex = (controller.speedIndex + 1) % controller.speeds.size
                controller.playbackSpeed = controller.speeds.get(controller.speedIndex)
                controller.player?.setPlaybackSpeed(controller.playbackSpeed)
                speedBtn.setText(VideoFeedController.formatSpeed(controller.playbackSpeed))
            }
        }
    }
}
