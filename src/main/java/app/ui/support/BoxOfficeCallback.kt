/*
 * Handles the box-office JSON response for BoxOfficeFragment. It stops the pull-to-refresh, reads
 * the "rankList" array into a list of maps and shows that list in the fragment's RecyclerView with
 * an animated transition. Network and parse errors only end the refresh.
 */
package app.ui.support

import android.transition.AutoTransition
import android.transition.TransitionManager
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.telrelin.toolbox.fragment.BoxOfficeFragment
import adapter.MultiTypeAdapter
import okhttp3.Call

class BoxOfficeCallback(val fragment: BoxOfficeFragment): StringNetworkRequest() {
    class MapTypeToken: TypeToken<HashMap<String, Any>>()

    class ListTypeToken: TypeToken<ArrayList<HashMap<String, Any>>>()

    override fun onError(call: Call?, e: Exception?, id: Int) {
        fragment.binding.srl.finishRefresh()
    }

    override fun onResponse(response: Any?, id: Int) {
        val html = response as String
        // The refresh is finished before parsing, so it stops even when the JSON below is
        // malformed.
        fragment.binding.srl.finishRefresh()
        try {
            val gson = GsonFactory.getSingletonGson()
            val obj = gson.fromJson<HashMap<String, Any>>(html, MapTypeToken().type)!!
            // The untyped rankList value is written back to JSON and parsed again with
            // ListTypeToken, which yields a typed ArrayList of string-keyed maps.
            val rankList = gson.fromJson<Any>(gson.toJson(obj["rankList"]), ListTypeToken().type) as ArrayList<HashMap<String, Any>>
            TransitionManager.beginDelayedTransition(fragment.binding.rv, AutoTransition())
            fragment.binding.rv.adapter = MultiTypeAdapter(2, rankList, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
