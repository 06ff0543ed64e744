/*
 * Chains two network requests to fill the home banner. The first response lists tags; one is
 * picked at random, and its page-1 comic list is requested using the device's default WebView user
 * agent. BannerLoadCallback turns up to three of those comics into string maps for the fragment's
 * bannerPager. Network errors are ignored, and parsing failures are caught and printed.
 */
package app.comic

import android.view.View
import android.webkit.WebSettings
import com.google.gson.JsonParser
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.GetRequestBuilder
import com.telrelin.comic.mhd.fragment.MhdHomeFragment
import java.util.ArrayList
import java.util.HashMap

class HomeTagLoader(val view: View, val fragment: MhdHomeFragment) :
    StringNetworkRequest() {
    override fun onError(call: okhttp3.Call?, e: Exception?, id: Int) {}

    override fun onResponse(response: Any?, id: Int) {
        try {
            val jsonObj = JsonParser.parseString(response as String).asJsonObject
            val array = jsonObj.getAsJsonArray("list")
            // Returns early when the list key is missing or empty, so the random pick below never
            // sees a length of zero.
            if (array == null || array.isEmpty) return
            // Pick a random tag and load its comic list into the banner
            val len = array.size()
            // With 5 tags, floor(random * 5) gives an index from 0 to 4. The next line only guards
            // against an index equal to the length.
            var r = kotlin.math.floor(Math.random() * len).toInt()
            if (r >= len) r = 0
            val tagId = array[r].asJsonObject["tagid"]
            // A tag without a tagid field sends no request, and the banner stays unchanged.
            if (tagId != null) {
                val url =
                    "https://api.comics.example/bqgmh/bqgmh.php?type=comiclist&tagid=" + tagId.asString + "&page=1"
                (GetRequestBuilder().url(url)
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(view.context)) as GetRequestBuilder)
                    .build()
                    .execute(BannerLoadCallback(fragment))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class BannerLoadCallback(val fragment: MhdHomeFragment) :
        StringNetworkRequest() {
        override fun onError(call: okhttp3.Call?, e: Exception?, id: Int) {}

        override fun onResponse(response: Any?, id: Int) {
            try {
                val jsonObj = JsonParser.parseString(response as String).asJsonObject
                val array = jsonObj.getAsJsonArray("list")
                if (array == null || array.isEmpty) return

                val size = array.size()
                // Caps the banner at three entries; a list of 2 gives 2, and a list of 10 gives 3.
                val maxSize = if (size > 3) 3 else size
                val images = ArrayList<HashMap<String, String?>>()

                for (i in 0 until maxSize) {
                    val obj = array[i].asJsonObject
                    // Missing fields become empty strings, so every map always has all four keys.
                    val title = obj["title"]?.asString ?: ""
                    val cover = obj["image"]?.asString ?: ""
                    val subTitle = obj["uptext"]?.asString ?: ""
                    val comicId = obj["comicid"]?.asString ?: ""

                    val map = HashMap<String, String?>()
                    map["title"] = title
                    map["subtitle"] = subTitle
                    map["cover"] = cover
                    map["comicid"] = comicId
                    images.add(map)
                }

                // Nothing happens if bannerPager is null. The adapter is set before create()
                // receives the image maps.
                fragment.bannerPager?.run {
                    setAdapter(BannerAdapter())
                    create(images)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
