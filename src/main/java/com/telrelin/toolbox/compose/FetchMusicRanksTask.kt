/*
 * Clears the three rank list states and then starts a rank fetch for the currently selected
 * source. The list is emptied and endOfResults is set to false before ListHolder.fetchRanks is
 * called, so old ranks are gone before the new request begins. The source is worked out from
 * selectedSource through ListHolder.currentSource.
 */
package com.telrelin.toolbox.compose

import androidx.compose.runtime.i0_2
import okhttp3.OkHttpClient as w_2

/**
 * Resets the rank list state and loads the ranks of the selected source.
 */
class FetchMusicRanksTask(
    val loadingIndicator: i0_2<Boolean>,
    val ranks: i0_2<List<MusicRankItem>>,
    val endOfResults: i0_2<Boolean>,
    val selectedSource: i0_2<Int>,
    val httpClient: w_2
) : Runnable {

    override fun run() {
        // loadingIndicator is set to false, not true, before the fetch is started.
        loadingIndicator.setValue(false)
        ranks.setValue(emptyList())
        endOfResults.setValue(false)
        ListHolder.fetchRanks(
            httpClient,
            loadingIndicator,
            selectedSource,
            ranks,
            endOfResults,
            ListHolder.currentSource(selectedSource)
        )
    }
}
