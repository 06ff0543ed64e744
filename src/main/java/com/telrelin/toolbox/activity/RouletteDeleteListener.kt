/*
 * When the dialog button is pressed, removes the roulette item at the stored position and then
 * refreshes the activity's item display.
 */
package com.telrelin.toolbox.activity

import android.content.DialogInterface

class RouletteDeleteListener(
    val activity: RouletteActivity,
    val position: Int
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        activity.items!!.removeAt(position)
        activity.refreshItems()
    }
}
