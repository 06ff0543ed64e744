package com.telrelin.toolbox.activity

import android.view.View

/** Snackbar action that only closes the bar (the bar hides itself after its action runs). */
class EmptyListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
