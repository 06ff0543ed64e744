package chip

import app.support.InheritanceCalculator
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.activity.BloodMapToken
import com.telrelin.toolbox.activity.BloodTypeActivity
import com.telrelin.toolbox.activity.PossibleListToken

/**
 * 父亲血型（第一组）：选中的 Chip 在组内的位置即 bloodTypeIndex（0 A、1 B、2 AB、3 O），随后重算子女可能的血型。
 */
class ChipGroupListener(
    val activity: BloodTypeActivity,
    val adapter: ResultListAdapter
) : ChipGroup.OnCheckedStateChangeListener {

    override fun onCheckedChanged(group: ChipGroup, checkedIds: MutableList<Int>) {
        val index = checkedIndex(group, checkedIds)
        // Nothing checked keeps the previous type.
        if (index < 0) return
        activity.bloodTypeIndex = index
        refresh(activity, adapter)
    }

    companion object {
        /** Position among the group's children of the first checked chip, or -1. */
        fun checkedIndex(group: ChipGroup, checkedIds: List<Int>): Int {
            val id = checkedIds.firstOrNull() ?: return -1
            return group.indexOfChild(group.findViewById(id))
        }

        /**
         * Same parse as the activity's first fill: the calculator's result as a map, then its
         * "possibleList" as the list the adapter shows.
         */
        fun refresh(activity: BloodTypeActivity, adapter: ResultListAdapter) {
            val gson: Gson = GsonFactory.getSingletonGson()
            val result = gson.fromJson<HashMap<String, Any>>(
                InheritanceCalculator.calculateProbabilities(
                    activity.bloodTypes[activity.bloodTypeIndex],
                    activity.bloodTypes[activity.rhIndex]
                ), BloodMapToken().type
            )
            adapter.setData(gson.fromJson<List<Any?>>(gson.toJson(result["possibleList"]), PossibleListToken().type) ?: ArrayList())
        }
    }
}
