package app.dispatch

import android.content.res.Configuration

import androidx.camera.core.impl.r0_2
import androidx.compose.foundation.text.input.internal.R0_2
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import callback.Consumer
import pipeline.Sink
import threading.Threads
import windowinfo.WindowInfoListener

import java.util.Objects

/**
 * kind selects what obj is cast to and what target must be. Every kind other than 0, 1 and 2 is
 * treated as a layout change.
 */
class ForwardingConsumer(val kind: Int, val target: Any?) : Consumer {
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
}
