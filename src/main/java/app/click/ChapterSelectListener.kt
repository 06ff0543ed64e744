/*
 * Handles a tap on a chapter in the catalog. It hides the bottom sheet first. If the chapter's
 * pages are already in the reader's list, it scrolls to them. Otherwise it discards everything
 * loaded and loads the chosen chapter fresh.
 */
package app.click

import dispatch.DispatchRunnable
import adapter.ChapterAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telrelin.comic.mhd.MhdReadActivity
import com.telrelin.novel.qmxs.bean.ChapterBean

class ChapterSelectListener(
    val readActivity: MhdReadActivity
) : ChapterAdapter.ChapterClickListener {
    override fun onChapterClick(chapter: ChapterBean, position: Int) {
        val targetChapterId = chapter.chapterId
        val bs = readActivity.bottomSheet
        bs?.state = BottomSheetBehavior.STATE_HIDDEN

        // If already in memory, just scroll
        val alreadyLoaded = readActivity.pages.indexOfFirst {
            it.name == targetChapterId
        }
        if (alreadyLoaded != -1) {
            // Offset 0 puts the first page of the chapter at the top of the viewport. The current
            // chapter is then synced to that same index.
            val lm = readActivity.readRecycler!!.layoutManager as LinearLayoutManager
            lm.scrollToPositionWithOffset(alreadyLoaded, 0)
            readActivity.syncCurrentChapter(alreadyLoaded)
        } else {
            // Clear & load
            readActivity.pages.clear()
            readActivity.readAdapter!!.notifyDataSetChanged()
            readActivity.loadedChapterIds.clear()
            readActivity.loadChapter(
                readActivity.indexOfChapter(targetChapterId),
                true,
                DispatchRunnable(2, readActivity)
            )
        }
    }
}
