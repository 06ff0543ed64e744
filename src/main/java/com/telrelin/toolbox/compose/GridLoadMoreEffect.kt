/*
 * Watches a lazy grid's layout and asks for more data near the end. A snapshotFlow turns the last
 * visible index and the total item count into pairs, and LoadMoreCollector calls onLoadMore when
 * the last visible index is within two of the end. The coroutine stays suspended in collect with
 * label 1 until it is cancelled. create copies the captured values, so loading and end stay fixed
 * for one run and only a new effect instance sees new values.
 */
package com.telrelin.toolbox.compose

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

@DebugMetadata(c = "com.telrelin.toolbox.compose.MusicSearchScreenKt\$GridResultTab\$1\$4\$1", f = "MusicSearchScreen.kt", l = [1152], m = "invokeSuspend")
class GridLoadMoreEffect(
    private val gridListState: LazyGridState,
    private val loading: Boolean,
    private val end: Boolean,
    private val onLoadMore: () -> Unit,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    private var label: Int = 0

    @Override
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return GridLoadMoreEffect(gridListState, loading, end, onLoadMore, completion as Continuation<Any?>)
    }

    @Override
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            // Emits (last visible index, total item count) whenever the grid layout changes
            val stateFlow2 = snapshotFlow {
                val layoutInfo = gridListState.layoutInfo
                // An empty viewport reports index 0. snapshotFlow emits only when the pair differs
                // from the previous one, so an unchanged layout does not call onLoadMore again.
                Pair(layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0, layoutInfo.totalItemsCount)
            }
            val loadMoreCollector = LoadMoreCollector(loading, end, onLoadMore)
            label = 1
            if (stateFlow2.collect(loadMoreCollector, this) == coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return Unit
    }

    @Override
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as GridLoadMoreEffect).invokeSuspend(Result.success(Unit))
    }

    class LoadMoreCollector(
        val loading: Boolean,
        val end: Boolean,
        val onLoadMore: () -> Unit
    ) : FlowCollector<Pair<Int, Int>> {
        @Override
        override suspend fun emit(value: Pair<Int, Int>) {
            val intValue = value.first
            val intValue2 = value.second
            // Nothing happens while a load is running, after the end is reached, or while the grid
            // reports no items.
            if ((!loading && !end) && intValue2 > 0) {
                val i = intValue2 - 2
                // The threshold is the total minus two: with 20 items, a last visible index of 18
                // or 19 triggers a load and 17 does not.
                if (intValue >= i) {
                    onLoadMore()
                }
            }
        }
    }
}
