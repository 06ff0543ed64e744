/*
 * Handles a confirm click for one of two screens, chosen by actionType. With 0, activity is a
 * CallActivity: the entered name and number are saved to the "config" preferences, and a UiTask is
 * posted on the activity's handler after a chosen delay. With any other value, activity is a
 * DrawActivity: the dialog is closed and a seek bar value becomes the stroke width. The untyped
 * dialog and that parameters are cast differently in each branch, so callers must pass objects
 * that match actionType.
 */
package com.telrelin.toolbox.activity

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import tasks.UiTask
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.DialogSeekbarBinding

class ConfirmClickListener(
    val activity: BaseActivity<*>,
    val dialog: Any,
    val that: Any,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val act = activity as CallActivity
                val name = act.binding.textInputEditText1.text.toString().trim()
                val number = act.binding.textInputEditText2.text.toString().trim()

                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(number)) {
                    act.getSharedPreferences("config", Context.MODE_PRIVATE)
                        .edit()
                        .putString("call_name", name)
                        .putString("call_number", number)
                        .apply()

                    // Index 0 shows no toast, but the task is still posted using the delay stored
                    // at that index.
                    if (act.selectedDelay != 0) {
                        Toast.makeText(
                            act.getContext(),
                            "${(dialog as Array<CharSequence>)[act.selectedDelay]}后触发",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    // selectedDelay indexes both the label array passed as dialog and the seconds
                    // array passed as that, so the two must be parallel; for example, 5 at that
                    // index gives 5000 ms.
                    val delayMillis = (that as IntArray)[act.selectedDelay] * 1000L
                    val oldTask = act.countdownTask
                    val handlerInstance = act.handler

                    // Removing the pending task first keeps only one countdown scheduled when the
                    // button is pressed repeatedly.
                    if (oldTask != null) {
                        handlerInstance.removeCallbacks(oldTask)
                    }

                    val countdownTask = UiTask(act, name, number, 3)
                    act.countdownTask = countdownTask
                    handlerInstance.postDelayed(countdownTask, delayMillis)
                } else {
                    Toast.makeText(act.getContext(), "请输入姓名和号码", Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                val act = activity as DrawActivity
                (dialog as AlertDialog).dismiss()

                val binding = that as DialogSeekbarBinding
                // The seek bar value is truncated to an Int and stored on the activity, then
                // applied to the mosaic, line and eraser brushes alike.
                act.strokeWidth = binding.seekbar.getValue().toInt()
                act.binding.paletteView.setMosaicStrokeWidth(act.strokeWidth)
                act.binding.paletteView.setLineStrokeWidth(act.strokeWidth)
                act.binding.paletteView.setEraserStrokeWidth(act.strokeWidth)
            }
        }
    }
}
