/*
 * Handles clicks on the countdown screen, with the flag given at construction choosing the action.
 * Flag 0 applies the preset setPresetTime(0, 10), and flag 1 behaves like back. Any other flag
 * toggles the timer: if it is running, resetTimer is called. Otherwise the three pickers are
 * converted to milliseconds and stored in the activity's remainingMillis and elapsedMillis, the
 * layout is swapped to the timer view, the screen is kept on, and a CountdownTickTimer is started.
 * Timer state is read from and written to the activity, not kept in this listener.
 */
package com.telrelin.toolbox.activity

import android.view.View
import android.view.WindowManager
import com.telrelin.toolbox.R
import app.support.DialogHelper2

class CountdownClickListener(
    val activity: CountdownActivity,
    val flag: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (flag) {
            0 -> {
                activity.setPresetTime(0, 10)
            }

            1 -> {
                // Same as system back button pressed
                activity.onBackPressed()
            }

            else -> {
                // isRunning decides whether this click stops or starts the timer. The start branch
                // sets it true, so the next click reaches resetTimer.
                if (activity.isRunning) {
                    activity.resetTimer()
                } else {
                    // Calculate Initial Time
                    val hours = activity.binding.hourPicker.getValue()
                    val minutes = activity.binding.minutePicker.getValue()
                    val seconds = activity.binding.secondPicker.getValue()

                    // Example: 1 h 2 min 3 s gives 3600 + 120 + 3 = 3723 seconds, or 3723000 ms.
                    // Multiplying by 1000L makes millis a Long.
                    val totalSeconds = (hours * 3600) + (minutes * 60) + seconds
                    val millis = totalSeconds * 1000L

                    activity.remainingMillis = millis
                    activity.elapsedMillis = millis

                    // With every picker at zero, millis is 0. It is raised to a one-second
                    // countdown, and the second picker is set to 1 so the display matches the
                    // timer.
                    if (millis < 1000L) {
                        activity.remainingMillis = 1000L
                        activity.binding.secondPicker.setValue(1)
                        activity.elapsedMillis = 1000L
                    }

                    // Setup circular progress
                    activity.binding.progressCircular.setMax(100)
                    // The progress circle starts full, on a scale of 0 to 100.
                    activity.binding.progressCircular.setProgress(100)

                    activity.binding.button.setText("停止计时")
                    activity.binding.button.setIcon(activity.context.getDrawable(R.drawable.ic_reset_round_white_24dp))

                    DialogHelper2.animateViewSwap(
                        activity.binding.root,
                        activity.binding.layout,
                        activity.binding.timerLayout
                    )

                    activity.binding.buttonGroup.setVisibility(View.INVISIBLE)

                    // Keep Screen Awake
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

                    // isRunning is set before the timer is created. The field keeps the result of
                    // start().
                    activity.isRunning = true
                    activity.timer = CountdownTickTimer(activity, activity.remainingMillis).start()
                }
            }
        }
    }
}
