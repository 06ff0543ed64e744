package com.telrelin.toolbox.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.AlarmClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

/**
 * The clock screen's bottom sheet: with [KEY_ALARM] true it sets an alarm at the picked hour and
 * minute, with false a countdown timer of the picked hours and minutes. Both go to the system clock
 * app (AlarmClock intents, which need no permission beyond SET_ALARM).
 */
class AddAlarmFragment : BottomSheetDialogFragment() {

    /** A new sheet for an alarm (true) or a timer (false). */
    fun newInstance(alarm: Boolean): AddAlarmFragment {
        val fragment = AddAlarmFragment()
        fragment.arguments = Bundle().apply { putBoolean(KEY_ALARM, alarm) }
        return fragment
    }

    private val isAlarm: Boolean get() = arguments?.getBoolean(KEY_ALARM, true) ?: true
    lateinit var hourPicker: NumberPicker
    lateinit var minutePicker: NumberPicker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pad = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        root.addView(TextView(context).apply {
            text = if (isAlarm) "添加闹钟" else "添加计时器"
            textSize = 18f
            gravity = Gravity.CENTER
        })
        val pickers = LinearLayout(context).apply { gravity = Gravity.CENTER }
        hourPicker = NumberPicker(context).apply {
            minValue = 0
            maxValue = 23
            value = if (isAlarm) java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY) else 0
        }
        minutePicker = NumberPicker(context).apply {
            minValue = 0
            maxValue = 59
            value = if (isAlarm) java.util.Calendar.getInstance().get(java.util.Calendar.MINUTE) else 5
        }
        pickers.addView(hourPicker)
        pickers.addView(TextView(context).apply { text = if (isAlarm) " : " else " 时 " })
        pickers.addView(minutePicker)
        if (!isAlarm) pickers.addView(TextView(context).apply { text = " 分" })
        root.addView(pickers)
        root.addView(MaterialButton(context).apply {
            text = "确定"
            setOnClickListener { submit() }
        })
        return root
    }

    /** Hands the picked time to the clock app; a zero-length timer is refused. */
    fun submit() {
        val intent = if (isAlarm) {
            Intent(AlarmClock.ACTION_SET_ALARM)
                .putExtra(AlarmClock.EXTRA_HOUR, hourPicker.value)
                .putExtra(AlarmClock.EXTRA_MINUTES, minutePicker.value)
        } else {
            val seconds = hourPicker.value * 3600 + minutePicker.value * 60
            if (seconds == 0) {
                Toast.makeText(requireContext(), "请设置计时时长", Toast.LENGTH_SHORT).show()
                return
            }
            Intent(AlarmClock.ACTION_SET_TIMER)
                .putExtra(AlarmClock.EXTRA_LENGTH, seconds)
                .putExtra(AlarmClock.EXTRA_SKIP_UI, false)
        }
        try {
            startActivity(intent)
            dismiss()
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), "未找到时钟应用", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val KEY_ALARM = "alarm"
    }
}
