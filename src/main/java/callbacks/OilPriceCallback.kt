package callbacks

import android.transition.AutoTransition
import android.transition.TransitionManager
import app.adapter2.HistoryAdapter
import app.dispatch4.DispatchTask
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.fragment.OilPriceFragment
import com.telrelin.toolbox.utils.parser.OilPriceScraper

/**
 * The oil-price screen's fetch callback: MultiDispatcher kind 5 hands it to the page fetch
 * (TaskRunner2 kind 16); an error such as an empty URL comes back through DispatchTask kind 11,
 * which ends [fragment]'s refresh.
 */
class OilPriceCallback(@JvmField val fragment: OilPriceFragment) : OilPriceScraper.OilPriceCallback {

    /** The provinces' prices ({province, price} objects) fill the list (HistoryAdapter kind 2). */
    override fun onSuccess(jsonResult: String) {
        val binding = fragment.binding
        binding.srl.finishRefresh()
        try {
            val list = GsonFactory.getSingletonGson().fromJson<ArrayList<Any>>(jsonResult, PriceListType().type)
            TransitionManager.beginDelayedTransition(binding.rv, AutoTransition())
            binding.rv.adapter = HistoryAdapter(2, list ?: ArrayList())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(errorMsg: String) {
        DispatchTask(11, this, errorMsg).run()
    }

    class PriceListType : TypeToken<ArrayList<HashMap<String, Any>>>()
}
