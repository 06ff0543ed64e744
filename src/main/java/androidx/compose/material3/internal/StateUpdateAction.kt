/*
 * Holds three update helpers. The first moves an anchored drag and records the new offset. The
 * second dispatches a value by its runtime type. The third stores the top entries of a ranking in
 * a shared map state.
 */
package androidx.compose.material3.internal

import androidx.compose.runtime.I0_2
import androidx.compose.runtime.K0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.P0_2
import com.telrelin.toolbox.compose.MusicRankItem
import kotlin.jvm.internal.Ref

class StateUpdateAction {
    companion object {
        fun updateAnchoredDragProgress(
            scope: AnchoredDragScope,
            value: Float,
            velocity: Float,
            offsetRef: Ref.FloatRef
        ) {
            // The drag runs first, and then the value is written to offsetRef, so the caller can
            // read the last offset reached.
            scope.dragTo(value, velocity)
            offsetRef.element = value
        }

        fun reconcileInvalidation(
            i: Int,
            value: Any?,
            manager: j0.j_2,
            defaultsInvalid: P0_2,
        ) {
            // Only the first matching type check runs. A value of none of the three types is
            // ignored, and so is an I0_2 whose a is a K0_2.
            if (value is androidx.compose.runtime.g_2) {
                manager.f.b(value)
            } else if (value is I0_2) {
                if (value.a !is K0_2) {
                    androidx.compose.runtime.l_2.g(defaultsInvalid, i, value)
                    manager.d(value)
                }
            } else if (value is androidx.compose.runtime.x0_2) {
                androidx.compose.runtime.l_2.g(defaultsInvalid, i, value)
                value.d()
            }
        }

        /**
         * A new map is built and assigned instead of changing the old one. An existing rankItem.id
         * entry is overwritten, and a list shorter than three entries is kept whole.
         */
        fun updateTopRankingLists(
            url: String,
            lists: List<*>,
            rankItem: MusicRankItem,
            musicTopRankingItems: MutableState<Map<Any?, Any?>>
        ) {
            // Keep only the first three entries of each ranking.
            musicTopRankingItems.value =
                musicTopRankingItems.value + Pair(rankItem.id,
                    lists.take(3))
        }
    }
}
