/*
 * Maps a button index to one relation step appended to the path: 0 adds 的妹妹, 1 adds 的丈夫, and any
 * other index adds 的哥哥.
 */
package com.telrelin.toolbox.activity

import android.view.View

class RelationButtonListener(
    private val activity: RelationActivity,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> activity.appendRelation("的妹妹", "ls", false, true)
            1 -> activity.appendRelation("的丈夫", "h", true, false)
            else -> activity.appendRelation("的哥哥", "ob", true, false)
        }
    }
}
