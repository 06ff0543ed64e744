package app.click

import android.content.Context
import android.content.Intent
import android.icu.text.SimpleDateFormat
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.adapter2.RouletteOptionAdapter
import dialog.AlertDialogBuilder
import app.feed.VideoFeedController
import app.player.VideoPagerController
import app.player2.VideoPlayerController
import app.rank.WeatherTimeItem
import app.support.DialogCallback
import com.google.android.material.button.MaterialButton
import com.velmetra.libs.media2.DownloadUtils
import com.velmetra.libs.videocache.TrackInfo
import com.telrelin.comic.mhd.MhdReadActivity
import com.telrelin.novel.qmxs.QmxsReadActivity
import com.telrelin.toolbox.activity.CallActivity
import com.telrelin.toolbox.activity.ChoiceClickListener
import com.telrelin.toolbox.activity.RouletteActivity
import com.telrelin.toolbox.activity.TemperatureActivity
import com.telrelin.toolbox.bean.RouletteItem
import com.telrelin.video.drama.DramaHomeFragment
import com.telrelin.video.hmdj.HemaSearchActivity
import java.util.Date
import java.util.Locale

/**
 * Click listener shared by several screens: [kind] selects the action,
 * [target] and [data] carry the object it acts on and its argument.
 */
class DispatchClickListener(
    val kind: Int,
    val target: Any,
    val data: Any,
) : View.OnClickListener {
    /**
     * Builds a kind 2 listener for a roulette option row; the position argument is not kept, and
     * only the item is passed on as data.
     */
    constructor(target: RouletteOptionAdapter, position: Int, item: RouletteItem) : this(2, target, item)

    /**
     * Casts target and data to the types that the chosen kind expects, so a listener built with a
     * mismatched pair throws ClassCastException at click time rather than at construction.
     */
    override fun onClick(v: View) {
        // Any kind outside 0 to 10, including negative values, falls through to the video download
        // branch at the end.
        when (kind) {
            0 -> {
                val button = data as MaterialButton
                val activity = target as MhdReadActivity
                // If the catalog adapter has not been created yet, the click is ignored and the
                // button label stays as it was.
                val adapter = activity.catalogAdapter ?: return
                val wasReversed = adapter.reversed
                adapter.reversed = !wasReversed
                if (wasReversed != !wasReversed) {
                    // The flag is flipped before the refresh, so the redrawn catalog appears in
                    // the new order.
                    adapter.notifyDataSetChanged()
                }
                // The label is picked from the old flag value, so after turning reversal on the
                // button shows the opposite wording.
                button.text = if (!wasReversed) "正序" else "倒序"
            }

            1 -> {
                val textView = data as TextView
                val activity = target as QmxsReadActivity
                // Font size stops at 30: from 29 one click gives 30, and later clicks change
                // nothing, not even the label or the pages.
                if (activity.fontSize < 30) {
                    activity.fontSize++
                    textView.text = activity.fontSize.toString()
                    // Pages are rebuilt after the size changes, so the text is paginated again at
                    // the new size.
                    activity.refreshPages()
                }
            }

            2 -> {
                val adapter = target as RouletteOptionAdapter
                // With no callback on the adapter, nothing happens; otherwise the callback owner
                // is expected to be a RouletteActivity.
                val callback = adapter.callback ?: return
                val item = data as RouletteItem
                (callback.owner as RouletteActivity).showItemDialog(item)
            }

            3 -> {
                val button = data as MaterialButton
                val helper = target as VideoPlayerController
                val speeds = helper.speeds
                // Steps through the speed list and wraps at the end; with four speeds and index 3,
                // (3 + 1) % 4 gives 0. An empty list makes the modulo throw ArithmeticException.
                val index = (helper.speedIndex + 1) % speeds.size
                helper.speedIndex = index
                val value = speeds[index]
                helper.speed = value
                (helper.player as androidx.media3.common.Player?)?.setPlaybackSpeed(value)
                button.text = VideoPlayerController.formatSpeed(helper.speed)
            }

            4 -> {
                val dialog = data as AlertDialog
                val callback = target as DialogCallback
                // This branch only forwards the dialog to the callback, which decides what to do
                // with it.
                callback.handleDialog(dialog)
            }

            5 -> {
                val editText = target as EditText
                val keyword = editText.text.toString()
                val fragment: Fragment = data as DramaHomeFragment
                // Only a zero-length keyword is rejected, so a keyword of spaces still opens the
                // search screen.
                if (keyword.isEmpty()) {
                    Toast.makeText(fragment.activity, "请输入搜索内容", Toast.LENGTH_SHORT).show()
                } else {
                    val intent = Intent(fragment.activity, HemaSearchActivity::class.java)
                    // The search activity reads the text from the "keyword" extra.
                    intent.putExtra("keyword", keyword)
                    fragment.startActivity(intent)
                }
            }

            6 -> {
                val entries = data as Array<CharSequence>
                val activity = target as CallActivity
                val builder =
                    AlertDialogBuilder(
                        activity.getContext(),
                        0,
                    )
                builder.setPositiveButton(
                    "确定",
                    ChoiceClickListener(activity, entries, 0),
                )
                // A null listener means the negative button just closes the dialog.
                builder.setNegativeButton("取消", null)
                // The activity's current selectedDelay is preselected, and tapping an entry only
                // moves the selection until the positive button runs ChoiceClickListener.
                builder.setSingleChoiceItems(entries, activity.selectedDelay, null)
                val dialog: AlertDialog = builder.create()
                dialog.setTitle("延迟时间")
                dialog.show()
            }

            7 -> {
                // empty
            }

            8 -> {
                val host = target as TemperatureActivity.SaveCallbackHost
                // The list must hold at least one element, and its first element must be a
                // WeatherTimeItem, or the casts below fail.
                val list = data as ArrayList<*>
                val context: Context = host.activity.getContext()
                val header = list[0] as WeatherTimeItem
                val item = list[0] as WeatherTimeItem
                val shareText = "全国气温图\n" + "更新时间：${header.updateTime}\n${item.title}"
                // Sends a plain-text share through the system chooser, with the update time and
                // title in the text extra.
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.TEXT", shareText)
                intent.putExtra("android.intent.extra.SUBJECT", "分享标题")
                context.startActivity(Intent.createChooser(intent, "分享到"))
            }

            9 -> {
                val button = data as MaterialButton
                val controller = target as VideoPagerController
                val speeds = controller.speeds
                // Uses the same wrapping step as the player controller branches, but sets
                // playbackSpeed on VideoPagerController and calls the player without a cast.
                val index = (controller.speedIndex + 1) % speeds.size
                controller.speedIndex = index
                val value = speeds[index]
                controller.playbackSpeed = value
                controller.player?.setPlaybackSpeed(value)
                button.text = VideoPagerController.formatSpeed(controller.playbackSpeed)
            }

            10 -> {
                val button = data as MaterialButton
                val controller = target as VideoPlayerController
                val speeds = controller.speeds
                val index = (controller.speedIndex + 1) % speeds.size
                controller.speedIndex = index
                val value = speeds[index]
                controller.speed = value
                (controller.player as androidx.media3.common.Player?)?.setPlaybackSpeed(value)
                button.text = VideoPlayerController.formatSpeed(controller.speed)
            }

            else -> {
                val feed = target as VideoFeedController
                val item = data as TrackInfo
                // A null or empty local path means the video link is not ready, so a toast is
                // shown and no download starts.
                val url = item.localPath
                item.album
                val context: Context = feed.appContext
                if (url.isNullOrEmpty()) {
                    Toast.makeText(context, "视频直链未准备好，请稍后重试", Toast.LENGTH_SHORT).show()
                } else {
                    try {
                        val appContext = feed.appContext
                        val locale = Locale.getDefault()
                        // Names the file after the current wall-clock time; a download started at
                        // 14:05:09 is saved as "Video-14-05-09.mp4".
                        val now = SimpleDateFormat("HH-mm-ss", locale).format(Date())
                        DownloadUtils.startDownload(
                            appContext,
                            url,
                            "Video-$now.mp4",
                            "视频",
                            "视频",
                            "m3u8",
                        )
                        Toast.makeText(context, "已添加到下载列表", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        // Any exception thrown while starting the download is caught, and its
                        // message is shown in a short toast.
                        Toast.makeText(context, "下载失败：${e.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
