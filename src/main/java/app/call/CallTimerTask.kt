/*
 * Runnable whose kind selects its job: kind 0 detaches a LoadTask by nulling its target and kind,
 * and any other kind advances a call timer on CallDetailActivity.
 */
package app.call

import com.telrelin.toolbox.activity.CallDetailActivity

class CallTimerTask(val kind: Int, val target: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val loadTask = target as LoadTask
                loadTask.target = null
                loadTask.kind = null
            }
            else -> {
                val callDetailActivity = target as CallDetailActivity
                callDetailActivity.mode++
                // Elapsed seconds shown as mm:ss, refreshed once per second
                callDetailActivity.getBinding().sj.text =
                    String.format("%02d:%02d", callDetailActivity.mode / 60, callDetailActivity.mode % 60)
                // Reposting itself keeps the timer ticking until it is removed from the handler;
                // for example, mode 125 shows 02:05.
                callDetailActivity.handler!!.postDelayed(this, 1000L)
            }
        }
    }
}
