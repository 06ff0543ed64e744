// Library internals moved out of app/background2/DispatchTask.kt (rule 4 of the mending brief).
// The shrinker merged these library lambdas into the app's DispatchTask; the library classes they
// reach under obfuscated names (I1, Q1, Z1, C, D, J0, androidx.media3.*.x_2, androidx.fragment.app.x_2)
// are not in the first commit, and the real libraries keep these paths private, so the lines stay
// out of the build. Nothing in the app creates these kinds. Moved verbatim, in file order:
// - imports used only by these cases (MediaSessionService stays imported in DispatchTask.kt);
// - the secondary constructor (kind 7): media3 session, MediaSessionService's controller connection;
// - kind 0: media3 ExoPlayer, audio renderer event dispatch (input format changed) to the analytics collector;
// - kind 3: CameraX, DeferrableSurfaces.surfaceListWithTimeout's executor hand-off (timeout task);
// - kind 4: androidx.fragment, DefaultSpecialEffectsController animation end (endViewTransition);
// - kind 5: androidx.fragment, DefaultSpecialEffectsController shared-element callback (FragmentTransition);
// - kind 6: media3 ExoPlayer, MediaSourceList forwarding a DRM/media-source event;
// - kind 7: media3 session, MediaSessionService adding a connected controller's session.

import I1.G_2
import Q1.k_2

import androidx.fragment.app.B_2
import androidx.media3.exoplayer.N_2

import app.dispatch4.QueuedTask

    /**
     * Builds a kind-7 task. request and isCompat are not stored.
     */
    constructor(
        connection: MediaSessionService.a_2,
        controller: androidx.media3.session.d_2,
        remoteUserInfo: androidx.media3.session.legacy.p_2.e_2,
        request: androidx.media3.session.a_2,
        isCompat: Boolean
    ) : this(connection, controller, remoteUserInfo, 7)


            0 -> {
                val dispatcher = first as k_2
                val sdkInt = G_2.a_5
                val player = dispatcher.b.`this$0`
                player.r.U(second as androidx.media3.common.a_2, third as androidx.media3.exoplayer.f_2)
            }


            3 -> (first as C.f_2).execute(
                QueuedTask(15, second as D.l_2, third as J0.b_2.a_2)
            )

            4 -> {
                val container = first as ViewGroup
                val animationInfo = third as androidx.fragment.app.b_2.a_2
                // The view transition on the container is ended before animationInfo is passed on.
                container.endViewTransition(second as View)
                animationInfo.c.a.c(animationInfo)
            }

            5 -> {
                val transitionEffect = third as androidx.fragment.app.b_2.g_2
                val firstFragment = (first as B_2.c_2).c
                val secondFragment = (second as B_2.c_2).c
                val sharedElements = transitionEffect.n
                androidx.fragment.app.s_2.a(firstFragment, secondFragment, transitionEffect.o, sharedElements)
            }

            6 -> {
                val eventDispatcher = (first as N_2.a_2).`this$0`.h
                val pair = second as Pair<*, *>
                eventDispatcher.j(
                    pair.first as Int,
                    pair.second as Z1.v_2.b_2,
                    third as Z1.t_2
                )
            }

            7 -> {
                val remoteUserInfo = third as androidx.media3.session.legacy.p_2.e_2
                val connection = first as MediaSessionService.a_2
                val pendingControllers = connection.g
                val controller = second as androidx.media3.session.d_2
                // The controller leaves the pending set before anything else, even when no service
                // is available.
                pendingControllers.remove(controller)
                try {
                    val service = connection.d.get()
                    // When get() yields null, nothing is added, but the finally block still runs
                    // j().
                    if (service != null) {
                        val controllerInfo = androidx.media3.session.g_2.a_2(
                            remoteUserInfo,
                            androidx.media3.session.h(controller)
                        )
                        // A failure to add the controller is logged and not rethrown, so the
                        // finally block still runs.
                        try {
                            service.b(controllerInfo)
                        } catch (e: Exception) {
                            I1.a_2.r("MSessionService", "Failed to add a session to session service", e)
                        }
                    }
                } finally {
                    try {
                        // j() always runs. A RemoteException from it is ignored.
                        controller.j()
                    } catch (e: RemoteException) {
                    }
                }
            }
