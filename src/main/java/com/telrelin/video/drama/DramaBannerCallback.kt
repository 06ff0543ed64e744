/*
 * Turns a JSON response into at most three banner entries and passes them to the home fragment's
 * banner. It reads "videoData" from the first "columnData" element and returns without touching
 * the banner when either array is missing or empty.
 */
package com.telrelin.video.drama

import com.google.gson.JsonParser
import kotlin.math.min
import com.telrelin.video.hmdj.utils.HemaShortDrama

class DramaBannerCallback(private val homeFragment: DramaHomeFragment) :
    HemaShortDrama.ResultCallback<Any> {

    override fun onSuccess(result: String?) {
        try {
            // A null or non-String result makes this cast throw, and the catch below only prints
            // it.
            val responseObject = JsonParser.parseString(result as String).asJsonObject
            val respColumnData = responseObject.getAsJsonArray("columnData")
            if (respColumnData == null || respColumnData.isEmpty) {
                return
            }
            val respVideoData = respColumnData[0].asJsonObject.getAsJsonArray("videoData")
            if (respVideoData == null || respVideoData.isEmpty) {
                return
            }
            val bannerList = arrayListOf<HashMap<String, String>>()
            // Caps the banner at three: five videos give indices 0 to 2, while two give 0 and 1.
            for (i in 0 until min(
                respVideoData.size(),
                3
            )) {
                val videoData = respVideoData[i].asJsonObject
                bannerList.add(
                    hashMapOf(
                        "series_id" to (videoData.get("bookId")?.asString ?: ""),
                        "title" to (videoData.get("bookName")?.asString ?: ""),
                        "subtitle" to (videoData.get("coverBottomTips")?.asString ?: ""),
                        "cover" to (videoData.get("coverWap")?.asString ?: "")
                    )
                )
            }
            homeFragment.banner?.create(
                bannerList
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Failures are ignored and the banner keeps whatever it showed before.
     */
    override fun onError(error: String) {
    }
}
