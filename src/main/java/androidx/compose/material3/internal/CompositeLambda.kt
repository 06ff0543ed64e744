/*
 * Collects unrelated static helpers used by Compose screens. They build a cached outline-based
 * draw result, finish a recomposer's shutdown with its closing error, run two callbacks on one
 * value, fill a lazy row and act on a music banner tap. The helpers share no state with each
 * other.
 */
package androidx.compose.material3.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.g1_2
import androidx.compose.material3.`s5_2$b`
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Shape
import com.telrelin.toolbox.activity.ItemMapper
import com.telrelin.toolbox.activity.LazyItemContent
import com.telrelin.toolbox.bean.AppConfigBean
import com.telrelin.toolbox.compose.MusicPlaylistItem
import app.support.DialogHelper2.CommonUtils
import java.util.concurrent.CancellationException

class CompositeLambda {
    companion object {
        fun drawBlurWithLayer1(scope: CacheDrawScope, painter: Shape, contentScale: `s5_2$b`): Object {

            // The outline is built from the cache scope's current size and layout direction.
            val size = scope.p.b()
            val layoutDirection = scope.p.layoutDirection
            val outline =
                painter.createOutline(size, layoutDirection, scope)

            return scope.k(androidx.compose.ui.draw.e_2(g1_2(2, outline, contentScale)))
        }

        fun onRecomposerJobCompleted(recomposer: Recomposer, th1: Throwable?, th2: Throwable?) {
            var th1 = th1
            var th2 = th2
            // The stored error and the ShutDown state are both set while holding the lock on
            // recomposer.b.
            synchronized(recomposer.b) {
                if (th1 != null) {
                    // Example: th1 an IOException and th2 an IllegalStateException gives th1 with
                    // th2 suppressed. When th1 is null, th2 is dropped entirely.
                    if (th2 != null) {
                        // Cancellation is expected and not worth attaching to the cause.
                        if (th2 is CancellationException) {
                            th2 = null
                        }
                        th2?.let { th1?.addSuppressed(it) }
                    }
                } else {
                    th1 = null
                }
                recomposer.d = th1
                val stateFlow = recomposer.t
                // The state moves to ShutDown whether or not an error was passed.
                stateFlow.f(null, Recomposer.State.ShutDown)
            }
        }

        /**
         * function runs before function2, both with the same action; an exception from the first
         * stops the second from running.
         */
        fun invokeBoth(function: (Any?) -> Any?, function2: (Any?) -> Any?, action: Any?) {
            function.invoke(action)
            function2.invoke(action)
        }

        fun lazyRowItems(
            list: List<*>,
            context: Context,
            scope: LazyListScope
        ) {
            // The item count comes from the list size, and no key is supplied, so items are
            // identified by position.
            scope.items(list.size, null,
                ItemMapper(list),
                j0.c_2(-632812321, LazyItemContent(context,
                    list), true))
        }

        fun handleBannerClick(
            b: AppConfigBean.MusicBanner,
            musicInfoItemClick: (Any?) -> Any?,
            context: Context
        ) {

            // Null banner fields become empty strings, so a banner without a link matches none of
            // the branches below and does nothing.
            val title = b.title.orEmpty()
            val link = b.link.orEmpty()
            val type = b.type.orEmpty()
            // The branches are tested in order, so a type containing several keywords takes the
            // first match. The playlist item gets the title first and the link last, with the two
            // middle fields empty.
            if (type.contains("歌单", false) && link.length > 0) {
                musicInfoItemClick.invoke(
                    MusicPlaylistItem(
                        title,
                        "",
                        "",
                        link
                    )
                )
            } else if (type.contains("网址", false) && link.length > 0) {

                // If no activity can open the link, the exception is caught and the tap has no
                // effect.
                try {
                    val intent = Intent(
                        "android.intent.action.VIEW", Uri.parse(link)
                    )
                    context.startActivity(intent)
                } catch (e: java.lang.Exception) {
                }
            } else if (type.contains("群聊", false) && link.length > 0) {
                CommonUtils.openQqLink(
                    context,
                    link
                )
            }
        }
    }
}
