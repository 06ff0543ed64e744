// Library internals that the shrinker merged into com.telrelin.toolbox.activity.UiTaskRunnable,
// moved here verbatim (rule 4 of the round's brief). They stay out of the build: the library half
// of this code (the renamed and obfuscated library classes they cast to) is not in the first
// commit, and the served libraries carry their own copies of this logic. No file of the app
// creates a UiTaskRunnable with these kinds (the app's callers use kinds 2-6, 12, 14 and 15).
//   - kinds 8, 9 and 10: media3 exoplayer's video renderer event dispatch (video size, codec
//     error, decoder release reaching the player's listener set; video.VideoEventDispatcher,
//     media.FrameSize, events.ListenerEvent);
//   - kind 13: a renamed link-resolver callback (resolver.LinkResolver, a renamed library package);
//   - kinds 16, 17, 19, 20, 21, 22 and the `else` branch: CameraX camera2 / core internals
//     (capture session config update, callback set removal, use-case attach state, device state
//     callback, image reader proxy, deferrable surfaces, image pipeline nodes).
package com.telrelin.toolbox.activity
// ---- UiTaskRunnable.run(), when (kind): kinds 8-10, 13, 16, 17, 19-22 and else (was lines 210-226 of UiTaskRunnable.kt)
            8 -> {
                val dispatcher = target as VideoEventDispatcher
                val player = dispatcher.listener.`this$0`
                val videoSize = payload as FrameSize
                // The size is stored on the player before the event carrying the same size is
                // sent.
                player.e0 = videoSize
                player.l.e(25, ListenerEvent(15, videoSize))
            }
            9 -> {
                val dispatcher = target as VideoEventDispatcher
                dispatcher.listener.`this$0`.r.Y(payload as Exception)
            }
            10 -> {
                val dispatcher = target as VideoEventDispatcher
                dispatcher.listener.`this$0`.r.e(payload as String)
            }
// ---- UiTaskRunnable.run(), when (kind): kinds 8-10, 13, 16, 17, 19-22 and else (was lines 231-231 of UiTaskRunnable.kt)
            13 -> (target as LinkResolver.Callback).onResult(payload as String)
// ---- UiTaskRunnable.run(), when (kind): kinds 8-10, 13, 16, 17, 19-22 and else (was lines 234-253 of UiTaskRunnable.kt)
            16 -> {
                val control = target as CaptureControl
                // The session config is updated first, and its returned id feeds the resolver. The
                // result goes to the payload completion on the default executor.
                val sessionId = control.updateSessionConfig()
                InfoDialog.propagate(
                    true,
                    FutureAdapter.create(SessionUpdateResolver(control, sessionId)),
                    payload as FutureAdapter.Completion,
                    ExecutorProvider.defaultExecutor()
                )
            }
            17 -> {
                val ref = (target as CaptureControl).callbackSet
                val callback = payload as androidx.camera.core.impl.k_2
                // The callback is removed from both collections, so no executor entry is left for
                // a removed callback.
                ref.callbacks.remove(callback)
                ref.callbackExecutors.remove(callback)
            }
// ---- UiTaskRunnable.run(), when (kind): kinds 8-10, 13, 16, 17, 19-22 and else (was lines 258-284 of UiTaskRunnable.kt)
            19 -> {
                val camera = target as CameraInstance
                val useCaseId = payload as String
                camera.debugLog("Use case $useCaseId INACTIVE", null)
                val stateMap = camera.attachState.b
                if (stateMap.containsKey(useCaseId)) {
                    val info = stateMap[useCaseId] as androidx.camera.core.impl.s0_2.a_2
                    // The entry is dropped only when both d and c are false. Otherwise it stays in
                    // the map with d cleared.
                    info.d = false
                    if (!info.c) {
                        stateMap.remove(useCaseId)
                    }
                }
                // Runs even when the use case was not in the map.
                camera.updateCaptureSession()
            }
            20 -> (target as DeviceCallbacks.Wrapper).stateCallback.onClosed(payload as CameraDevice)
            21 -> {
                val source = target as ImageSource
                (payload as androidx.camera.core.impl.T_2.a_2).d(source)
            }
            22 -> {
                (target as androidx.camera.core.f_2).d()
                (payload as androidx.camera.core.f_2?)?.d()
            }
            else -> (target as ImagePipeline.Node).accept(payload as ImageRequest)
// ---- imports only these cases use (was lines 6-6 of UiTaskRunnable.kt)
import android.hardware.camera2.CameraDevice
// ---- imports only these cases use (was lines 17-19 of UiTaskRunnable.kt)
import camera.CameraInstance
import camera.CaptureControl
import camera.SessionUpdateResolver
// ---- imports only these cases use (was lines 23-25 of UiTaskRunnable.kt)
import common.ExecutorProvider
import concurrent.InfoDialog
import events.ListenerEvent
// ---- imports only these cases use (was lines 27-30 of UiTaskRunnable.kt)
import futures.FutureAdapter
import imaging.ImagePipeline
import imaging.ImageRequest
import imaging.ImageSource
// ---- imports only these cases use (was lines 32-32 of UiTaskRunnable.kt)
import media.FrameSize
// ---- imports only these cases use (was lines 35-37 of UiTaskRunnable.kt)
import resolver.LinkResolver
import session.DeviceCallbacks
import video.VideoEventDispatcher
