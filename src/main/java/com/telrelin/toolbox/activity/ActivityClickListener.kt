package com.telrelin.toolbox.activity

import android.view.View

// Consumes clicks without doing anything
class ActivityClickListener(val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Every action value, unknown ones included, falls into an empty branch.
        when (action) {
            0 -> { // DszbActivity
            }
            1 -> { // IconMakeActivity
            }
            2 -> { // ImageCompressActivity
            }
            else -> { // JiugonggeActivity
            }
        }
    }
}
