/*
 * Mirrors ChipGroupListener for the second group. It stores the checked chip's position as the
 * activity's rhIndex and reruns the shared refresh. An empty selection returns early and keeps the
 * previous index.
 */
package chip

import com.google.android.material.chip.ChipGroup
import com.telrelin.toolbox.activity.BloodTypeActivity

/**
 * kind 4：血型查询的母亲血型（第二组）—— owner 为 BloodTypeActivity，payload 为结果列表的适配器；
 * 选中的 Chip 在组内的位置即 rhIndex，随后重算。
 */
class ChipStateListener(
    val kind: Int,
    val owner: Any,
    val payload: Any?
) : ChipGroup.OnCheckedStateChangeListener {

    override fun onCheckedChanged(group: ChipGroup, checkedIds: MutableList<Int>) {
        val activity = owner as BloodTypeActivity
        val index = ChipGroupListener.checkedIndex(group, checkedIds)
        if (index < 0) return
        activity.rhIndex = index
        ChipGroupListener.refresh(activity, payload as ResultListAdapter)
    }
}
