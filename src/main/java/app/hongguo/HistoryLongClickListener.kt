/*
 * Asks for confirmation on a long press of a history row; the dialog's button handling is the
 * EditorHelper built with kind 11, the activity and the pressed entry.
 */
package app.hongguo

import android.view.View
import app.comic.EditorHelper
import app.support.DialogHelper
import app.adapter.BaseBindingAdapter
import com.telrelin.video.hgdj.HongguoHistoryActivity
import com.telrelin.video.hmdj.bean.HistoryBean

/** A long press asks before deleting a Hongguo history entry ([EditorHelper] kind 11 deletes). */
class HistoryLongClickListener(private val activity: HongguoHistoryActivity) : BaseBindingAdapter.ItemLongClickListener<Any?> {
    override fun onItemLongClick(view: View, position: Int, item: Any?) {
        val bean = item as HistoryBean
        // The message embeds the entry's title, so the user sees which record would be removed.
        DialogHelper.showDialog(
            activity,
            "温馨提示",
            "是否删除《" + bean.title + "》的播放记录？",
            "删除",
            "取消",
            EditorHelper(11, activity, bean),
        )
    }
}
