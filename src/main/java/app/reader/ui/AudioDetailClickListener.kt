/*
 * Click handler for the audio detail screen: kind 0 opens a bottom sheet for picking playback
 * speed, and any other kind steps back one chapter.
 */
package app.reader.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.graphics.Typeface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telrelin.novel.qmxs.QmxsAudioDetailActivity
import com.telrelin.toolbox.R

class AudioDetailClickListener(
    val activity: QmxsAudioDetailActivity,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val context = view.context
                val group = LayoutInflater.from(context).inflate(R.layout.dialog_audio_speed, null) as ViewGroup
                val dialog = BottomSheetDialog(context)
                dialog.setContentView(group)
                // Speed options start at child index 2
                var index = 2
                // getChildAt returns null past the last child, which ends the scan and shows the
                // dialog. Each TextView gets a listener carrying its own label, and the one equal
                // to the current speed is shown bold.
                while (true) {
                    val child = group.getChildAt(index)
                    if (child == null) {
                        dialog.show()
                        return
                    }
                    if (child is TextView) {
                        val speedText = child.text.toString()
                        val currentSpeed = activity.playbackSpeedText
                        if (currentSpeed != null && speedText == currentSpeed) {
                            child.typeface = Typeface.DEFAULT_BOLD
                        }
                        child.setOnClickListener(
                            DialogClickListener(activity, child.text.toString(), dialog, 0),
                        )
                    }
                    index++
                }
            }

            else -> {
                val chapters = activity.chapters ?: return
                // Does nothing without a chapter list or on the first chapter. At index 3 it loads
                // entry 2 by its chapterId, and a null entry throws from the !!.
                if (activity.chapterIndex <= 0) return

                val previousIndex = activity.chapterIndex - 1
                activity.loadChapter(previousIndex, chapters[previousIndex]!!.chapterId)
            }
        }
    }
}
