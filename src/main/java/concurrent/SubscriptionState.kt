/*
 * Keeps one atomic state slot that starts at an initial marker and then holds either a growing
 * list of listeners or a cancelled marker. Listeners are added by compare-and-set through the
 * shared companion updater. Cancellation swaps the whole slot unless it already holds the
 * completed marker. The segment and handle callbacks do nothing.
 */
package concurrent

import handle.Handle
import kotlinx.coroutines.L0_2
import kotlinx.coroutines.f_2
import kotlinx.coroutines.g_2
import kotlinx.coroutines.internal.w_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class SubscriptionState<R> : f_2, SegmentListener, L0_2 {

    /**
     * Only the updater reads and writes this field, and it finds the field by its string name, so
     * renaming the field breaks the updater when the class initialises.
     */
    @Volatile
    private var `state$volatile`: Any? = null

    inner class CancelledState

    override fun a(cause: Throwable?) {
        var curState: Any?
        do {
            curState = `state$volatile`
            // A completed state is left as it is; any other state, including a listener list, is
            // overwritten with the cancelled marker.
            if (curState === SubscriptionMarkers.completed) return
        } while (!updater.compareAndSet(this, curState, SubscriptionMarkers.cancelled))
    }

    override fun onSegmentIndex(segment: w_2<*>, index: Int) {}

    override fun c(handle: Handle) {}

    /**
     * Reports true only when the listener was actually added (code 1).
     */
    override fun d(value: Any?, idempotent: Any?): Boolean =
        tryAddListener(value) == 0

    // 3: already completed, 2: cancelled, 1: listener added
    fun tryAddListener(listener: Any?): Int {
        while (true) {
            when (val curState = updater.get(this)) {
                is g_2<*> -> continue
                SubscriptionMarkers.completed, is SubscriptionState<*>.CancelledState -> return 3
                SubscriptionMarkers.cancelled -> return 2
                // The first listener replaces the initial marker with a one-element list; if the
                // CAS loses a race, the loop re-reads the state.
                SubscriptionMarkers.initial -> if (updater.compareAndSet(this, curState, listOf(listener))) {
                    return 1
                }
                is List<*> -> if (updater.compareAndSet(this, curState, curState + listener)) {
                    return 1
                }
                else -> error("Unexpected state: $curState")
            }
        }
    }

    companion object {
        val updater = AtomicReferenceFieldUpdater.newUpdater(
            SubscriptionState::class.java, Any::class.java, "state\$volatile"
        )
    }
}
