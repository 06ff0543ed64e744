// Library internals that the shrinker merged into app.dispatch.ForwardingConsumer, moved here
// verbatim (rule 4 of the round's brief). They stay out of the build: the library half of this
// code (the renamed and obfuscated classes they cast to and implement) is not in the first
// commit, and the served libraries carry their own copies of this logic. No file of the app
// creates a ForwardingConsumer.
//   - the supertype Consumer (androidx.core.util.Consumer), removed from the class declaration
//     with its only member accept(obj):
//     kind 0: CameraX ImageCapture pipeline (captured image to the current request's sink);
//     kind 1: androidx.fragment FragmentActivity configuration-changed callback;
//     kind 2: androidx.fragment FragmentManager trim-memory callback;
//     other kinds: androidx.window layout info listener.
// Original class declaration line:
// class ForwardingConsumer(val kind: Int, val target: Any?) : Consumer {
package app.dispatch

// ---- ForwardingConsumer.accept and the imports only it uses (was lines 5-6 of ForwardingConsumer.kt)
import androidx.camera.core.impl.r0_2
import androidx.compose.foundation.text.input.internal.R0_2
// ---- ForwardingConsumer.accept and the imports only it uses (was lines 10-13 of ForwardingConsumer.kt)
import callback.Consumer
import pipeline.Sink
import threading.Threads
import windowinfo.WindowInfoListener
// ---- ForwardingConsumer.accept and the imports only it uses (was lines 22-71 of ForwardingConsumer.kt)
    override fun accept(obj: Any?) {
        when (kind) {
            0 -> {
                val image = obj as androidx.camera.core.d_2
                val tracker = target as CaptureTracker
                // This must run on the main thread, which is where the current request is also
                // cleared on failure.
                Threads.checkMainThread()
                R0_2.y(
                    null,
                    tracker.currentRequest != null
                )
                val tagBundle: r0_2 = image.F().a()
                val key = tracker.currentRequest.tagBundleKey
                val stageId = tagBundle.a.get(key)
                // requireNonNull throws NullPointerException when the image's tag bundle has no
                // entry for the request key.
                Objects.requireNonNull(stageId)

                // The image's stage id is compared with the first stage id of the pending request.
                R0_2.y(null, stageId as Int == tracker.currentRequest.stageIds.get(0) as Int)
                val imageConsumer: Sink<ImageOutput.Packet> = tracker.output.imageConsumer
                val request = tracker.currentRequest
                imageConsumer.accept(CapturedImage(
                    request,
                    image
                ))
                // Clearing after delivery means a later image needs a new current request before
                // it can be forwarded.
                tracker.currentRequest = null
            }
            1 -> {
                val configuration = obj as Configuration
                FragmentActivity.i(target as FragmentActivity, configuration)
            }
            2 -> {
                val num = obj as Int
                val fragmentManager = target as FragmentManager
                // The call to m(false) happens only when both M() holds and the value is exactly
                // 80. Other values do nothing.
                if (fragmentManager.M() && num == 80) {
                    fragmentManager.m(false)
                }
            }
            else -> {
                val info = obj as androidx.window.layout.w_2
                (target as WindowInfoListener).onLayoutChanged(info)
            }
        }
    }

