package callbacks

import com.telrelin.toolbox.fragment.OilPriceFragment

/**
 * The oil-price screen's fetch callback: MultiDispatcher kind 5 hands it to the page fetch
 * (TaskRunner2 kind 16); an error such as an empty URL comes back through DispatchTask kind 11,
 * which ends [fragment]'s refresh.
 */
class OilPriceCallback(@JvmField val fragment: OilPriceFragment)
