package app.click

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telrelin.comic.mhd.MhdReadActivity

class ChapterScrollListener(
    val lm: LinearLayoutManager,
    val readActivity: MhdReadActivity
) : RecyclerView.s_2() {
    override fun b(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only downward scrolling can trigger loading.
        if (dy <= 0) return

        val totalItems = lm.J()
        val lastVisible = lm.T0()

        // The next chapter loads within 5 items of the end. With 40 items and the last visible at
        // 35, 40 - 35 = 5 triggers it.
        if (totalItems > 0 && totalItems - lastVisible <= 5) {
            readActivity.loadNextChapter()
        }
        readActivity.syncCurrentChapter(lm.S0())
    }
}
