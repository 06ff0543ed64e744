package app.dispatch

import com.telrelin.toolbox.utils.parser.DeviceRankingUtils

/**
 * Runnable that TaskRunner2 posts to the main thread with a failure; [kind] picks the case. Kind
 * 11: the exception of the device-ranking fetch to its callback (TaskRunner2 kind 13).
 */
class CallbackRunner(@JvmField val target: Any?, @JvmField val error: Exception, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            11 -> (target as DeviceRankingUtils.Callback).onError(error)
        }
    }
}
