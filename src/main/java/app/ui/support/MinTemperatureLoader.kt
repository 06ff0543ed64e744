/*
 * Loads the minimum-temperature ranking for WeatherRankingFragment in two steps. The outer
 * callback takes the date of the second "dataList" entry and fires a second GET for that day's
 * stations. MinStationsCallback parses "data"."stations" into rows and binds them to the
 * fragment's RecyclerView with a transition. A successful first step leaves the refresh running,
 * and an error, a list shorter than two, a caught exception or the final response finishes it.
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

class MinTemperatureLoader(val fragment: WeatherRankingFragment): StringNetworkRequest() {
    class MinResponseMapTokenRoot: TypeToken<HashMap<String, Any>>()
    class MinRankListToken: TypeToken<ArrayList<HashMap<String, Any>>>()

    override fun onError(call: Call?, e: Exception?, id: Int) {
        fragment.binding.srl.finishRefresh()
    }

    override fun onResponse(response: Any?, id: Int) {
        val json = response as String
        try {
            val gson = GsonFactory.getSingletonGson()
            // The !! throws when Gson returns null, for example for an empty body, and the catch
            // below handles that.
            val map = gson.fromJson<HashMap<String, Any>>(json, MinResponseMapTokenRoot().type)!!
            val list = gson.fromJson<Any>(gson.toJson(map["dataList"]), MinRankListToken().type) as ArrayList<HashMap<String, Any>>
            val c: RequestBuilder = GetRequestBuilder()
            // The date is read from list[1], so a list with fewer than two entries ends the chain.
            if (list.size >= 2) {
                // Only digits survive, and they are capped at 8. Ten digits become the first 8,
                // and 7 digits are used unchanged.
                val updateDate = list[1]["updateDate"].toString().replace("\\D".toRegex(), "")
                val date = if (updateDate.length >= 8) updateDate.substring(0, 8) else updateDate
                // The timestamp in _ gives each call a unique URL.
                val href = "http://www.nmc.cn/rest/wxapi/getMinTemperature?ymd=$date&_=${System.currentTimeMillis()}"
                // Sends the host activity's default WebView user agent, and the reply goes to
                // MinStationsCallback.
                val r = c.url(href)
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(fragment.hostActivity))
                (r as GetRequestBuilder).build().execute(MinStationsCallback(fragment))
            } else {
                fragment.binding.srl.finishRefresh()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The chain stops on any exception, so the refresh indicator must end here too.
            fragment.binding.srl.finishRefresh()
        }
    }

    class MinStationsCallback(val fragment: WeatherRankingFragment): StringNetworkRequest() {
        class MinResponseMapToken: TypeToken<HashMap<String, Any>>()
        class MinDataMapToken: TypeToken<HashMap<String, Any>>()
        /**
         * Stations are JSON arrays, so each becomes a list of values.
         */
        class MinStationListToken: TypeToken<ArrayList<ArrayList<Any>>>()

        override fun onError(call: Call?, e: Exception?, id: Int) {
            fragment.binding.srl.finishRefresh()
        }

        override fun onResponse(response: Any?, id: Int) {
            val json = response as String
            // Finishing the refresh before parsing means it ends even on malformed JSON.
            fragment.binding.srl.finishRefresh()
            try {
                val gson = GsonFactory.getSingletonGson()
                val map = gson.fromJson<HashMap<String, Any>>(json, MinResponseMapToken().type)!!
                // Re-parsing the serialized "data" value gives a typed map in which "stations" can
                // be read.
                val data = gson.fromJson<HashMap<String, Any>>(gson.toJson(map["data"]), MinDataMapToken().type)!!
                val stations = gson.fromJson<Any>(gson.toJson(data["stations"]), MinStationListToken().type) as ArrayList<ArrayList<Any>>
                TransitionManager.beginDelayedTransition(fragment.binding.rv, AutoTransition())
                fragment.binding.rv.adapter = MultiTypeAdapter(6, stations, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
