package com.telrelin.toolbox.activity

import android.view.View
import app.support.DialogHelper2
import app.support.TaskRunnable

/**
 * Click cases shared by screens; kind picks the case and the type target is cast to. Kind 0 is
 * StopWatchActivity's reset button, kind 1 SupportActivity's login button.
 */
class CommonClickListener(@JvmField val kind: Int, @JvmField val target: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Stops the clock, sets it back to zero and puts the start button back in place
                // of the button group; the laps stay.
                val activity = target as StopWatchActivity
                activity.handler!!.removeCallbacks(activity.ticker)
                activity.running = false
                activity.accumulatedMillis = 0
                activity.elapsed = 0
                activity.timeText!!.text = "00:00:000"
                DialogHelper2.CommonUtils.animateViewSwap(activity.binding.root, activity.binding.buttonGroup, activity.binding.button)
            }
            1 -> {
                // The login button is enabled only while both fields hold text (LoginTextWatcher).
                val activity = target as SupportActivity
                val account = activity.binding.textInputEditText1.text.toString().trim()
                val password = activity.binding.textInputEditText2.text.toString().trim()
                // The loading dialog stays until LoginCallback reports success or an error.
                DialogHelper2.show(activity.context())
                // TaskRunnable kind 2 starts the login request on its own thread; the result comes
                // back through LoginCallback.
                TaskRunnable(activity.client, account, password, activity.LoginCallback(), 2).run()
            }
        }
    }
}
