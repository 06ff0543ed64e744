package com.telrelin.toolbox.activity

import android.content.DialogInterface
import listadapter.IconListAdapter

/**
 * Dialog list taps. Kind 0: a platform row of the minimum-power dialog was picked; the icon list
 * marks it (the dialog's list keeps the checked position the query reads).
 */
class DialogClickHandler(val kind: Int, val target: Any) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> (target as IconListAdapter).select(which)
        }
    }
}
