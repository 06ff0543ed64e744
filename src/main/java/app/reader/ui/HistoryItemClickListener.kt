/*
 * Opens the reader for a tapped history row, passing the book's id, name and cover plus its last
 * chapter id and page index as extras. The item must be a ReadHistoryBean or the cast throws;
 * position is not used.
 */
package app.reader.ui

import app.adapter.BaseBindingAdapter
import android.content.Intent
import android.view.View
import com.telrelin.novel.qmxs.QmxsHistoryActivity
import com.telrelin.novel.qmxs.QmxsReadActivity
import com.telrelin.novel.qmxs.bean.ReadHistoryBean

class HistoryItemClickListener(
    val activity: QmxsHistoryActivity,
) : BaseBindingAdapter.ItemClickListener<Any?> {
    override fun onItemClick(view: View, position: Int, item: Any?) {
        val bean = item as ReadHistoryBean
        activity.startActivity(
            Intent(activity.context, QmxsReadActivity::class.java).apply {
                putExtra("id", bean.novelId)
                putExtra("bookName", bean.bookName)
                putExtra("coverUrl", bean.coverUrl)
                putExtra("lastChapterId", bean.lastChapterId)
                putExtra("lastPageIndex", bean.lastPageIndex)
            },
        )
    }
}
