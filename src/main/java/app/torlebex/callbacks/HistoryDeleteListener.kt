/*
 * On a long press of a history row, shows a confirmation dialog naming that title's playback
 * record, and hands the choice to HistoryRemoveCallback along with the bean.
 */
package app.torlebex.callbacks

import android.view.View

import app.adapter.BaseBindingAdapter
import app.support.DialogHelper
import com.telrelin.video.hmdj.bean.HistoryBean
import com.telrelin.video.qmdj.TorlebexHistoryActivity

class HistoryDeleteListener(private val activity: TorlebexHistoryActivity) : BaseBindingAdapter.ItemLongClickListener<Any?> {
    override fun onDeleteRequested(view: View, position: Int, history: Any?) {
        // The item must be a HistoryBean; any other value throws ClassCastException.
        val bean = history as HistoryBean
        DialogHelper.showDialog(
            activity.context,
            "温馨提示",
            "是否删除《"+bean.title+"》的播放记录？",
            "删除",
            "取消",
            HistoryRemoveCallback(activity, bean)
        )
    }
}
