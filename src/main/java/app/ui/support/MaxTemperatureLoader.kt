/*
 * Loads the maximum-temperature ranking for WeatherRankingFragment through two chained GET
 * requests. The outer callback reads a date from the first response's "dataList" and requests the
 * station list for that date. MaxStationsCallback then parses "data"."stations" and puts the rows
 * into the fragment's RecyclerView. The refresh indicator keeps running across the hop and is
 * stopped by whichever step ends the chain: an error, a short list, a parse failure or the final
 * response.
 */
package app.ui.support

import android.webkit.WebSettings
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.velmetra.libs.request.RequestBuilder
import com.telrelin.toolbox.fragment.WeatherRankingFragment
import adapter.MultiTypeAdapter
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import okhttp3.Call

class MaxTemperatureLoader(val fragment: WeatherRankingFragment): StringNetworkRequest() {
    class MaxResponseMapTokenRoot: TypeToken<HashMap<String, Any>>()
    class MaxRankListToken: TypeToken<ArrayList<HashMap<String, Any>>>()

    override fun onError(call: Call?, e: Exception?, id: Int) {
        fragment.binding.srl.finishRefresh()
    }

    override fun onResponse(response: Any?, id: Int) {
        val json = response as String
        try {
            val gson = GsonFactory.getSingletonGson()
            val map = gson.fromJson<HashMap<String, Any>>(json, MaxResponseMapTokenRoot().type)!!
            val list = gson.fromJson<Any>(gson.toJson(map["dataList"]), MaxRankListToken().type) as ArrayList<HashMap<String, Any>>
            val c: RequestBuilder = GetRequestBuilder()
            // At least two entries are needed because the date comes from index 1.
            if (list.size >= 2) {
                // Non-digits are stripped, and at most the first 8 digits become ymd. For example,
                // 12 digits are cut to 8, while 6 digits are kept as they are.
                val updateDate = list[1]["updateDate"].toString().replace("\\D".toRegex(), "")
                val date = if (updateDate.length >= 8) updateDate.substring(0, 8) else updateDate
                // The current-millisecond _ parameter makes every request URL distinct.
                val href = "http://www.nmc.cn/rest/wxapi/getMaxTemperature?ymd=$date&_=${System.currentTimeMillis()}"
                // The request carries the host activity's default WebView user agent, and
                // MaxStationsCallback handles its reply.
                val r = c.url(href)
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(fragment.hostActivity))
                (r as GetRequestBuilder).build().execute(MaxStationsCallback(fragment))
            } else {
                fragment.binding.srl.finishRefresh()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A parse failure ends the chain here, so the refresh has to be stopped in this catch.
            fragment.binding.srl.finishRefresh()
        }
    }

    class MaxStationsCallback(val fragment: WeatherRankingFragment): StringNetworkRequest() {
        class MaxResponseMapToken: TypeToken<HashMap<String, Any>>()
        class MaxDataMapToken: TypeToken<HashMap<String, Any>>()
        /**
         * Each station arrives as a JSON array, so it is kept as a list of values rather than as a
         * map.
         */
        class MaxStationListToken: TypeToken<ArrayList<ArrayList<Any>>>()

        override fun onError(call: Call?, e: Exception?, id: Int) {
            fragment.binding.srl.finishRefresh()
        }

        override fun onResponse(response: Any?, id: Int) {
            val json = response as String
            // The refresh stops first, so it ends even if the parsing below throws.
            fragment.binding.srl.finishRefresh()
            try {
                val gson = GsonFactory.getSingletonGson()
                val map = gson.fromJson<HashMap<String, Any>>(json, MaxResponseMapToken().type)!!
                // The nested "data" object is serialized again and re-parsed as a map so that
                // "stations" can be looked up in it.
                val data = gson.fromJson<HashMap<String, Any>>(gson.toJson(map["data"]), MaxDataMapToken().type)!!
                val stations = gson.fromJson<Any>(gson.toJson(data["stations"]), MaxStationListToken().type) as ArrayList<ArrayList<Any>>
                TransitionManager.beginDelayedTransition(fragment.binding.rv, AutoTransition())
                fragment.binding.rv.adapter = MultiTypeAdapter(6, stations, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
