/*
 * Wraps a one-off search trigger in a callable object: invoking it forwards the held search state,
 * Android context and OkHttp client to searchAllSources, with the initial keyword as the query.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import okhttp3.OkHttpClient

/**
 * Starts a search over all sources when an initial keyword was passed in.
 */
class MovieSearchInitSearch(
    private val initialKeyword: String?,
    private val searchGen: MutableState<Int>,
    private val loading: MutableState<Boolean>,
    private val sources: MutableState<List<MovieSourceResult>>,
    private val selected: MutableState<Int>,
    private val context: Context,
    private val client: OkHttpClient,
) {
    operator fun invoke() {
        // Null and empty keywords both skip the call, so invoking leaves the state untouched.
        if (!initialKeyword.isNullOrEmpty()) {
            searchAllSources(searchGen, loading, sources, selected, context, client, initialKeyword)
        }
    }
}
