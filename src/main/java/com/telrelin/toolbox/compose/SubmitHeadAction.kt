/*
 * Adapts a two-argument callback to HistoryActions.submitHead, passing the stored store, context,
 * key and title, then head and list as received.
 */
package com.telrelin.toolbox.compose

import android.content.Context

class SubmitHeadAction(
    @JvmField val title: String,
    @JvmField val store: HistoryStore,
    @JvmField val context: Context,
    @JvmField val key: String
) : V6.p_2<K6.r_2, List<*>, K6.u_2> {
    override fun g(
        head: K6.r_2,
        list: List<*>
    ): K6.u_2 {
        HistoryActions.submitHead(store, context, key, title, head, list)
        return Unit
    }
}
