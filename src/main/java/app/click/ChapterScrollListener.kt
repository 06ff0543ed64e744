/*
 * Loads the next chapter ahead of time as the reader scrolls down, and reports which position is
 * now at the top. Scroll events that do not move downward are ignored completely.
 */
package app.click

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrelin.comic.mhd.MhdReadActivity

class ChapterScrollListener(
    val lm: LinearLayoutManager,
    val readActivity: MhdReadActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return

        val totalItems = lm.itemCount
        val lastVisible = lm.findLastVisibleItemPosition()

        // With 40 items and the last visible item at 36, 40 − 36 = 4, which is at most 5, so the
        // next chapter is requested. This check runs again on every downward scroll event within
        // the threshold.
        if (totalItems > 0 && totalItems - lastVisible <= 5) {
            readActivity.loadNextChapter()
        }
        readActivity.syncCurrentChapter(lm.findFirstVisibleItemPosition())
    }
}
