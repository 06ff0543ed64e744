/*
 * Mode 0 goes back. Any other mode records a lap: it inflates a row, fills it with the lap number
 * and the current time text, appends it to the activity's lap layout and then advances the tick
 * counter.
 */
package com.telrelin.toolbox.activity

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.telrelin.toolbox.R

class StopWatchClickListener(val activity: StopWatchActivity, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.onBackPressed()
            }
            else -> {
                val textView = activity.timeText!!
                val time = textView.text.toString()

                val itemView = activity.layoutInflater.inflate(R.layout.m2, null)

                val textView1 = itemView.findViewById<AppCompatTextView>(R.id.l2)
                // With tick at 0 this row reads "节点 1", and the increment at the end makes the
                // next row read "节点 2".
                val text = "节点 " + (activity.tick + 1)
                textView1.text = text

                itemView.findViewById<AppCompatTextView>(R.id.l3).text = time

                val linearLayout = activity.lapLayout!!
                linearLayout.addView(itemView)

                activity.tick++
            }
        }
    }
}
