/*
 * Click handler for a roulette row's delete icon. It asks for confirmation in a dialog and leaves
 * the removal to RouletteDeleteConfirmListener, which receives the activity and the row position.
 */
package app.adapter2

import android.view.View
import com.telrelin.toolbox.activity.RouletteActivity
import com.telrelin.toolbox.activity.RouletteDeleteListener as RouletteDeleteConfirmListener
import com.telrelin.toolbox.bean.RouletteItem

class RouletteDeleteListener(
    private val adapter: RouletteOptionAdapter,
    private val position: Int,
    private val rouletteItem: RouletteItem
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Nothing happens while the adapter has no callback. The callback's owner must be a
        // RouletteActivity, or the cast throws.
        adapter.callback?.let {
            val item = rouletteItem
            val activity = it.owner as RouletteActivity
            // 弹出删除确认对话框
            val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(activity, 0).setTitle("删除确认")
            builder.setMessage("确定要删除选项「" + item.name + "」吗？")
            builder.setNegativeButton("取消", null)
            // The position was captured when the row was bound, so it refers to the row's place in
            // the list at that time.
            builder.setPositiveButton("删除", RouletteDeleteConfirmListener(activity, position))
            builder.show()
        }
    }
}
