// Library internals moved out of app/dispatch4/DispatchTask.kt (rule 4), verbatim: cases of
// DispatchTask.run()'s `when (kind)` that are lambdas of library classes the shrinker merged into
// DispatchTask. No file of the app creates DispatchTask with these kinds. They stay out of the build
// because the library's half (the classes these lambdas belong to) is not in the first commit.
// - kinds 3, 4: media3 ExoPlayerImpl forwarding an audio renderer event to its analytics collector
//   (`this$0.r`: error and decoder-released events).
// - kind 6: media3 DefaultDrmSessionManager's pre-acquired session reference (acquire on the
//   playback looper).
// - kind 13: androidx.activity ComponentActivity registering the back-invoker observer.
// - kinds 14, 15, 16: CameraX: DeferrableSurface termination check, the surface-list timeout of
//   DeferrableSurfaces, and PreviewView's PreviewStreamStateObserver.
// - kind 17: Compose ui content capture (ContentCaptureSessionCompat over a LongSparseArray).
// - kinds 18, 19: androidx.fragment DefaultSpecialEffectsController transition completion and
//   effect removal.
// - kinds 20, 21: media3 ExoPlayerImplInternal delivering a message on its target thread, and the
//   HLS sample stream wrapper.
// - kind 23: Material MaterialButton applying its saved layout params after a runnable.
// Imports these lines used (also moved):
import androidx.camera.core.impl.W_2
import androidx.camera.core.impl.z_2
import app.call.LoadTask
import app.concurrent.FutureAdapter
import app.dispatch.Callback
import app.dispatch.ConsumerTask
import app.executors.ExecutorUtils
import app.futures.CombinedFuture
import app.futures.FutureOps
import app.futures.FutureSequence
import app.network.task.Logger
import app.session.SessionManager
import app.util.PlayerLog
import tasks.ResolveTask
import tasks.ResultCallback

// Cases, in their order in the `when (kind)`:
            3 -> {
                val task = target as LoadTask
                task.callback.`this$0`.r.V(arg as Exception?)
            }

            4 -> {
                val task = target as LoadTask
                task.callback.`this$0`.r.t(arg as String?)
            }

            6 -> {
                val holder = target as SessionManager.Reference
                val owner = holder.owner
                // Creates and registers the future only when owner.kind is nonzero and the holder
                // is not done; otherwise nothing is added to owner.list.
                if (owner.kind != 0 && !holder.done) {
                    holder.future = owner.create(
                        owner.looper!!,
                        holder.kind,
                        arg as androidx.media3.common.a_2?,
                        false
                    )
                    owner.list.add(holder)
                }
            }

            13 -> {
                (target as ComponentActivity).addObserverForBackInvoker(
                    arg as androidx.activity.A_2
                )
            }

            14 -> {
                val surface = target as DeferrableSurface
                try {
                    surface.e
                        .get()
                    surface.e(DeferrableSurface.n.decrementAndGet(), DeferrableSurface.m.get(), "Surface terminated")
                } catch (e: Exception) {
                    // The stack trace text comes from arg. The failure is logged, then rethrown
                    // wrapped with the surface state, so it is never swallowed.
                    Logger.log(
                        "DeferrableSurface",
                        "Unexpected surface termination for " + surface + "\nStack Trace:\n" + arg as String?
                    )
                    synchronized(surface.a) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                surface, surface.c, surface.b
                            ), e
                        )
                    }
                }
            }

            15 -> {
                val future = target as CombinedFuture<*>
                // Runs only if the combined future is still pending. The completion is failed with
                // the timeout first, then the future is cancelled with interruption.
                if (!future.isDone) {
                    val timeoutException: TimeoutException = TimeoutException(
                        "Cannot complete surfaceList within 5000"
                    )
                    (arg as FutureAdapter.Completion<*>).fail(timeoutException)
                    future.cancel(true)
                }
            }

            16 -> {
                val holder = target as W_2.a_2
                if (holder.p.get()) {
                    val newStreamState = arg as W_2.b_2
                    val idleState = PreviewView.g_2.IDLE
                    val view = holder.q
                    val streamState = newStreamState.a
                    // Closing or released states drop back to IDLE and cancel any chain stored in
                    // view.e without interrupting it. Opening states start a new chain only while
                    // view.f is false. view.f becomes true only after view.e holds the chain, and
                    // both are reset together, so at most one stored chain exists at a time.
                    if (streamState == z_2.a_2.CLOSING ||
                        streamState == z_2.a_2.CLOSED ||
                        streamState == z_2.a_2.RELEASING ||
                        streamState == z_2.a_2.RELEASED
                    ) {
                        view.a(idleState)
                        if (view.f) {
                            view.f = false
                            view.e?.cancel(false)
                            view.e = null
                        }
                    } else if ((streamState == z_2.a_2.OPENING ||
                                streamState == z_2.a_2.OPEN ||
                                streamState == z_2.a_2.PENDING_OPEN) && !view.f
                    ) {
                        view.a(idleState)
                        // The same list is handed to ResolveTask and to ResultCallback, so
                        // whatever the first fills, the listener later reads.
                        val bitmapBuffer = ArrayList<Any?>()
                        val cameraInfo = view.a
                        val sequence = FutureSequence.from(
                            FutureAdapter.create(ResolveTask(view, cameraInfo, bitmapBuffer))
                        )
                        val transform = Callback(7, view)
                        val executor = ExecutorUtils.executor()
                        val transformed = FutureOps.transform(sequence, transform, executor)
                        val storeBitmapTransform = ConsumerTask(9, view)
                        val executor1 = ExecutorUtils.executor()
                        val transformedFuture =
                            FutureOps.transformAsync(
                                transformed,
                                SwitchCallback(3, storeBitmapTransform),
                                executor1
                            )
                        view.e = transformedFuture
                        val callback = ResultCallback(view, bitmapBuffer, cameraInfo)
                        val executor2 = ExecutorUtils.executor()
                        transformedFuture.addListener(
                            FutureOps.CallbackListener(transformedFuture, callback),
                            executor2
                        )
                        view.f = true
                    }
                }
            }

            17 -> {
                val contentCaptureSessionCompat = target as androidx.compose.ui.contentcapture.a_2
                val sparseArray = arg as LongSparseArray<*>
                androidx.compose.ui.contentcapture.a_2.b_2.a(contentCaptureSessionCompat, sparseArray)
            }

            18 -> {
                val operation = target as androidx.fragment.app.B_2.c_2
                val fragmentStateManager = arg as androidx.fragment.app.b_2.g_2
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v(
                        "FragmentManager",
                        "Transition for operation " + operation + " has completed"
                    )
                }
                // Logging happens only at VERBOSE level; completion is reported either way.
                operation.c(fragmentStateManager)
            }

            19 -> {
                val spec = target as androidx.fragment.app.B_2
                val effect = arg as androidx.fragment.app.B_2.b_2?
                spec.b.remove(effect)
                spec.c.remove(effect)
            }

            20 -> {
                val message = arg as androidx.media3.exoplayer.P_2
                target as androidx.media3.exoplayer.C_2
                try {
                    // Entering and leaving the monitor of message with an empty block orders this
                    // thread after any earlier holder of that lock before the delivery below reads
                    // the message's fields.
                    synchronized(message) {}
                    try {
                        message.a.v(message.d, message.e)
                    } finally {
                        // Runs in finally, so message.b(true) is called even when the delivery
                        // throws; the error path below still sees it marked.
                        message.b(true)
                    }
                } catch (e: androidx.media3.exoplayer.k_2) {
                    PlayerLog.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }

            21 -> {
                val sampleStreamWrapper = target as androidx.media3.exoplayer.hls.m_2
                val chunkSource = arg as androidx.media3.exoplayer.hls.i_2
                sampleStreamWrapper.r.`this$0`.q.s.get(chunkSource.m).c(true)
            }

            23 -> {
                val button = target as MaterialButton
                val r = arg as Runnable
                r.run()
                // The saved params are applied once after the runnable, then cleared together with
                // O, so later runs skip this block.
                val params = button.R
                if (params != null) {
                    button.setLayoutParams(params)
                    button.R = null
                    button.O = -2.14748365E9f
                }
                // Layout is requested whether or not params were saved.
                button.requestLayout()
            }
