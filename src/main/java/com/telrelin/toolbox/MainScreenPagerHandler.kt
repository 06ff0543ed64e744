/*
 * Serves as one of two main-screen callbacks, picked by kind, and casts its four untyped
 * constructor values differently in each mode. In mode 0, first is the MainActivity, second a
 * CoroutineScope, third a MutableState holding the running scroll Job and fourth the PagerState. A
 * new page index updates currentPage and animates the pager to that page. In other modes, first is
 * the item list, second a one-argument item callback, and third and fourth are two-argument
 * callbacks, all wired into a LazyListScope items call.
 */
package com.telrelin.toolbox

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telrelin.toolbox.activity.ContentTypeItemLookup
import com.telrelin.toolbox.activity.KeyedItemLookup
import com.telrelin.toolbox.activity.TaskListItemContent
import com.telrelin.toolbox.compose.ItemKeySelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shared callback: [kind] 0 handles a page selection on the main screen,
 * any other value fills a LazyColumn with the items of a list.
 */
class MainScreenPagerHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(any: Any?): Any? {
        when (kind) {
            0 -> {
                val targetPage = any as Int
                val activity = first as MainActivity
                // Selecting the page already shown does nothing, and no new scroll is launched.
                if (targetPage != activity.currentPage.intValue) {
                    activity.currentPage.intValue = targetPage
                    val scrollJob = third as MutableState<Any?>
                    // Cancel a scroll that is still running before starting a new one
                    val job = scrollJob.value as Job?
                    job?.cancel(null)
                    val pagerState = fourth as PagerState
                    // The launched Job is stored so that a later selection can cancel it before
                    // scrolling again.
                    scrollJob.value = (second as CoroutineScope).launch {
                        pagerState.animateScrollToPage(targetPage)
                    }
                }
                return Unit
            }
            else -> {
                val scope = any as LazyListScope
                val keyFactory = ItemKeySelector(5)
                val items = first as SnapshotStateList<*>
                // The size is read once, so the items call uses the count at the moment this block
                // runs.
                val size = items.size
                val keyLookup = ContentTypeItemLookup(keyFactory, items)
                val contentTypeLookup = KeyedItemLookup(items)
                val onFirstAction = third as (Any?, Any?) -> Any?
                val onSecondAction = fourth as (Any?, Any?) -> Any?
                val onItemAction = second as (Any?) -> Any?
                val itemContent = TaskListItemContent(items, onItemAction, onFirstAction, onSecondAction)
                // The second argument supplies keys from ContentTypeItemLookup and the third
                // supplies content types from KeyedItemLookup. Both read the same list, and each
                // row is drawn by TaskListItemContent.
                scope.items(size, keyLookup, contentTypeLookup, composableLambdaInstance(-632812321, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
        }
    }
}
