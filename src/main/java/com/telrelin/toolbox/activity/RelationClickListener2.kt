/*
 * Handles clicks on the relation screen by their action code. Code 0 appends a sister step, 1 goes
 * back, and 2 undoes the last step. Any other code appends a mother step. Undo first tries to
 * restore a saved list from the activity's history stack and otherwise drops the last list entry.
 * It then trims the input text and works out the current relation and the spouse buttons again.
 */
package com.telrelin.toolbox.activity

import android.view.View

class RelationClickListener2(val activity: RelationActivity, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.appendRelation("的姐姐", "os", false, true)
            }
            1 -> {
                activity.onBackPressed()
            }
            2 -> {
                activity.binding.equal.isEnabled = true
                // An empty first item means the list itself is trimmed instead of restoring
                // history.
                if (activity.relationList!!.getItem(0).isEmpty()) {
                    activity.relationList!!.deleteLast()
                } else {
                    val stack = activity.historyStack
                    val top = stack.top
                    // A top of -1 means the history stack is empty.
                    if (top != -1) {
                        // Restore the previous list state from the history stack
                        val item = stack.elements[top]
                        stack.top = top - 1
                        // Clearing the popped slot drops the stack's reference to the restored
                        // list.
                        stack.elements[top] = null
                        activity.relationList = item as RelationActivity.SqList
                    } else {
                        activity.relationList!!.deleteLast()
                    }
                }
                val builder = activity.inputBuffer
                if (builder.length > 1) {
                    // Removes the last three characters, which is the length of each appended step
                    // text such as 的姐姐 or 的妈妈.
                    builder.delete(builder.length - 3, builder.length)
                }
                activity.binding.input.setText(builder)
                if (activity.relationList!!.length != 0) {
                    var e = activity.relationList!!.getItem(0)
                    // Items can carry a prefix before a comma, and only the part after the first
                    // comma becomes the current relation. For example, "a,b" gives "b".
                    if (e.contains(",")) {
                        e = e.substring(e.indexOf(',') + 1)
                    }
                    activity.currentRelation = e
                    // Enables the spouse button that fits the current relation's gender and
                    // disables the other, so a male relation enables wife.
                    if (activity.isMale()) {
                        activity.binding.wife.isEnabled = true
                        activity.binding.husband.isEnabled = false
                    } else {
                        activity.binding.husband.isEnabled = true
                        activity.binding.wife.isEnabled = false
                    }
                }
            }
            else -> {
                activity.appendRelation("的妈妈", "m", false, true)
            }
        }
    }
}
