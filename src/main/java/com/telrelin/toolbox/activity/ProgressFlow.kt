/*
 * Wraps a Float flow so that collecting it forwards only values of at least 1f. collect hands the
 * source a private collector that drops anything smaller, so 0.4f is discarded and 1f is passed
 * on.
 */
package com.telrelin.toolbox.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 只向下游发送不小于 1 的进度值
class ProgressFlow(private val source: Flow<Float>) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        source.collect(ProgressFilterCollector(collector))
    }

    private class ProgressFilterCollector(private val downstream: FlowCollector<Float>) : FlowCollector<Float> {
        override suspend fun emit(value: Float) {
            if (value >= 1f) {
                downstream.emit(value)
            }
        }
    }
}
