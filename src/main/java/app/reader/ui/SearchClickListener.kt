/*
 * Sends a click to one of seven branches picked by kind, casting source and extra to the types
 * that branch needs. The branches shrink the reader font, start a novel or drama keyword search,
 * queue a video download, cancel a dialog, or copy text. A kind paired with the wrong source or
 * extra is only caught at click time, as a ClassCastException. An empty keyword or video path ends
 * its branch with a toast before anything starts.
 */
package app.reader.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.download.DownloadHelper
import app.support.DialogCallback
import com.velmetra.libs.media2.ClipboardUtils
import com.velmetra.libs.media2.DownloadUtils
import com.velmetra.libs.videocache.TrackInfo
import com.telrelin.novel.qmxs.QmxsReadActivity
import com.telrelin.novel.qmxs.QmxsSearchActivity
import com.telrelin.novel.qmxs.fragment.QmxsHomeFragment
import com.telrelin.toolbox.activity.DayEnglishDetailActivity
import com.telrelin.toolbox.activity.DspQsyFragment
import com.telrelin.video.drama.DramaHomeFragment
import com.telrelin.video.hgdj.HongguoSearchActivity
import java.util.Date
import java.util.HashMap
import java.util.Locale
import android.icu.text.SimpleDateFormat

class SearchClickListener(
    val kind: Int,
    val source: Any?,
    val extra: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // The font size stops at 12. At 13 a click gives 12, and at 12 nothing changes. The
            // label in extra is updated before refreshPages lays the text out again.
            0 -> (source as QmxsReadActivity).run {
                val f = extra as TextView
                if (fontSize > 12) { fontSize--; f.setText(fontSize.toString()); refreshPages() }
            }
            1 -> {
                val etKeyword = source as EditText
                val keyword = etKeyword.text.toString()
                val fragment = extra as QmxsHomeFragment
                if (keyword.isEmpty()) {
                    Toast.makeText(
                        fragment.activity,
                        "请输入搜索内容",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // The keyword is passed only as the "keyword" string extra.
                val intent =
                    Intent(fragment.activity, QmxsSearchActivity::class.java).apply {
                        putExtra(
                            "keyword",
                            keyword
                        )
                    }
                // The launch goes through the fragment, so its host activity starts the search
                // screen.
                fragment.startActivity(intent)
            }
            // Same download flow as in ToolClickListener, using the clicked view's context.
            2 -> (source as DownloadHelper).run {
                val trackInfo = extra as TrackInfo
                val url = trackInfo.localPath
                val name = trackInfo.album
                val ctx = v.context
                // A null or empty local path means the direct link is not ready yet, so the user
                // is told to retry and nothing is queued.
                if (url.isNullOrEmpty()) {
                    Toast.makeText(ctx, "视频直链未准备好，请稍后重试", Toast.LENGTH_SHORT).show()
                    return
                }
                try {
                    // The file name comes only from the current time. For example, 14:05:09 gives
                    // Video-14-05-09.mp4.
                    val timestamp = SimpleDateFormat("HH-mm-ss", Locale.getDefault()).format(Date())
                    val safeName = "Video-$timestamp.mp4"
                    DownloadUtils.startM3u8Download(ctx, url, safeName, "视频", "视频")
                    Toast.makeText(ctx, "已添加到下载列表", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    Toast.makeText(ctx, "下载失败：${e.message}", Toast.LENGTH_SHORT).show()
                }

            }
            // Hands the dialog to the callback's negative handler.
            3 -> (source as DialogCallback).onNegativeClick(extra as AlertDialog)
            4 -> {
                val etKeyword = source as EditText
                val keyword = etKeyword.text.toString()
                val fragment = extra as DramaHomeFragment
                if (keyword.isEmpty()) {
                    Toast.makeText(
                        fragment.activity,
                        "请输入搜索内容",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Same flow as kind 1, but a DramaHomeFragment opens HongguoSearchActivity.
                val intent =
                    Intent(fragment.activity, HongguoSearchActivity::class.java).apply {
                        putExtra(
                            "keyword",
                            keyword
                        )
                    }
                fragment.startActivity(intent)

            }
            5 -> {
                // Only the argument types are checked; the click does nothing else
                source as DayEnglishDetailActivity
                extra as HashMap<*, *>
            }
            else -> (source as DspQsyFragment).run {
                // Every kind not matched above lands here. It copies the string in extra using the
                // fragment's context and confirms with a toast.
                val text = extra as String
                ClipboardUtils.copyToClipboard(requireContext(), text)
                Toast.makeText(requireContext(), "复制成功", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
