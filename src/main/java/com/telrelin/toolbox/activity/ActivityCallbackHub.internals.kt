// Library internals that the shrinker merged into com.telrelin.toolbox.activity.ActivityCallbackHub,
// moved here verbatim (rule 4 of the round's brief). They stay out of the build: the library half
// of this code (the renamed and obfuscated library classes they cast to and implement) is not in
// the first commit, and the served libraries carry their own copies of this logic. No file of the
// app creates an ActivityCallbackHub for these members (the app's callers use kinds 0, 1 and 2-13
// for activity results and window insets).
//   - the supertypes e_2 (Guava Function: apply_2), T_2.a_2 (CameraX ImageReaderProxy
//     OnImageAvailableListener: d), FutureBridge.Resolver (androidx.concurrent
//     CallbackToFutureAdapter.Resolver: attach) and ViewCommand (Material
//     BottomSheetDragHandleView's accessibility command: onDragHandleClick), removed from the class
//     declaration with all their members;
//   - apply_2: CameraX capture pipeline stage; d: CameraX ZSL control image buffer; attach: CameraX
//     Camera2CapturePipeline 3A result waiter; onDragHandleClick: Material BottomSheetDragHandleView;
//   - the `else` branch of n(view, insets): a window-insets tracker with listeners
//     (insets.InsetsTracker, graphics.EdgeInsets: the insets holder of a library, renamed).
//   - the import result.ResultCallback, used by no line of the class.
// Original class declaration line:
// ) : androidx.activity.result.ActivityResultCallback<Any?>, t_2, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, ViewCommand, FutureBridge.Resolver, T_2.a_2, e_2 {
package com.telrelin.toolbox.activity
// ---- imports only these members use (was lines 11-11 of ActivityCallbackHub.kt)
import androidx.camera.core.impl.T_2
// ---- imports only these members use (was lines 15-17 of ActivityCallbackHub.kt)
import capture.CapturePipeline
import capture.ImageBufferControl
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
// ---- imports only these members use (was lines 19-19 of ActivityCallbackHub.kt)
import com.google.common.base.e_2
// ---- imports only these members use (was lines 24-28 of ActivityCallbackHub.kt)
import command.ViewCommand
import future.FutureBridge
import graphics.EdgeInsets
import insets.InsetsTracker
import logging.Logger
// ---- imports only these members use (was lines 31-33 of ActivityCallbackHub.kt)
import pipeline.PipelineResult
import pipeline.PipelineStage
import result.ResultCallback
// ---- n(view, insets), when (kind): the else branch (was lines 241-261 of ActivityCallbackHub.kt)
            else -> {
                val tracker = target as InsetsTracker
                val insetsImpl = windowInsets.a
                // Each edge takes the larger of the two masks (519 and 64). The stable set below
                // is built the same way through h instead of g.
                val visibleInsets = EdgeInsets.max(insetsImpl.g(519), insetsImpl.g(64))
                val stableInsets = EdgeInsets.max(insetsImpl.h(519), insetsImpl.h(64))
                // Listeners fire only when either inset set differs from the stored one. A repeat
                // dispatch with identical values does nothing.
                if (!visibleInsets.equals(tracker.insets) || !stableInsets.equals(tracker.insetsIgnoringVisibility)) {
                    tracker.insets = visibleInsets
                    tracker.insetsIgnoringVisibility = stableInsets
                    val list = tracker.listeners
                    // Walks listeners from the last index down, so if a listener removes itself
                    // during its callback, the entries not yet visited keep their indices.
                    for (i in list.indices.reversed()) {
                        list[i].onInsetsChanged(visibleInsets, stableInsets)
                    }
                }
                return windowInsets
            }
// ---- members apply_2, d, attach, onDragHandleClick (was lines 79-110 of ActivityCallbackHub.kt)

    override fun apply_2(value: Any?): Any? {
        val pipelineResult = value as PipelineResult?
        target as PipelineStage
        return pipelineResult
    }

    override fun d(reader: T_2) {
        val control = target as ImageBufferControl
        try {
            // A null image enqueues nothing. An IllegalStateException from acquiring it is logged
            // and the frame is dropped.
            val image = reader.c()
            if (image != null) {
                control.imageBuffer.enqueue(image)
            }
        } catch (e: IllegalStateException) {
            Logger.log("ZslControlImpl", "Failed to acquire latest image IllegalStateException = ${e.message}")
        }
    }

    override fun attach(completer: FutureBridge.Completer?): Any? {
        val waiter = target as CapturePipeline.ResultWaiter
        // The waiter keeps this completer. The returned string is the same for every call.
        waiter.completer = completer
        return "waitFor3AResult"
    }

    override fun onDragHandleClick(view: View?): Boolean {
        val dragHandle = target as BottomSheetDragHandleView
        return dragHandle.c()
    }
