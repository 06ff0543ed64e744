/*
 * Parses the fitness detail response and fills JianShenDetailActivity with it. The response string
 * is parsed as a map, and its data entry is serialized again and reparsed as a map. The gist,
 * breathe and feel entries go through the same round trip into lists, shown one item per line in
 * tv4 to tv6 with an animated layout change. The pic entry is loaded into imageview1 by Glide with
 * a cross-fade. Network errors and parse failures each end in a toast.
 */
package com.telrelin.toolbox.activity

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.widget.Toast
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.text.TextJoiner
import okhttp3.Call

class FitnessDetailCallback(
    val activity: JianShenDetailActivity
) : StringNetworkRequest() {

    /**
     * Subclassing TypeToken keeps the generic type available to Gson at runtime. The two map
     * tokens describe the same type, as do the three list tokens.
     */
    class ResponseMapToken : TypeToken<HashMap<String, Any>>()

    class DataMapToken : TypeToken<HashMap<String, Any>>()

    class GistListToken : TypeToken<ArrayList<String>>()

    class BreatheListToken : TypeToken<ArrayList<String>>()

    class FeelListToken : TypeToken<ArrayList<String>>()

    override fun onError(call: Call, exc: Exception, id: Int) {
        Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(o: Any, id: Int) {
        try {
            val response = o as String
            // Re-serializing the data entry lets Gson parse it again under an explicit map type
            // instead of using the untyped value.
            val content = GsonFactory.getSingletonGson().toJson(
                GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(response, ResponseMapToken().type)["data"]
            )
            val data = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(content, DataMapToken().type)

            val gist = GsonFactory.getSingletonGson().fromJson<ArrayList<*>>(
                GsonFactory.getSingletonGson().toJson(data["gist"]), GistListToken().type
            )
            val breathe = GsonFactory.getSingletonGson().fromJson<ArrayList<*>>(
                GsonFactory.getSingletonGson().toJson(data["breathe"]), BreatheListToken().type
            )
            val feel = GsonFactory.getSingletonGson().fromJson<ArrayList<*>>(
                GsonFactory.getSingletonGson().toJson(data["feel"]), FeelListToken().type
            )

            // Starting the delayed transition before the text changes animates the layout changes
            // that follow.
            val transition = AutoTransition()
            TransitionManager.beginDelayedTransition(activity.binding.root, transition)

            activity.binding.tv4.setText(TextJoiner.join("\n", gist))
            activity.binding.tv5.setText(TextJoiner.join("\n", breathe))
            activity.binding.tv6.setText(TextJoiner.join("\n", feel))

            // String templating turns a missing pic entry into the text "null", which Glide is
            // then asked to load.
            val picUrl = "${data["pic"]}"
            val context = activity.getContext()
            com.bumptech.glide.Glide.with(context).load(picUrl).fitCenter()
                .transition(DrawableTransitionOptions.with(DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(activity.binding.imageview1)
        } catch (e: NullPointerException) {
            // A null data map or a null entry surfaces as a NullPointerException and is reported
            // with the same message as malformed JSON.
            e.printStackTrace()
            Toast.makeText(activity, "数据解析错误", Toast.LENGTH_SHORT).show()
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            Toast.makeText(activity, "数据解析错误", Toast.LENGTH_SHORT).show()
        }
    }
}
