/*
 * On a long press of a Hema history entry, asks the user to confirm deleting that title's play
 * record. The removal itself is left to HemaDeleteCallback.
 */
package app.ui

import android.view.View
import app.support.DialogHelper
import com.telrelin.video.drama.DramaHistoryFragment
import com.telrelin.video.hmdj.bean.HistoryBean
import app.adapter.BaseBindingAdapter
import text.StringFormatter

class HemaHistoryDeleteListener(val fragment: DramaHistoryFragment) : BaseBindingAdapter.ItemLongClickListener<Any?>{
    override fun onItemLongClick(view: View, position: Int, item: Any?) {
        val context = fragment.requireContext()
        // A non-HistoryBean item throws ClassCastException.
        val bean = (item as HistoryBean)
        DialogHelper.showDialog(
                context,
                StringFormatter.concat("是否删除《", bean.title, "》的播放记录？"),
                "温馨提示",
                "删除",
                "取消",
                HemaDeleteCallback(fragment, bean)
        )
    }
}
