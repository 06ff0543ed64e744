/*
 * Handles the relation calculator's keys. Indices 0, 2 and any other index append a son, wife or
 * younger-brother step. Index 1 works out what the other person calls the user. It splits
 * activity.relationPath into codes, then pops them from last to first, feeding each code's
 * name-table entry into activity.relationState and calling updateState after each one. The final
 * pop is done for both genders and the results are merged, and nextPart then gives the shown text.
 * Afterwards the equal and mutual buttons are disabled and the state is reset.
 */
package com.telrelin.toolbox.activity

import android.view.View


class RelationCalcListener(
    private val activity: RelationActivity,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> activity.appendRelation("的儿子", "s", true, false)
            1 -> {
                activity.binding.input.setText("TA称呼我")

                // Split the comma-separated path into a stack of relation codes
                var relationPathStack = arrayOfNulls<Any>(14)
                var top = -1
                // The trailing comma lets each pass cut exactly one code. For example, "ob,s"
                // becomes "ob,s,", which pushes "ob" and then "s" and leaves "". An empty path
                // pushes one empty code. relationPath is overwritten on each pass, so it is empty
                // when the loop ends.
                var rest = activity.relationPath + ","
                while (true) {
                    activity.relationPath = rest
                    if (rest.isEmpty()) {
                        break
                    }
                    val comma = activity.relationPath.indexOf(',')
                    val code = activity.relationPath.substring(0, comma)
                    if (top == relationPathStack.size - 1) {
                        relationPathStack = relationPathStack.copyOf(relationPathStack.size * 2)
                    }
                    top++
                    relationPathStack[top] = code
                    rest = activity.relationPath.substring(comma + 1)
                }

                // Walk the path back from the last step to the first
                var relation = ""
                while (top != -1) {
                    // next is the code below the popped one. It is stored in activity.nextCode
                    // before the transform, which may read it.
                    val currentPop = relationPathStack[top] as String
                    relationPathStack[top] = null
                    top--
                    val next = if (top != -1) relationPathStack[top] as String? else null
                    activity.nextCode = next
                    val relationNames = activity.relationNames
                    if (next != null) {
                        // The codes h and w, and the empty code, use a single table entry. All
                        // other codes take an M or F suffix chosen by activity.isMale.
                        if (currentPop != "h" && currentPop != "w" && currentPop.isNotEmpty()) {
                            if (activity.isMale) {
                                activity.relationState!!.transform(relationNames[currentPop + "M"])
                            } else {
                                activity.relationState!!.transform(relationNames[currentPop + "F"])
                            }
                        } else {
                            activity.relationState!!.transform(relationNames[currentPop])
                        }
                        activity.updateState()
                        // Intermediate steps only update the state. nextPart runs only for the
                        // last pop, which also empties the stack and ends the loop.
                        continue
                    }
                    if (currentPop != "h" && currentPop != "w" && currentPop.isNotEmpty()) {
                        // Merge the results for both genders
                        val femaleState = RelationActivity.RelationState(activity.relationState!!)
                        activity.relationState!!.transform(relationNames[currentPop + "M"])
                        femaleState.transform(relationNames[currentPop + "F"])
                        val state = activity.relationState!!
                        for (i in 1 until femaleState.size) {
                            state.add(femaleState.get(i))
                        }
                    } else {
                        activity.relationState!!.transform(relationNames[currentPop])
                    }
                    activity.updateState()
                    relation = activity.nextPart()
                }
                // An empty result shows the fallback message instead.
                val text = if (relation.isEmpty())
                    "关系有点远，年长的就叫老祖宗，同龄人就叫帅哥美女吧~"
                else
                    relation
                activity.binding.result.text = text
                activity.binding.equal.isEnabled = false
                activity.binding.mutualView.isEnabled = false
                // Resetting here makes the next calculation start from a fresh state.
                activity.relationState!!.reset()
            }
            2 -> activity.appendRelation("的妻子", "w", false, true)
            else -> activity.appendRelation("的弟弟", "lb", true, false)
        }
    }
}
