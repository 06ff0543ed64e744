package app.click

import android.net.Uri
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import androidx.camera.core.impl.DeferrableSurface
import androidx.compose.runtime.d1_2
import androidx.compose.ui.graphics.colorspace.i_2
import androidx.compose.ui.graphics.colorspace.s_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Metadata
import androidx.media3.common.a_2
import app.analytics.AnalyticsListener
import app.background.SurfaceEdge
import app.background.SurfaceOutput
import app.background.SurfaceProcessorNode
import app.camera.CameraSession
import app.camera.SurfaceRequest
import app.camera.TransformationInfo
import app.codec.CodecInfo
import app.codec.CodecUtil
import app.concurrent.ListenableFuture
import app.futures.CallbackFutureAdapter
import app.html.CDataNode
import app.html.CommentNode
import app.html.DataNode
import app.html.Node
import app.html.select.NodeVisitor
import app.listeners.ListenerSet
import app.player.PlaybackError
import app.player.Player
import app.result.ResultCallback
import app.support.DialogHelper2
import app.transform.AsyncFunction
import com.bumptech.glide.Glide
import com.google.android.material.internal.q_2
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telrelin.comic.mhd.MhdActivity
import com.telrelin.comic.mhd.fragment.MhdCategoryFragment
import com.telrelin.novel.qmxs.fragment.QmxsOneFragment
import com.telrelin.toolbox.AaaActivity
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.AbbreviationActivity
import com.telrelin.toolbox.activity.BingWallActivity
import com.telrelin.toolbox.activity.BloodTypeActivity
import com.telrelin.toolbox.activity.BlurPictureActivity
import com.telrelin.toolbox.activity.BoxOfficeActivity
import com.telrelin.toolbox.activity.CalculatorActivity
import com.telrelin.toolbox.activity.CallActivity
import com.telrelin.toolbox.fragment.ApkStoreFragment
import com.telrelin.toolbox.fragment.RecipeCollectionFragment
import com.telrelin.toolbox.fragment.StickerTwoFragment
import com.telrelin.toolbox.fragment.WallTwoFragment
import com.telrelin.video.drama.DramaActivity
import com.telrelin.video.drama.TorlebexTabFragment

/**
 * One object serves every callback interface listed here. kind picks the branch, and target must
 * be the type that branch casts it to, or the cast throws ClassCastException. Methods with no kind
 * check expect a single target type.
 */
class DispatchCallback(val kind: Int, val target: Any) : TabLayoutMediator.TabConfigurationStrategy, NodeVisitor,
    CallbackFutureAdapter.Resolver<Any?>, SurfaceRequest.TransformationInfoListener, AsyncFunction<Void?, Any?>,
    OnApplyWindowInsetsListener, ListenerSet.Event<Any?>, CodecUtil.ScoreProvider<CodecInfo>, ResultCallback<Any?>,
    i_2, NavigationBarView.OnItemReselectedListener, q_2 {

/**
 * Kind 11 makes invoke report this error to each analytics listener. The event time is not kept.
 */
constructor(eventTime: AnalyticsListener.EventTime, error: PlaybackError) : this(11, error)

/**
 * Kind 12 keeps the output object as target. The event time and timestamp are not kept.
 */
constructor(eventTime: AnalyticsListener.EventTime, output: Any, timestamp: Long) : this(12, output)


/**
 * The input is ignored. The result is always the camera session's future, whatever kind is.
 */
override fun apply(input: Void?): ListenableFuture<Any?> {
    return (target as CameraSession).future
}


/**
 * Kind 14 hands the result to the function held in the target's value. Every other kind treats it
 * as an image Uri for BlurPictureActivity.
 */
override fun onResult(result: Any?) {
    when (kind) {
        14 -> {
            @Suppress("UNCHECKED_CAST")
            val callback = (target as d1_2<*>).value as (Any?) -> Unit
            callback.invoke(result)
        }
        else -> {
            val uri = result as Uri?
            val activity = target as BlurPictureActivity
            // A null Uri leaves imageUri, the button and the image unchanged.
            if (uri != null) {
                activity.imageUri = uri
                // The delayed transition must start before the visibility change below, so that
                // change is animated. ORDERING_TOGETHER runs all its parts at once.
                TransitionManager.beginDelayedTransition(
                    activity.binding.root,
                    AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER)
                )
                // The button is enabled only once an image Uri has been stored.
                activity.binding.button.isEnabled = true
                activity.binding.image.visibility = View.VISIBLE
                Glide.with(activity.context).load(uri).into(activity.binding.image)
            }
        }
    }
}


/**
 * Reselecting a drama tab smooth-scrolls the pager to that page, indices 0 to 4. Other ids return
 * early, and a null viewPager makes it a no-op.
 */
override fun onNavigationItemReselected(item: MenuItem) {
    val idx = when (item.itemId) {
        R.id.menu_drama_quanben -> 0
        R.id.menu_drama_rijushaoji -> 1
        R.id.menu_drama_donghuadongman -> 2
        R.id.menu_drama_dianyingdianshi -> 3
        R.id.menu_drama_duanju -> 4
        else -> return
    }
    (target as DramaActivity).viewPager?.setCurrentItem(idx, true)
}


override fun getScore(info: CodecInfo): Int {
    val format = target as a_2
    val mimeType = info.mimeType
    // The codec scores only if it handles the format's MIME type (or its alternative) and supports the format
    return if ((mimeType == format.m || mimeType == CodecUtil.getAlternativeMimeType(format)) && info.isFormatSupported(format, false)) 1 else 0
}


/**
 * Appends the raw content of data, comment and CDATA nodes in the order visited. Elements, text
 * nodes and null add nothing, and depth is unused.
 */
override fun head(item: Node?, depth: Int) {
    val res = target as StringBuilder
    if (item is DataNode) {
        res.append(item.content())
    } else if (item is CommentNode) {
        res.append(item.content())
    } else if (item is CDataNode) {
        res.append(item.content())
    }
}


/**
 * Stores the completer on the target and returns a string describing the future for that kind.
 */
override fun attachCompleter(res: CallbackFutureAdapter.Completer<Any?>): Any {
    when (kind) {
        3 -> {
            val output = target as SurfaceOutput
            output.closeCompleter = res
            return "SurfaceOutputImpl close future complete"
        }
        else -> {
            val surface = target as DeferrableSurface
            // The completer is written while holding the monitor of surface.a, so code
            // synchronizing on the same object sees it.
            synchronized(surface.a) {
                surface.d = res
            }
            return "DeferrableSurface-termination($surface)"
        }
    }
}


/**
 * position indexes straight into the target's title list. That list needs an entry for every page,
 * or IndexOutOfBoundsException is thrown.
 */
override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    when (kind) {
        0 -> tab.setText((target as MhdActivity).tabTitles[position])
        1 -> tab.setText((target as MhdCategoryFragment).titles[position])
        5 -> {
            val adapter = target as QmxsOneFragment.TabAdapter
            tab.setText(adapter.fragment.titles[position])
        }
        19 -> tab.setText((target as TorlebexTabFragment).titles[position])
        else -> {
            val title = (target as BoxOfficeActivity).titles[position]
            // Only box office titles pass through formatTitle. The other kinds show the raw title.
            tab.setText(DialogHelper2.TextHelper.formatTitle(title, "", "|"))
        }
    }
}


/**
 * Each output edge gets the camera rotation minus its own configured rotation, negated when that
 * output mirrors.
 */
override fun onTransformationInfoUpdate(snapshot: TransformationInfo) {
    @Suppress("UNCHECKED_CAST")
    val rotations = target as Map<SurfaceProcessorNode.OutConfig, SurfaceEdge>
    for ((config, edge) in rotations) {
        val r = snapshot.rotationDegrees - config.rotationDegrees()
        val offset = if (config.mirroring()) -r else r
        // Normalize the rotation into 0..359
        val t = ((offset % 360) + 360) % 360
        // Example: snapshot 0, config 90, not mirrored gives r = -90. In Kotlin -90 % 360 stays
        // -90, adding 360 gives 270, so the edge gets 270.
        edge.updateTransformation(t, -1)
    }
}


/**
 * y is clamped between colorSpace.e and colorSpace.f before reaching n.i. coerceIn throws
 * IllegalArgumentException if e exceeds f.
 */
override fun i(y: Double): Double {
    val colorSpace = target as s_2
    return colorSpace.n.i(y.coerceIn(colorSpace.e, colorSpace.f))
}


/**
 * it is the listener being notified. Kind 11 reports the stored playback error, and the fallback
 * branch passes the stored Metadata to onMetadata.
 */
override fun invoke(it: Any?) {
    when (kind) {
        11 -> {
            val listener = it as AnalyticsListener
            listener.onPlayerError(target as PlaybackError)
        }
        12 -> {
            it as AnalyticsListener
        }
        else -> {
            val listener = it as Player.Listener
            listener.onMetadata(target as Metadata)
        }
    }
}


/**
 * Every branch pads the root on three sides by a fixed dp value. The bottom gets that value plus
 * the bottom of windowInsets.a.g(519), and the insets are returned unconsumed. setPadding replaces
 * rather than adds, so repeated inset dispatches never accumulate padding.
 */
override fun onApplyWindowInsets(root: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
    when (kind) {
        7 -> {
            val fragment = target as ApkStoreFragment
            // Example: 12dp at density 2.0 is 24px, and with a 48px bottom inset the bottom
            // padding is 72px. requireContext throws if the fragment is detached.
            root.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt() + windowInsets.getInsets(519).bottom
            )
            return windowInsets
        }
        8 -> {
            val fragment = target as RecipeCollectionFragment
            root.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt() + windowInsets.getInsets(519).bottom
            )
            return windowInsets
        }
        9 -> {
            val fragment = target as StickerTwoFragment
            root.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt() + windowInsets.getInsets(519).bottom
            )
            return windowInsets
        }
        10 -> {
            val fragment = target as WallTwoFragment
            root.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, fragment.requireContext().resources.displayMetrics
                ).toInt() + windowInsets.getInsets(519).bottom
            )
            return windowInsets
        }
        22 -> {
            val insets = windowInsets.getInsets(519)
            // The dp value is converted once and reused for all four sides.
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f, (target as AaaActivity).context.resources.displayMetrics
            ).toInt()
            root.setPadding(padding, padding, padding, insets.bottom + padding)
            return windowInsets
        }
        23 -> {
            val activity = target as AbbreviationActivity
            root.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics
                ).toInt() + windowInsets.getInsets(519).bottom
            )
            return windowInsets
        }
        24 -> {
            val activity = target as BingWallActivity
            root.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, activity.context.resources.displayMetrics
                ).toInt() + windowInsets.getInsets(519).bottom
            )
            return windowInsets
        }
        25 -> {
            val activity = target as BloodTypeActivity
            val insets = windowInsets.getInsets(519)
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
            ).toInt()
            root.setPadding(padding, padding, padding, insets.bottom + padding)
            return windowInsets
        }
        28 -> {
            val insets = windowInsets.getInsets(519)
            // At 10dp and density 1.33 this is 13.3px, which toInt truncates to 13.
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, (target as CalculatorActivity).context.resources.displayMetrics
            ).toInt()
            root.setPadding(padding, padding, padding, insets.bottom + padding)
            return windowInsets
        }
        else -> {
            // Any kind not listed above is taken to be CallActivity, padded by 8dp.
            val activity = target as CallActivity
            root.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, activity.context.resources.displayMetrics
                ).toInt() + windowInsets.getInsets(519).bottom
            )
            return windowInsets
        }
    }
}
}
