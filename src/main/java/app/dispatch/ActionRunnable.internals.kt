// Library internals that the shrinker merged into app.dispatch.ActionRunnable, moved here verbatim
// (rule 4 of the round's brief). They stay out of the build: the library half of this code (the
// renamed and obfuscated classes they cast to) is not in the first commit, and the served
// libraries carry their own copies of this logic. No file of the app that is meant to compile
// creates an ActionRunnable of these kinds (the app posts kinds 7, 12-20, 25-29; kind 9 is posted
// only by app/background2/BackgroundTask's kind 0, itself a copy of media3's audio-track release).
//   - kinds 0-2: CameraX ImageCapture request tracking (capture results, pending requests);
//   - kind 3: CameraX / media3 effect SurfaceProcessor input surface;
//   - kind 4: CameraX PreviewView TextureView surface release (androidx.camera.view.f_2);
//   - kinds 5, 6: media3 effect GL task executor (androidx.media3.effect);
//   - kinds 8, 9: media3 audio renderer / audio sink track config events;
//   - kind 11: media3 analytics playback event delivery;
//   - kind 21: CameraX impl observer (W_2);
//   - kind 22: media3 ExoPlayer media-period event (N_2);
//   - kind 23: media3 PlayerView artwork (PlayerView.a);
//   - kind 24: Material date picker text-input format error (datepicker.d_2).
package app.dispatch

// ---- ActionRunnable.run() kinds 0-6, 8, 9, 11, 21-24 and the imports only they use (was lines 5-5 of ActionRunnable.kt)
import analytics.PlaybackEventCollector
// ---- ActionRunnable.run() kinds 0-6, 8, 9, 11, 21-24 and the imports only they use (was lines 23-23 of ActionRunnable.kt)
import androidx.camera.core.impl.W_2
// ---- ActionRunnable.run() kinds 0-6, 8, 9, 11, 21-24 and the imports only they use (was lines 24-24 of ActionRunnable.kt)
import androidx.compose.foundation.text.input.internal.R0_2
// ---- ActionRunnable.run() kinds 0-6, 8, 9, 11, 21-24 and the imports only they use (was lines 27-27 of ActionRunnable.kt)
import androidx.media3.exoplayer.N_2
// ---- ActionRunnable.run() kinds 0-6, 8, 9, 11, 21-24 and the imports only they use (was lines 30-32 of ActionRunnable.kt)
import audio.AudioOutput
import audio.AudioRendererImpl
import audio.DownloadTask
// ---- ActionRunnable.run() kinds 0-6, 8, 9, 11, 21-24 and the imports only they use (was lines 34-34 of ActionRunnable.kt)
import camera.SurfaceProvision
// ---- ActionRunnable.run() kinds 0-6, 8, 9, 11, 21-24 and the imports only they use (was lines 74-74 of ActionRunnable.kt)
import mediasource.MediaSourceBase
// ---- ActionRunnable.run() kinds 0-6, 8, 9, 11, 21-24 and the imports only they use (was lines 83-85 of ActionRunnable.kt)
import processing.SurfaceProcessor
import processing.SurfaceReleaseListener
import threads.MainThreadCheck
// ---- ActionRunnable.run() kinds 0-6, 8, 9, 11, 21-24 and the imports only they use (was lines 90-91 of ActionRunnable.kt)
import videoeffect.EffectTask
import videoeffect.ThrowingTask
// ---- ActionRunnable.run() kinds 0-6, 8, 9, 11, 21-24 and the imports only they use (was lines 165-243 of ActionRunnable.kt)
            0 -> {
                val tracker = (target as CaptureResultHost).tracker
                MainThreadCheck.checkMainThread()
                // An aborted tracker is skipped. Otherwise the capture future must already be
                // done, the tracker is marked complete, and only then is the request's callback
                // dispatched on its own executor through kind 2.
                if (!tracker.aborted) {
                    R0_2.y(
                        "onImageCaptured() must be called before onFinalResult()",
                        tracker.captureState.future.isDone
                    )
                    tracker.markComplete()
                    val request = tracker.request
                    val executor: Executor = request.appExecutor()
                    executor.execute(ActionRunnable(2, request, arg as androidx.camera.core.d_2))
                }
            }

            1 -> (target as CaptureQueue).pendingRequests.remove(arg as CaptureRequestTracker)
            2 -> {
                (target as CaptureRequest).inMemoryCallback()
                Objects.requireNonNull<Any?>(null)
                Objects.requireNonNull(arg as androidx.camera.core.d_2)
            }

            3 -> {
                val processor = target as SurfaceProcessor
                processor.inputSurfaceCount++
                val renderer = processor.renderer
                renderer.configureInput(true)
                renderer.checkInitialized()
                val texture = SurfaceTexture(renderer.textureName)
                val request = arg as SurfaceProvision
                val resolution: Size = request.resolution
                // Without this, the texture keeps its own default buffer size instead of the
                // requested resolution.
                texture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(texture)
                val releaseListener = SurfaceReleaseListener(processor, texture, surface)
                request.provide(surface, processor.glExecutor, releaseListener)
                // The frame listener is registered last and on glHandler, so frame callbacks run
                // on the GL thread after the surface has been provided.
                texture.setOnFrameAvailableListener(processor, processor.glHandler)
            }

            4 -> {
                val f = target as androidx.camera.view.f_2
                // The fields are cleared only when arg is the same provision still held in h, so a
                // newer provision is left untouched. The not-in-use listener is called at most
                // once and then dropped.
                if (f.h != null && f.h == arg as SurfaceProvision) {
                    f.h = null
                    f.g = null
                }
                val listener = f.l
                if (listener != null) {
                    listener.onSurfaceNotInUse()
                    f.l = null
                }
            }

            5 -> {
                val processor: androidx.media3.effect.n_2 = target as androidx.media3.effect.f_2
                val latch = arg as CountDownLatch
                processor.a.e(EffectTask(processor, latch, 1))
            }

            6 -> {
                val task = arg as ThrowingTask
                val wrapper = target as androidx.media3.effect.o_2
                // Exceptions from the task go to wrapper.b instead of propagating. Errors are not
                // caught here.
                try {
                    task.run()
                } catch (e: Exception) {
                    wrapper.b(e)
                }
            }

// ---- ActionRunnable.run() kinds 0-6, 8, 9, 11, 21-24 and the imports only they use (was lines 250-262 of ActionRunnable.kt)
            8 -> {
                val task = target as DownloadTask
                task.listener.`this$0`.r.d0(arg as AudioOutput.TrackConfig)
            }

            9 -> {
                val config = arg as AudioOutput.TrackConfig
                val dispatcher = (target as AudioRendererImpl.SinkListener).`this$0`.eventDispatcher
                val handler = dispatcher.handler
                // When the dispatcher has no handler, the track config is dropped without notice.
                handler?.post(HandlerRunnable(7, dispatcher, config))
            }

// ---- ActionRunnable.run() kinds 0-6, 8, 9, 11, 21-24 and the imports only they use (was lines 264-268 of ActionRunnable.kt)
            11 -> {
                val call = target as PlaybackEventCollector.PendingCall
                (arg as PlaybackEventCollector).deliver(call.target, call.payload)
            }

// ---- ActionRunnable.run() kinds 0-6, 8, 9, 11, 21-24 and the imports only they use (was lines 448-478 of ActionRunnable.kt)
            21 -> (target as W_2).a.h(arg as W_2.a_2)
            22 -> {
                val collector = (target as N_2.a_2).`this$0`.h
                val pair = arg as Pair<*, *>
                // pair.first is cast to a nullable Int, so null reaches notifyPeriodEvent
                // unchanged.
                collector.notifyPeriodEvent(pair.first as Int?, pair.second as MediaSourceBase.PeriodId)
            }

            23 -> PlayerView.a(target as PlayerView, arg as Bitmap)
            24 -> {
                val dateFormatter = target as com.google.android.material.datepicker.d_2
                val textInputLayout: TextInputLayout = dateFormatter.p
                val context = textInputLayout.context
                val invalidDateError = context.getString(2131952052)
                // Spaces become non-breaking spaces so the format pattern and the example date
                // cannot wrap mid-text. The error shows three lines: the invalid-date message, the
                // expected pattern from arg, and today's date formatted as an example.
                val expectedHintText = String.format(
                    context.getString(2131952054),
                    (arg as String).replace(' ', '\u00a0')
                )
                val exampleTextPattern = context.getString(2131952053)
                val todayMillis = com.google.android.material.datepicker.E_2.f().timeInMillis
                val today = Date(todayMillis)
                val example =
                    String.format(exampleTextPattern, dateFormatter.r.format(today).replace(' ', '\u00a0'))
                textInputLayout.error = "$invalidDateError\n$expectedHintText\n$example"
                dateFormatter.a()
            }


