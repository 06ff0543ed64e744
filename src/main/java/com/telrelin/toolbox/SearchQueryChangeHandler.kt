package com.telrelin.toolbox

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.b_2
import androidx.compose.runtime.T0_2
import androidx.compose.runtime.i0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Stores a new search query and switches the main screen to page 1 if it is not shown. */
class SearchQueryChangeHandler(
    val activity: MainActivity,
    val scope: CoroutineScope,
    val searchQuery: i0_2<String>,
    val scrollJob: i0_2<Any?>,
    val pagerState: b_2,
) : (Any?) -> Any? {
    override fun invoke(any: Any?): Any? {
        val query = any as String
        searchQuery.value = query
        // The query is stored either way. Only a page other than 1 starts a scroll, after
        // cancelling any scroll still running.
        if ((activity.currentPage as T0_2).intValue != 1) {
            (activity.currentPage as T0_2).intValue = 1
            val job = scrollJob.value as Job?
            job?.cancel(null)
            scrollJob.value = scope.launch {
                pagerState.animateScrollToPage(1)
            }
        }
        return Unit
    }
}
