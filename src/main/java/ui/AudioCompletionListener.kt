package ui

import android.media.MediaPlayer
import com.telrelin.novel.qmxs.QmxsAudioDetailActivity

/** At the end of a chapter the audiobook player goes on with the next one, if there is one. */
class AudioCompletionListener(private val activity: QmxsAudioDetailActivity) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        val chapters = activity.chapters ?: return
        val next = activity.chapterIndex + 1
        if (next < chapters.size) {
            val chapter = chapters[next] ?: return
            activity.loadChapter(next, chapter.chapterId)
        }
    }
}
