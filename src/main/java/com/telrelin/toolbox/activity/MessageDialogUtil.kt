package com.telrelin.toolbox.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

/** Short messages and the soft keyboard, for screens that hold no context at hand. */
object MessageDialogUtil {
    /** Shows [message] as a toast; [success] tells a confirmation from a warning (a longer toast). */
    @JvmStatic
    fun tip(message: String, success: Boolean) {
        Toast.makeText(
            appContext(), message,
            if (success) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
        ).show()
    }

    /** The running application (the process's ActivityThread holds it). */
    private fun appContext(): Context =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context

    @JvmStatic
    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
