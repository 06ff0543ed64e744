package tasks

import app.dispatch4.DispatchTask
import com.telrelin.toolbox.utils.parser.DeviceRankingUtils
import com.telrelin.toolbox.utils.parser.OilPriceScraper

/**
 * Runnable that TaskRunner2 posts to the main thread; [kind] picks the case and [target] and
 * [payload] are cast to its types. Kind 10: the parsed device ranking to its callback (TaskRunner2
 * kind 13). Kind 11: an oil-price failure message to its callback (TaskRunner2 kind 16). Kind 26:
 * the downloaded picture of the photo viewer is saved to the gallery (TaskRunner2 kind 25), the
 * same as DispatchTask kind 26.
 */
class MainThreadTask(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : Runnable {

    override fun run() {
        when (kind) {
            10 -> (target as DeviceRankingUtils.Callback).onSuccess(payload as String)
            11 -> (target as OilPriceScraper.OilPriceCallback).onError(payload as String)
            26 -> DispatchTask(26, target, payload).run()
        }
    }
}
