/*
 * Fetches home screen data asynchronously through OkHttp, sending each request with the device's
 * default WebView user agent. `load` enqueues one banner request and then one request per entry in
 * `HomeScreenKt2.categories`. Each callback reads and parses its body on OkHttp's callback thread.
 * A non-empty result is posted to the main looper as a task carrying the items and the target
 * `MutableState`. Network failures, unsuccessful responses, null bodies, empty results and
 * exceptions thrown while reading or parsing all leave the states unchanged by this code.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.WebSettings
import androidx.compose.runtime.MutableState
import app.background2.DispatchTask
import com.telrelin.toolbox.activity.UiTaskRunnable
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class MovieHomeLoader(
    private val client: OkHttpClient,
    private val context: Context,
    private val banners: MutableState<List<MovieBannerItem>>,
    private val sectionItems: MutableState<Map<String, List<MovieHomeItem>>>
) {
    /**
     * Holds only the banners state, and turns a banner response into a posted UI task.
     */
    class BannerCallback(
        private val banners: MutableState<List<MovieBannerItem>>
    ) : Callback {
        override fun onResponse(call: Call, response: Response) {
            try {
                val body = response.body
                // `string()` reads the whole body once; a null body gives null and skips parsing.
                val string = body?.string()
                if (response.isSuccessful && string != null) {
                    val items: List<MovieBannerItem> = HomeScreenKt2.parseBannerList(string)
                    if (!items.isEmpty()) {
                        // No state is written on this thread; `UiTaskRunnable` receives 4, the
                        // items and `banners`, and runs on the main looper.
                        Handler(Looper.getMainLooper()).post(UiTaskRunnable(4, items, banners))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Network failures are ignored, with no retry and no state change.
         */
        override fun onFailure(call: Call, e: IOException) = Unit
    }

    class SectionCallback(
        private val section: MovieHomeSection,
        private val state: MutableState<Map<String, List<MovieHomeItem>>>
    ) : Callback {
        override fun onResponse(call: Call, response: Response) {
            try {
                val body = response.body
                val string = body?.string()
                if (response.isSuccessful && string != null) {
                    // `isUku` chooses the parser: `parseSimpleVodList` when it is set,
                    // `parseMovieList` otherwise.
                    val items = if (section.isUku) HomeScreenKt2.parseSimpleVodList(string) else HomeScreenKt2.parseMovieList(string)
                    if (!items.isEmpty()) {
                        // `DispatchTask` receives the section, its items, the shared state and 8,
                        // and runs on the main looper.
                        Handler(Looper.getMainLooper()).post(DispatchTask(section, items, state, 8))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onFailure(call: Call, e: IOException) = Unit
    }

    // Banner block first, then one request per category
    fun load() {
        val bannerRequest = Request.Builder()
            .url("https://api.web.360kan.com/v1/block?blockid=522")
            .header("User-Agent", WebSettings.getDefaultUserAgent(context))
            .build()
        // The banner call is enqueued first, but each call completes on its own, so responses can
        // arrive in any order.
        client.newCall(bannerRequest).enqueue(BannerCallback(banners))

        // One call is made per category, and every `SectionCallback` shares `sectionItems`, so all
        // section tasks target the same map state.
        HomeScreenKt2.categories.forEach { section ->
            val request = Request.Builder()
                .url(section.url)
                .header("User-Agent", WebSettings.getDefaultUserAgent(context))
                .build()
            client.newCall(request).enqueue(SectionCallback(section, sectionItems))
        }
    }
}
