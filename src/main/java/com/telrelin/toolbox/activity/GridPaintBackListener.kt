/*
 * Action 0 goes back through the back-pressed dispatcher. Any other action empties the edit field
 * and puts the cursor at 0.
 */
package com.telrelin.toolbox.activity

import android.view.View

class GridPaintBackListener(val activity: GridPaintActivity, val action: Int): View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                activity.binding.edit.setText("")
                activity.binding.edit.setSelection(0)
            }
        }
    }
}
