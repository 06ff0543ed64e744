package callbacks

import com.telrelin.toolbox.fragment.DeviceRankFragment

/**
 * The phone-ranking screen's fetch callback: MultiDispatcher kind 3 hands it to the page fetch
 * (TaskRunner2 kind 13), and the parsed ranking JSON comes back to the screen through
 * DispatchTask kind 10, which fills [fragment]'s list.
 */
class DeviceRankCallback(@JvmField val fragment: DeviceRankFragment)
