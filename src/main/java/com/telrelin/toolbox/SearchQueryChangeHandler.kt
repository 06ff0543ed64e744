/*
 * Records a new search query and, if the main screen is not on page 1, moves it there. Before
 * launching the animated scroll, it cancels any scroll Job still held in scrollJob, then stores
 * the new Job.
 */
package com.telrelin.toolbox

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Stores a new search query and switches the main screen to page 1 if it is not shown. */
class SearchQueryChangeHandler(
    val activity: MainActivity,
    val scope: CoroutineScope,
    val searchQuery: MutableState<String>,
    val scrollJob: MutableState<Any?>,
    val pagerState: PagerState,
) : (Any?) -> Any? {
    override fun invoke(any: Any?): Any? {
        val query = any as String
        // The query is stored even when the page is already 1 and no scroll follows.
        searchQuery.value = query
        if (activity.currentPage.intValue != 1) {
            activity.currentPage.intValue = 1
            val job = scrollJob.value as Job?
            job?.cancel(null)
            scrollJob.value = scope.launch {
                pagerState.animateScrollToPage(1)
            }
        }
        return Unit
    }
}
