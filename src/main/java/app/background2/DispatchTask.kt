package app.background2

import I1.G_2
import Q1.k_2
import android.graphics.Bitmap
import android.net.Uri
import android.os.RemoteException
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.fragment.app.B_2
import androidx.media3.exoplayer.N_2
import androidx.media3.session.MediaSessionService
import app.dispatch4.QueuedTask
import app.support.ImageSaver
import app.support.WallpaperLoader
import com.telrelin.toolbox.compose.MovieHomeSection
import com.telrelin.toolbox.compose.homeSections
import kotlin.jvm.internal.Ref

// Runs one of several small callbacks, selected by kind.
class DispatchTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {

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

    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = first as k_2
                val sdkInt = G_2.a_5
                val player = dispatcher.b.`this$0`
                player.r.U(second as androidx.media3.common.a_2, third as androidx.media3.exoplayer.f_2)
            }

            1 -> {
                val handler = ImageSaver.mainHandler
                // first holds the save result. third is cast to Uri only when the save succeeded.
                val saved = (first as Ref.BooleanRef).element
                val listener = second as ImageSaver.ImageSaveListener
                if (saved)
                    listener.onSaved(third as Uri)
                else listener.onFailed()
            }

            2 -> {
                val executor = WallpaperLoader.executor
                val element = (third as Ref.ObjectRef<*>).element as Bitmap?
                val callback = first as WallpaperLoader.LoadCallback
                val bitmap = second as Bitmap?
                if (bitmap == null && element == null) {
                    callback.onError("未能成功提取到任何壁纸，请检查权限。")
                } else {
                    callback.onLoaded(bitmap, element)
                }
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

            else -> {
                val sections = homeSections
                val state = third as MutableState<Map<String, Any?>>
                val value = state.value
                val key = (first as MovieHomeSection).id
                // The state gets a new map in which the section id maps to second, replacing any
                // earlier value. The old map is left unchanged.
                state.value = value + (key to second)
            }
        }
    }
}
