/*
 * Runs as a suspend block that watches a grid's scroll position and pages in more singers. A
 * snapshotFlow over GridStateReader emits position pairs. The collector starts a ListHolder load
 * of the next 32-item page once the first position comes within two of the total, guarded by the
 * loading and end flags. The label field drives the state machine: invoke creates a fresh copy and
 * runs label 0, which starts collecting, and a resume after suspension enters label 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Watches the grid scroll position and loads the next page of singers
 * (32 per page) when the position comes within two items of the total.
 */
class LoadSingersCoroutine(
    completion: Continuation<Any?>?,
    private val context: Context,
    private val gridState: LazyGridState,
    private val loading: MutableState<Boolean>,
    private val end: MutableState<Boolean>,
    private val category: MutableState<String>,
    private val prefix: MutableState<String>,
    private val singers: MutableState<List<ArtistItem>>,
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {

    /**
     * 0 before start, 1 once collection has begun; any other value is rejected below.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // snapshotFlow emits only when the pair read from the grid changes, so the
                // collector runs once per distinct position.
                val snapshotFlow = snapshotFlow(GridStateReader(gridState, 2))
                val collector = object : FlowCollector<Any?> {
                    private val loading = this@LoadSingersCoroutine.loading
                    private val end = this@LoadSingersCoroutine.end
                    private val category = this@LoadSingersCoroutine.category
                    private val prefix = this@LoadSingersCoroutine.prefix
                    private val singers = this@LoadSingersCoroutine.singers

                    override suspend fun emit(value: Any?) {
                        val position = value as Pair<*, *>
                        val first = (position.component1() as Number).toInt()
                        var total = (position.component2() as Number).toInt()
                        val items = ListHolder.items
                        // While loading is true, every emission is ignored until loading is set
                        // back to false. A true end stops paging, and a total of 0 means the grid
                        // reports nothing yet.
                        if (!loading.value) {
                            if (!end.value && total > 0) {
                                // Example: a total of 40 becomes 38, so a first position of 38 or
                                // more triggers a load and 37 does not.
                                total -= 2
                                if (first >= total) {
                                    // Setting loading before calling load means emissions that
                                    // arrive during the request do not start a second one.
                                    loading.value = true
                                    val cat = category.value
                                    val prefix = prefix.value
                                    val singersList = singers
                                    ListHolder.load(
                                        cat,
                                        prefix,
                                        singersList.value.size / 32 + 1,
                                        ListLoadCallback2(singersList, end, loading, 1),
                                    )
                                }
                            }
                        }
                    }
                }
                // The label is set before collecting, so a resume after suspension lands in branch
                // 1 instead of restarting the collection.
                this.label = 1
                if (suspend { snapshotFlow.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // Only rethrows a failure from the collection; a normal end returns Unit.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Each start gets a new instance that shares the same captured states, so its label always
     * begins at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadSingersCoroutine(
            completion as Continuation<Any?>, context, gridState, loading, end, category, prefix, singers,
        )
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // Starts the block with a success result, so branch 0 runs.
        return (create(scope, completion) as LoadSingersCoroutine).invokeSuspend(Result.success(Unit))
    }
}
