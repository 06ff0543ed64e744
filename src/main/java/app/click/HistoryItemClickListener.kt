/*
 * Opens the reader for a tapped reading-history row. The adapter hands over the row's item, which
 * is cast to ReadHistoryBean, and its book id, name, cover, last chapter and last page index are
 * passed to MhdReadActivity as intent extras.
 */
package app.click

import android.content.Intent
import android.view.View
import com.telrelin.comic.mhd.MhdHistoryActivity
import com.telrelin.comic.mhd.MhdReadActivity
import com.telrelin.novel.qmxs.bean.ReadHistoryBean
import app.adapter.BaseBindingAdapter

class HistoryItemClickListener(val activity: MhdHistoryActivity) : BaseBindingAdapter.ItemClickListener<Any?> {

override fun onItemClick(v: View, position: Int, item: Any?) {
    // A null item or one of another type makes this cast throw before any intent is built.
    val data = item as ReadHistoryBean
    val context = activity
    val intent = Intent(context.context, MhdReadActivity::class.java)
    intent.putExtra("id", data.novelId)
    intent.putExtra("bookName", data.bookName)
    intent.putExtra("coverUrl", data.coverUrl)
    intent.putExtra("lastChapterId", data.lastChapterId)
    intent.putExtra("lastPageIndex", data.lastPageIndex)
    context.startActivity(intent)
}
}
