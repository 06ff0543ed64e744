package com.telrelin.toolbox

import androidx.compose.foundation.pager.S_2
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
    val searchQuery: i0_2,
    val scrollJob: i0_2,
    val pagerState: b_2,
) : (Any?) -> Any? {
    override fun invoke(any: Any?): Any? {
        val query = any as String
        searchQuery.value = query
        // The query is stored either way. Only a page other than 1 starts a scroll, after
        // cancelling any scroll still running.
        if ((activity.currentPage as T0_2).H() != 1) {
            (activity.currentPage as T0_2).x(1)
            val job = scrollJob.value as Job?
            job?.cancel(null)
            scrollJob.value = scope.launch {
                S_2.g(pagerState, 1)
            }
        }
        return Unit
    }
}
