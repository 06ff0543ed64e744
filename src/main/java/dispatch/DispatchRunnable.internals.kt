// Library internals moved out of dispatch/DispatchRunnable.kt (rule 4 of the mending brief).
// The shrinker merged these libraries' small Runnables into the app's DispatchRunnable. The cases
// reach library classes under renamed or obfuscated names that are not in the first commit, and the
// real libraries run these paths through their own private members, so the lines stay out of the
// build. Nothing in the app creates these kinds (the app's own kinds 2, 3, 11, 12, 13, 28 and else
// stay, as do kinds 20, 21 and 23, which point at the real Lottie and java.util.concurrent classes).
// Moved verbatim, in file order:
// - the imports only these cases used;
// - kind 0: a library worker's release (Worker: job cleared, release()); library not identified,
//   no class of that name in the app;
// - kind 1: CameraX imagecapture TakePictureRequest ("One and only one callback is allowed.");
// - kind 4: a library resource handle's close(); kind 5: a library resource pool's recycling with a
//   trace call; kind 9: a library scheduler's cancellation of a scheduled item; libraries not
//   identified, no class of these names (ResourceHandle, ResourcePool, Tracer, Scheduler) in the app;
// - kind 6: media3 effect, a video frame processor's task queue;
// - kind 7: androidx.profileinstaller, ProfileInstallerInitializer writing the profile on a
//   one-thread executor;
// - kind 8: media3 DASH, DashMediaSource's manifest refresh runnable;
// - kind 10: androidx.core ActivityRecreator (recreate through ActivityThread on API 26-27);
// - kind 14: appcompat widget internals (androidx.appcompat.widget.Q_2);
// - kind 15: a library sheet's hide-when-opened callback (Sheet); library not identified, no class
//   of that name in the app;
// - kind 16: Compose UI spatial (androidx.compose.ui.spatial.b_2); kind 17: Compose UI
//   AndroidViewHolder's runnable;
// - kind 18: media3 HLS internals (androidx.media3.exoplayer.hls.m_2); kind 19: media3 UI internals
//   (androidx.media3.ui.i_2);
// - kind 22: Material ViewUtils.requestFocusAndShowKeyboard (bottomappbar.a_2 posts showKeyboard);
// - kind 24: Material SearchView showing the keyboard; kind 25: Material search's content slide-in
//   animation; kind 26: Material text field's dropdown end-icon delegate;
// - kind 27: ImmersionBar internals (com.gyf.immersionbar.p_2 / o_2) reposting a decor-view runnable.

import androidx.appcompat.widget.Q_2

import background.ResourcePool

import effects.EffectTask

import recreation.Recreator
import resource.ResourceHandle
import scheduling.Scheduler
import sheet.Sheet

import tasks.ContextTask

import tracing.Tracer

            0 -> {
                val worker = target as Worker
                // The job reference is cleared before release().
                worker.job = null
                worker.release()
            }

            1 -> {
                val callback = target as SingleCallback
                callback.reset()
                callback.verify()

                // This branch always ends by throwing, even when reset() and verify() both return
                // normally.
                throw IllegalStateException("One and only one callback is allowed.")
            }


            4 -> {

                val handle = target as ResourceHandle

                handle.close()
            }


            5 -> {

                val pool = target as ResourcePool
                pool.entries?.values?.forEach {
                    Tracer.trace()

                    it.recycle()
                    // Each entry is marked released only after recycle() returns.
                    it.released = true
                }

            }


            6 -> {
                val processor: androidx.media3.effect.n_2 = target as androidx.media3.effect.f_2
                processor.a.e(EffectTask(processor, 1))
            }

            7 -> {
                // With a core size of 0, a maximum of 1 and a keep-alive of 0, the thread ends as
                // soon as the queue is empty. Each run builds a new pool.
                val threadPool = ThreadPoolExecutor(
                    0,
                    1,
                    0L,
                    TimeUnit.MILLISECONDS,
                    LinkedBlockingQueue<Runnable>()
                )

                threadPool.execute(ContextTask(target as Context, 0))
            }


            8 -> {
                (target as DashMediaSource).A()
            }


            9 -> {

                (target as Scheduler.ScheduledItem).run {
                    // The cancelled check makes this idempotent, so the listener is told at most
                    // once and the item is removed once.
                    if (cancelled) return@run
                    listener?.onCancel(token)
                    outer.items.remove(this)
                    cancelled = true
                }
            }


            10 -> {
                (target as Activity).let {
                    if (it.isFinishing) return@let
                    val i = Build.VERSION.SDK_INT
                    // From API 28 a plain recreate() is used, with no reflection.
                    if (i >= 28) {
                        it.recreate()
                        return@let
                    }
                    // On API 26 and 27 the reflective path needs relaunchMethod, and on other
                    // versions below 28 it only calls recreate() inside the hook.
                    val shouldUpdateActivity = i == 26 || i == 27

                    val relaunchActivity = Recreator.relaunchMethod

                    if ((shouldUpdateActivity.not() || relaunchActivity != null)
                        && (Recreator.primaryField != null || Recreator.fallbackField != null)
                    ) {
                        // Any failure of the reflective relaunch falls back to a plain recreate()
                        try {
                            val token = Recreator.tokenField.get(it)
                            val activityThread = if (token != null) Recreator.threadField.get(it) else null

                            if (token != null && activityThread != null) {
                                val appContext = it.application

                                val life = Recreator.LifecycleHook(it)
                                // The lifecycle hook is registered before the relaunch so it sees
                                // the callbacks the relaunch causes.
                                appContext.registerActivityLifecycleCallbacks(life)

                                val handler = Recreator.handler
                                handler.post(
                                    Recreator.TokenRunnable(life, token)
                                )

                                try {
                                    if (shouldUpdateActivity) {
                                        relaunchActivity!!.invoke(
                                            activityThread, token,
                                            null,
                                            null,
                                            0,
                                            false,
                                            null,
                                            null,
                                            false/*notResumed*/,
                                            false/*isForward*/
                                        )
                                    } else {
                                        it.recreate()
                                    }
                                } finally {
                                    // Unregistering is posted rather than done at once, so it runs
                                    // after the queued TokenRunnable and any callbacks already
                                    // posted.
                                    handler.post(
                                        Recreator.UnregisterRunnable(appContext, life)
                                    )
                                }
                                // Returning here skips the final recreate(), so the activity is
                                // recreated only once.
                                return@let
                            }
                        } catch (ignored: Throwable) {
                            // handled by the recreate() below
                        }
                    }
                    it.recreate()
                }
            }



            14 -> {
                (target as Q_2).c(false)
            }


            15 -> {

                (target as Sheet.Callback).sheet.run {

                    if (state == Sheet.State.OPENED) {
                        hideSheet()
                    }

                }


            }

            16 -> {
                (target as androidx.compose.ui.spatial.b_2).invoke()
            }


            17 -> {
                (target as androidx.compose.ui.viewinterop.`AndroidViewHolder$o`).invoke()
            }


            18 -> {
                (target as androidx.media3.exoplayer.hls.m_2).D()
            }


            19 -> {
                (target as androidx.media3.ui.i_2).i(2)
            }



            22 -> {
                (target as EditText).also {
                    it.requestFocus()
                    // The follow-up is posted so it runs after the focus change has been handled.
                    it.post(com.google.android.material.bottomappbar.a_2(it, 1))
                }
            }



            24 -> {
                (target as SearchView).run {

                    val editText = z
                    // The focus event is sent only when focus was actually granted.
                    if (editText.requestFocus()) {
                        editText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }

                    // When P is set and an insets controller is available, the keyboard is shown
                    // through it. Otherwise the code falls back to InputMethodManager.
                    if (P) {
                        val y: Y_2? = J_2.h(editText)

                        if (y != null) {
                            // 8 is the IME insets type
                            y.a.f(8)
                            return@run
                        }
                    }

                    (editText.context.getSystemService(InputMethodManager::class.java))
                        .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                }

            }


            25 -> {
                // Slides the content up from below its own height
                (target as com.google.android.material.search.m_2).run {
                    // Starting one full height down places the content just below its own position
                    // before it animates in.
                    d.translationY = d.height.toFloat()
                    val animator = j(true)

                    animator.addListener(
                        com.google.android.material.search.k_2(this, animator)
                    )
                    animator.start()

                    // The running animator is kept in p so it can be referred to later.
                    p = animator
                }

            }

            26 -> {
                (target as com.google.android.material.textfield.i_2).run {
                    val isPopupShowing = h.isPopupShowing
                    // The popup state is read once and used for both the call and the stored flag,
                    // so the two stay consistent.
                    t(isPopupShowing)
                    m = isPopupShowing
                }
            }

            27 -> {
                (target as com.gyf.immersionbar.p_2).run {
                    val bar: com.gyf.immersionbar.o_2? = a
                    if (c && bar != null && bar.P) {
                        val decorView = bar.r.decorView
                        // Removing any pending copy first means only one post of f is ever queued
                        // at a time.
                        decorView.removeCallbacks(f)
                        decorView.postOnAnimation(f)
                    }
                }
            }
