package callbacks

import app.dispatch4.DispatchTask
import com.telrelin.toolbox.fragment.DeviceRankFragment
import com.telrelin.toolbox.utils.parser.DeviceRankingUtils

/**
 * The phone-ranking screen's fetch callback: MultiDispatcher kind 3 hands it to the page fetch
 * (TaskRunner2 kind 13), and the parsed ranking JSON comes back to the screen through
 * DispatchTask kind 10, which fills [fragment]'s list.
 */
class DeviceRankCallback(@JvmField val fragment: DeviceRankFragment) : DeviceRankingUtils.Callback {

    override fun onSuccess(jsonResult: String) {
        DispatchTask(10, this, jsonResult).run()
    }

    /** A failed fetch only ends the refresh; the list stays as it was. */
    override fun onError(e: Exception) {
        e.printStackTrace()
        fragment.binding.srl.finishRefresh()
    }
}
