/*
 * Bundles one of four click actions in a single zero-argument function, with kind choosing the
 * branch and the untyped fields cast to what that branch needs. Kind 0 runs a user click or
 * dismisses a tooltip. Kinds 1 and 2 drop a favourite item or delete a playlist and reset shared
 * state. Any other kind forwards captured values to a ComposeCallback. A field of the wrong type
 * fails with ClassCastException only when invoke runs.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package androidx.compose.material3.internal

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.TooltipState as Z5_2
import androidx.compose.runtime.i0_2
import com.telrelin.music.bean.PlaylistEntity
import com.telrelin.toolbox.compose.ComposeCallback
import com.telrelin.toolbox.compose.ListHolder
import com.telrelin.toolbox.compose.PlaylistDeleteListener
import com.telrelin.toolbox.compose.PlaylistItem
import com.telrelin.toolbox.compose.PlaylistScreen
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import playlist.PlaylistManager

internal class UiActionFunction : Function0<Unit> {
    val kind: Int
    val owner: Any?
    val target: Any?
    val state: Any?
    val extra: Any?

    constructor(
        owner: Function<*>?,
        target: Any?,
        state: Any?,
        extra: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.owner = owner
        this.target = target
        this.state = state
        this.extra = extra
    }

    /**
     * Takes extra before state, the reverse of the other constructor; kinds 1 and 2 read state as
     * the item list and extra as the nullable string holder.
     */
    constructor(
        context: Context,
        target: Any?,
        extra: i0_2<*>,
        state: i0_2<*>,
        kind: Int,
    ) {
        this.kind = kind
        this.owner = context
        this.target = target
        this.extra = extra
        this.state = state
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val userClick = owner as (() -> Unit)?
                if (userClick == null) {
                    val tooltipState = target as Z5_2
                    val mutableVisible = extra as i0_2<Boolean>
                    // A hidden tooltip is left untouched; for a visible one the flag is cleared at
                    // once, without waiting for the launched dismiss to finish.
                    if (tooltipState.isVisible) {
                        val scope = state as CoroutineScope
                        scope.launch {
                            TooltipDismissContinuation(tooltipState)
                        }
                        mutableVisible.value = false
                    }
                } else {
                    userClick()
                }
            }
            1 -> {
                // read only so that ListHolder is initialized
                ListHolder.items
                val context = owner as Context
                val item = target as PlaylistItem
                val playlistData = state as i0_2<List<PlaylistItem>>
                val isFavourite = extra as i0_2<String?>
                isFavourite.value = null
                PlaylistScreen.setFavorite(context, item, false)
                // The favourites are reloaded after the change and written into the state holder.
                val updatedFavorites = PlaylistScreen.loadFavorites(context)
                playlistData.value = updatedFavorites
                Toast.makeText(context, "已取消收藏", Toast.LENGTH_SHORT).show()
            }
            2 -> {
                // read only so that ListHolder is initialized
                ListHolder.items
                val context = owner as Context
                val playlist = target as PlaylistEntity
                val playlistData = state as i0_2<List<PlaylistItem>>
                val isFavourite = extra as i0_2<String?>
                isFavourite.value = null
                val playlistManager = PlaylistManager.getInstance(context)
                // The list is not updated here; the delete listener receives the context and the
                // state holder.
                playlistManager.removePlaylist(playlist.id, PlaylistDeleteListener(context, playlistData))
            }
            else -> {
                // Captured Ref.ObjectRef holders, not raw objects
                val keyRef = target as Ref.ObjectRef<*>
                val roundCounterRef = state as Ref.ObjectRef<*>
                // The pair holds the current elements, read at click time rather than when this
                // object was built.
                val params = Pair(keyRef.element, roundCounterRef.element)
                (owner as ComposeCallback).invoke(params, extra as List<*>)
            }
        }
    }
}
