/*
 * Two chained callbacks refresh a weather ranking list. The outer one parses a JSON object, reads
 * the second entry of its "dataList" array and keeps the digits of that entry's "updateDate". It
 * sends them as the ymdh parameter of a GET request, and the nested callback receives the reply.
 * That callback reads "data.stations" as a list of lists and shows it in the fragment's
 * RecyclerView. Every path through the outer callback either ends the pull-to-refresh or hands it
 * to the nested callback, which ends it on error or on arrival.
 */
package app.ui.support

import android.webkit.WebSettings
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import adapter.MultiTypeAdapter
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.RequestBuilder
import com.velmetra.libs.request.GetRequestBuilder
import com.telrelin.toolbox.fragment.WeatherRankingFragment
import okhttp3.Call

class WeatherRankingCallback(
    private val fragment: WeatherRankingFragment
) : StringNetworkRequest() {

    /**
     * A failed first request leaves no second request, so the refresh indicator must be stopped
     * here.
     */
    override fun onError(call: Call?, e: java.lang.Exception?, id: Int) {
        fragment.binding.srl.finishRefresh()
    }

    override fun onResponse(response: Any?, id: Int) {
        val body = response as String
        try {
            val gson = GsonFactory.getSingletonGson()

            val responseMap: HashMap<String, Any>? = gson.fromJson(
                body,
                object : TypeToken<HashMap<String, Any>>() {}.type
            )

            // The untyped "dataList" value is written back to JSON and parsed again to get typed
            // maps; a null top-level result throws here and the catch below ends the refresh.
            val dataList = gson.fromJson<Any>(
                gson.toJson(responseMap!!["dataList"]),
                object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
            ) as ArrayList<HashMap<String, Any>>

            // header returns the base RequestBuilder, so it is cast back to GetRequestBuilder for
            // build. The "_" parameter adds the current time in milliseconds, which makes each URL
            // differ.
            val requestBuilder: RequestBuilder = GetRequestBuilder()
            // Index 1 is read, so at least two entries are needed.
            if (dataList.size >= 2) {
                val rankingMap = dataList[1] as HashMap<*, *>

                // A missing key gives the text "null", which has no digits, so ymdh is then sent
                // empty; twelve digits are cut to ten and eight are sent whole.
                val ymdh = rankingMap["updateDate"].toString()
                // Keep only the digits, at most the first ten (yyyyMMddHH)
                val timeMatcher = ymdh.replace(Regex("\\D"), "")

                (requestBuilder
                    .url("http://www.nmc.cn/rest/wxapi/getTemperature?ymdh=${if (timeMatcher.length >= 10) timeMatcher.substring(0, 10) else timeMatcher}&type=ET1&_=${System.currentTimeMillis()}")
                    .header("User-Agent", WebSettings.getDefaultUserAgent(fragment.hostActivity)) as GetRequestBuilder)
                    .build()
                    .enqueue(WeatherStationCallback(fragment))
            } else {
                // With fewer than two entries no second request is made, so the refresh ends here.
                fragment.binding.srl.finishRefresh()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any parse or cast failure above ends the refresh as well.
            fragment.binding.srl.finishRefresh()
        }
    }

    /**
     * Receives the reply to the outer callback's request and replaces the list's adapter with its
     * station rows.
     */
    class WeatherStationCallback(
        private val fragment: WeatherRankingFragment
    ) : StringNetworkRequest() {

        override fun onError(call: Call?, e: java.lang.Exception?, id: Int) {
            fragment.binding.srl.finishRefresh()
        }

        override fun onResponse(response: Any?, id: Int) {
            val body = response as String
            // The refresh is stopped before parsing, so it also stops when the parse below throws.
            fragment.binding.srl.finishRefresh()

            try {
                val gson = GsonFactory.getSingletonGson()

                val responseMap: HashMap<String, Any>? = gson.fromJson(
                    body,
                    object : TypeToken<HashMap<String, Any>>() {}.type
                )

                // As above, nested values are re-serialised and parsed to reach the typed "data"
                // map and then its "stations" array; a missing key throws and is caught below.
                val dataMap: HashMap<String, Any>? = gson.fromJson(
                    gson.toJson(responseMap!!["data"]),
                    object : TypeToken<HashMap<String, Any>>() {}.type
                )

                val stations = gson.fromJson<Any>(
                    gson.toJson(dataMap!!["stations"]),
                    object : TypeToken<ArrayList<ArrayList<Any>>>() {}.type
                ) as ArrayList<ArrayList<Any>>

                fragment.binding.rv.run {
                    // Starting the transition before the adapter is swapped lets the layout change
                    // animate.
                    TransitionManager.beginDelayedTransition(
                        this,
                        AutoTransition()
                    )

                    adapter = MultiTypeAdapter(
                        6,
                        stations,
                        false
                    )
                }
            } catch (e: Exception) {
                // On failure the previous adapter stays in place.
                e.printStackTrace()
            }
        }

    }

}
