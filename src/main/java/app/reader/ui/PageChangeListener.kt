/*
 * Reacts to each page selection in the reader's ViewPager2 using the activity's shared chapters
 * and pages lists. It marks the chapter owning the selected page as current, then refreshes and
 * scrolls the catalog only if some flag changed. When the page is the last of its chapter, it asks
 * the activity to load the next chapter. An empty pages list or an out-of-range position skips all
 * of this.
 */
package app.reader.ui

import androidx.viewpager2.widget.ViewPager2
import com.telrelin.novel.qmxs.QmxsReadActivity

class PageChangeListener(private val activity: QmxsReadActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val chapters = activity.chapters
        val pages = activity.pages
        if (pages.isNotEmpty() && position in pages.indices) {
            val currentChapterId = pages[position].chapterId
            var changed = false
            for (chapter in chapters) {
                val isCurrent = chapter.chapterId == currentChapterId
                // Only differing flags are written, so the catalog refresh below runs only on a
                // real change.
                if (chapter.isCurrent != isCurrent) {
                    chapter.isCurrent = isCurrent
                    changed = true
                }
            }
            if (changed) {
                activity.catalogAdapter?.let { adapter ->
                    adapter.notifyDataSetChanged()
                    if (activity.catalogRecycler != null && activity.catalogAdapter != null && chapters.isNotEmpty()) {
                        for (i in chapters.indices) {
                            if (chapters[i].isCurrent) {
                                // A reversed adapter shows chapters last-first, for example 10
                                // chapters with i = 2 gives position 7.
                                val pos = if (activity.catalogAdapter!!.reversed) chapters.size - 1 - i else i
                                activity.catalogRecycler!!.smoothScrollToPosition(pos)
                                break
                            }
                        }
                    }
                }
            }
        }
        // On the last page of a chapter, load the following chapter
        if (pages.isNotEmpty() && position in pages.indices) {
            val page = pages[position]
            // pageIndex counts from zero, so with totalPages 5 only index 4 or above triggers the
            // load.
            if (page.pageIndex >= page.totalPages - 1) {
                val chapterIndex = activity.findChapterIndex(page.chapterId)
                // An unknown chapter (-1) or the final chapter loads nothing.
                if (chapterIndex != -1 && chapterIndex + 1 < chapters.size) {
                    // bookId must be set here, or the non-null assertion throws.
                    activity.loadChapterContent(activity.bookId!!, chapterIndex + 1, false, null)
                }
            }
        }
    }
}
