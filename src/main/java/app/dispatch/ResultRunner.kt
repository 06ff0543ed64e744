package app.dispatch

import com.telrelin.toolbox.utils.parser.OilPriceScraper

/**
 * Runnable that TaskRunner2 posts to the main thread with a result; [kind] picks the case. Kind 16:
 * the oil prices, as a JSON array, to their callback (TaskRunner2 kind 16).
 */
class ResultRunner(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : Runnable {

    override fun run() {
        when (kind) {
            16 -> (target as OilPriceScraper.OilPriceCallback).onSuccess(payload as String)
        }
    }
}
