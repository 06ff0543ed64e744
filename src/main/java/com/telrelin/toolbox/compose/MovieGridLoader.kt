/*
 * Loads movie lists for the selected tab over OkHttp and publishes them into Compose state.
 * loadMovieGrid sets the loading flag, clears the current list and enqueues either four category
 * requests (tab 1) or one request chosen by tab title. GridPageCallback shares an AtomicInteger
 * across the four calls so the loading flag is settled once all have completed, while
 * TabPageCallback handles the single request. Callbacks run on OkHttp threads and post every state
 * change to the main looper.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.WebSettings
import androidx.compose.runtime.MutableState
import com.telrelin.toolbox.activity.StateUpdateTask2
import app.dispatch.TaskRunner2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

object MovieGridLoader {

    fun loadMovieGrid(
        okHttpClient: OkHttpClient,
        context: Context,
        selectedTabIndexState: MutableState<Int>,
        gridLoadingState: MutableState<Boolean>,
        movieGridItemsState: MutableState<List<MovieHomeItem>>
    ) {
        // Tab 0 or below issues no request and leaves both states untouched.
        if (selectedTabIndexState.value <= 0) return
        gridLoadingState.value = true
        // Cleared before any request so results from a previous tab are not shown alongside the
        // new ones.
        movieGridItemsState.value = emptyList()
        if (selectedTabIndexState.value == 1) {
            // 热门：分类 1～4 各请求一次，全部结束后关闭加载状态
            val pageIds = listOf(1, 2, 3, 4)
            // Shared by all four callbacks; each finished call increments it exactly once, through
            // either onFailure or onResponse.
            val completedRequests = AtomicInteger(0)
            for (catId in pageIds) {
                val url = "https://api.web.360kan.com/v1/filter/list?catid=$catId&rank=rankhot&cat=&year=&area=&act=&size=10"
                val request = Request.Builder().url(url)
                    .header("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                okHttpClient.newCall(request).enqueue(GridPageCallback(completedRequests, pageIds, gridLoadingState, movieGridItemsState))
            }
        } else {
            // 其他标签：单页请求
            val url = when (HomeScreenKt2.tabTitles[selectedTabIndexState.value]) {
                "电影" -> "https://api.web.360kan.com/v1/filter/list?catid=1&rank=ranklatest&cat=&year=&area=&act=&size=30"
                "电视剧" -> "https://api.web.360kan.com/v1/filter/list?catid=2&rank=ranklatest&cat=&year=&area=&act=&size=30"
                "动画" -> "https://api.web.360kan.com/v1/filter/list?catid=4&rank=ranklatest&cat=&year=&area=&size=30"
                "综艺" -> "https://api.web.360kan.com/v1/filter/list?catid=3&rank=ranklatest&cat=&act=&area=&size=30"
                "排行榜" -> "https://api.web.360kan.com/v1/filter/list?catid=0&rank=rankhot&cat=&year=&area=&act=&size=30"
                else -> null
            } ?: return
            val request = Request.Builder().url(url)
                .header("User-Agent", WebSettings.getDefaultUserAgent(context))
                .build()
            okHttpClient.newCall(request).enqueue(TabPageCallback(gridLoadingState, movieGridItemsState))
        }
    }

    class GridPageCallback(
        private val completedRequests: AtomicInteger,
        private val pageIds: List<Int>,
        private val gridLoadingState: MutableState<Boolean>,
        private val movieGridItemsState: MutableState<List<MovieHomeItem>>
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // With four ids, the fourth completion, whether a failure or a response, is the one
            // that reaches the threshold.
            if (completedRequests.incrementAndGet() >= pageIds.size) {
                Handler(Looper.getMainLooper()).post(StateUpdateTask2(2, gridLoadingState))
            }
        }

        override fun onResponse(call: Call, response: Response) {
            try {
                // string() reads and consumes the body on the OkHttp callback thread, so parsing
                // also runs off the main thread.
                val body = response.body?.string()
                if (response.isSuccessful && body != null) {
                    val movies = HomeScreenKt2.parseMovieList(body)
                    // Empty pages post nothing, so only categories that returned movies reach
                    // movieGridItemsState.
                    if (movies.isNotEmpty()) {
                        Handler(Looper.getMainLooper()).post(TaskRunner2(29, movies, movieGridItemsState))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Counted in finally so a response whose parsing throws still counts toward
                // completion.
                if (completedRequests.incrementAndGet() >= pageIds.size) {
                    Handler(Looper.getMainLooper()).post(DismissRunnable(0, gridLoadingState))
                }
            }
        }
    }

    class TabPageCallback(
        private val gridLoadingState: MutableState<Boolean>,
        private val movieGridItemsState: MutableState<List<MovieHomeItem>>
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // A network failure posts only a loading-state update; the list keeps the empty value
            // set before the request.
            Handler(Looper.getMainLooper()).post(DelayedStateUpdater(gridLoadingState))
        }

        override fun onResponse(call: Call, response: Response) {
            try {
                val body = response.body?.string()
                if (response.isSuccessful && body != null) {
                    val movies = HomeScreenKt2.parseMovieList(body)
                    // Both states change in one posted block, so the list and the flag update
                    // together; an empty parse result still replaces the list.
                    Handler(Looper.getMainLooper()).post { movieGridItemsState.value = movies; gridLoadingState.value = false }
                } else {
                    Handler(Looper.getMainLooper()).post(DismissRunnable(1, gridLoadingState))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Errors while reading or parsing end here, after the stack trace is printed.
                Handler(Looper.getMainLooper()).post(StateUpdateTask2(3, gridLoadingState))
            }
        }
    }
}
