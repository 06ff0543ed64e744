/*
 * Asks for confirmation before deleting a history entry on long press, naming the item's title in
 * the prompt, and only the confirm callback calls the activity's deleteHistory.
 */
package hema.callbacks

import android.view.View
import app.adapter.BaseBindingAdapter
import app.support.DialogHelper
import app.util.StringFormatter
import com.telrelin.video.hmdj.HemaHistoryActivity
import com.telrelin.video.hmdj.bean.HistoryBean

class HemaHistoryDeleteListener(private val activity: HemaHistoryActivity) : BaseBindingAdapter.ItemLongClickListener<Any?> {
    override fun onDeleteClick(view: View, position: Int, item: Any?) {
        val historyBean = item as HistoryBean
        DialogHelper.showDialog(
            activity.getContext(),
            "温馨提示",
            StringFormatter.format("是否删除《", historyBean.getTitle(), "》的播放记录？"),
            "删除",
            "取消",
            DialogHelper.DialogListener { dialog -> activity.deleteHistory(historyBean, position) })
    }
}
