// Library internals that the shrinker merged into app.dispatch.MultiCallback, moved here verbatim
// (rule 4 of the round's brief). They stay out of the build: the library half of this code (the
// renamed and obfuscated classes they cast to and implement) is not in the first commit, and the
// served libraries carry their own copies of this logic. No file of the app creates a
// MultiCallback for these members (the app's callers use kinds 0, 2, 4, 6, 7, 10, 11, 13, 20,
// 23-27 for navigation, insets, refresh, tabs and chips).
//   - the supertypes ImageReaderProxy.OnImageAvailableListener (CameraX core), Consumer and
//     ListenerList.Event / ListenerList.FlagsEvent (media3 ListenerSet events and a timed-value
//     queue consumer), TrackSelector.TrackInfo.Factory (media3 track selection) and
//     FutureAdapter.Resolver (androidx.concurrent CallbackToFutureAdapter), removed from the
//     class declaration with all their members;
//   - the secondary constructor (state, loadInfo, data, error, flag) and invoke(p1): media3 load
//     event dispatch;
//   - onImageAvailable: CameraX image capture (ImageReaderProxy);
//   - createTrackGroups: media3 DefaultTrackSelector track infos (Guava ImmutableList builder);
//   - accept(event): media3 timed-value queue of transition events;
//   - onEvent: media3 ListenerSet flags event for Player.Listener;
//   - attachCompleter: CameraX DeferrableSurface close future / non-cancellation propagation.
// Original class declaration line:
// class MultiCallback(val kind: Int, val target: Any?) : NavigationBarView.OnItemSelectedListener, ImageReaderProxy.OnImageAvailableListener, Consumer, ListenerList.Event, ListenerList.FlagsEvent, OnRefreshListener, OnApplyWindowInsetsListener, TrackSelector.TrackInfo.Factory, TabLayoutMediator.TabConfigurationStrategy, ChipGroup.OnCheckedStateChangeListener, FutureAdapter.Resolver {
package app.dispatch

// ---- MultiCallback members and the imports only they use (was lines 11-13 of MultiCallback.kt)
import androidx.media3.exoplayer.z_2
import app.network.task.Consumer
import app.network.task.ListenerList
// ---- MultiCallback members and the imports only they use (was lines 15-18 of MultiCallback.kt)
import app.transition.support.TransitionEvent
import app.transition.support.TransitionQueue
import app.transition.support.TransitionUtils
import capture.CaptureException
// ---- MultiCallback members and the imports only they use (was lines 23-23 of MultiCallback.kt)
import com.google.common.collect.Q_2
// ---- MultiCallback members and the imports only they use (was lines 47-53 of MultiCallback.kt)
import executor.ExecutorProvider
import futures.FutureAdapter
import listing.ListItemListener
import media.EventFlags
import media.Player
import media.TrackGroup
import propagation.FuturePropagation
// ---- MultiCallback members and the imports only they use (was lines 56-59 of MultiCallback.kt)
import concurrent.PendingResult
import response.LoadInfo
import response.ResponseData
import tracks.TrackSelector
// ---- MultiCallback members and the imports only they use (was lines 69-74 of MultiCallback.kt)

    /**
     * The list item state, load info, error and flag are ignored. The result always has kind 15
     * with data as target, which is the pairing invoke relies on.
     */
    constructor(state: ListItemListener.ListItemState, loadInfo: LoadInfo, data: ResponseData, error: IOException, flag: Boolean) : this(15, data)
// ---- MultiCallback members and the imports only they use (was lines 115-149 of MultiCallback.kt)

    /**
     * A null image and an IllegalStateException are reported with the same code and message. Only
     * the exception case carries a cause.
     */
    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        with((target as ImageResultCallback)) {
            try {
                val image = imageReader.c()
                if (image != null) {
                    deliverImage(image)
                } else {
                    deliverError(CaptureException(2, "Failed to acquire latest image", null))
                }
            } catch (e: IllegalStateException) {
                deliverError(CaptureException(2, "Failed to acquire latest image", e))
            }
        }
    }

    override fun createTrackGroups(
        rendererIndex: Int,
        group: TrackGroup,
        formatSupport: IntArray
    ): Q_2<*> = com.google.common.collect.w_2.a_2<Any>().apply {
        // formatSupport must hold at least group.length entries, or indexing throws. Exactly one
        // entry is added per track index.
        for (i in 0 until group.length) {
            val support = formatSupport[i]
            // The cast sits inside the loop, so an empty group builds an empty result without ever
            // checking target's type.
            val parameters = target as TrackSelector.Parameters
            c(TrackSelector.TrackEntry(rendererIndex, group, i, parameters, support))
        }
    }.h()
// ---- MultiCallback members and the imports only they use (was lines 161-164 of MultiCallback.kt)

    override fun invoke(p1: Any?) {
        (p1 as ListItemListener).onResponse(target as ResponseData)
    }
// ---- MultiCallback members and the imports only they use (was lines 447-493 of MultiCallback.kt)

    override fun accept(event: Any?) {
        val transitionEvent = event as TransitionEvent
        with((target as TransitionQueue)) {
            // The data and extra are combined when the item is built, not when it is dispatched.
            val item = TransitionQueue.Item(
                transitionEvent.time,
                TransitionUtils.combine(transitionEvent.data, transitionEvent.extra)
            )
            // The item is always queued. It is dispatched at once only when pendingTime is
            // -9223372036854775807 or the event is not earlier than pendingTime.
            items.add(item)
            val pending = this.pendingTime
            if (pending == -9223372036854775807L || (transitionEvent.time >= pending)) {
                dispatch(item)
            }
        }
    }

    override fun onEvent(listenerx: Any?, eventFlags: EventFlags) {
        val listener = listenerx as Player.Listener
        target as z_2
        // Each call wraps eventFlags in a new Player.Event for this listener.
        listener.dispatch(Player.Event(eventFlags))
    }

    override fun attachCompleter(completerx: FutureAdapter.Completer): Any? {
        when (kind) {
            3 -> {
                // The direct executor runs propagation on whichever thread completes the future.
                val executor = ExecutorProvider.direct()
                val future = target as PendingResult
                FuturePropagation.propagate(false, future, completerx, executor)
                // The returned string only labels the completer and changes no behaviour.
                return "nonCancellationPropagating[$future]"
            }

            else -> with((target as DeferrableSurface)) {
                // The completer is stored while holding the monitor of this.a, so code that locks
                // the same object sees the assignment.
                synchronized(this.a) {
                    this.f = completerx
                }
                return "DeferrableSurface-close($this)"
            }
        }
    }

