/*
 * Closes the reader's sheets on a chapter tap, then either jumps the pager to that chapter or, if
 * its text is still missing, loads it first.
 */
package app.reader.ui

import adapter.ChapterAdapter
import app.dispatch.ChapterLoadCallback
import android.text.TextUtils
import com.telrelin.novel.qmxs.QmxsReadActivity
import com.telrelin.novel.qmxs.bean.ChapterBean

class ChapterSelectListener(
    val activity: QmxsReadActivity
) : ChapterAdapter.ChapterClickListener {

    override fun onChapterClick(chapter: ChapterBean, index: Int) {
        activity.collapseSheets()
        if (TextUtils.isEmpty(chapter.rawContent)) {
            activity.loadChapterContent(
                activity.bookId!!, index, true,
                ChapterLoadCallback(2, activity, chapter)
            )
        } else {
            // Passing false turns off smooth scrolling, so the pager lands on the chapter's first
            // page at once.
            activity.pager!!.setCurrentItem(chapter.startGlobalPageIndex, false)
        }
    }
}
