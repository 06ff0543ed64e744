package app.click

import background.BackgroundTask
import playlist.PlaylistManager
import presenter.ContentPresenter
import app.sniff.VideoSniffer
import K6.u_2
import android.animation.AnimatorSet
import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Q_2
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.n1_2
import androidx.compose.ui.platform.o1_2
import androidx.compose.ui.semantics.v_2
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.FragmentManager
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.LegacyPlayerControlView
import com.google.android.material.sidesheet.SideSheetBehavior
import com.telrelin.comic.mhd.MhdMainActivity
import com.telrelin.comic.mhd.fragment.MhdHistoryFragment
import com.telrelin.novel.qmxs.QmxsAudioDetailActivity
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.HistoryActivity
import com.telrelin.toolbox.databinding.ActivityHemaHistoryBinding
import com.telrelin.toolbox.view.FingerChooserView

// high bit of every byte of a hash map metadata group
private const val SLOT_MASK = -0x7f7f7f7f7f7f7f80L

/**
 * Runs one of several deferred actions chosen by opcode. Each opcode casts target to its own type,
 * so a wrong pairing throws ClassCastException.
 */
class ActionRunnable(
    val opcode: Int,
    val target: Any?
) : Runnable {

    /**
     * The exception is not kept. Only the callback becomes the target, under opcode 9.
     */
    constructor(callback: HistoryActivity.LoadCallback, e: Exception) : this(9, callback)

    override fun run() {
        when (opcode) {
            0 -> {
                // nothing left to do for the reader screen
            }
            1 -> {
                // apply bottom padding now that bottom bar is laid out
                val frag = target as MhdHistoryFragment
                val bottomBar = (frag.activity as MhdMainActivity?)?.findViewById<View>(R.id.navBar)
                // Nothing is padded when navBar is not found. context!! throws if the fragment has
                // no context.
                if (bottomBar != null) {
                    val navH = bottomBar.height
                    val margin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 12f, frag.context!!.resources.displayMetrics
                    ).toInt()
                    (frag.binding as ActivityHemaHistoryBinding).rv
                        .setPadding(margin, margin, margin, navH + frag.selectedIndex + margin)
                }
            }
            2 -> (target as PlaylistManager.ResultCallback?)?.onResult(0)
            3 -> (target as BackgroundTask).execute()
            4 -> {
                val tracker = target as SideSheetBehavior.c_2
                // The b flag is cleared before the checks, whichever branch runs.
                tracker.b = false
                val behavior = tracker.`this$0`
                val dragHelper = behavior.x
                // When h(true) reports true, tracker.a(tracker.a) runs again. Otherwise behavior.x
                // runs, but only while w is 2.
                if (dragHelper != null && dragHelper.h(true)) {
                    tracker.a(tracker.a)
                } else if (behavior.w == 2) {
                    behavior.x(tracker.a)
                }
            }
            5 -> {
                val act = target as QmxsAudioDetailActivity
                val player = act.mediaPlayer
                // Failure is inferred from there being no player, or the player not playing, by
                // the time this runs.
                if (player == null || !player.isPlaying) {
                    act.playing = false
                    val playButton = act.findViewById<View>(2131362699)
                    if (playButton != null) {
                        (playButton as AppCompatImageView).setImageResource(2131231134)
                    }
                    // The message says the audio failed to load and asks the user to retry.
                    Toast.makeText(act, "音频加载失败，请重试", Toast.LENGTH_SHORT).show()
                }
            }
            6 -> (target as DashMediaSource).z(false)
            7 -> (target as T1.a_2).b(null)
            8 -> {
                val obj = target as W1.f_2
                // The count is changed only under obj.a's lock and only while m is unset.
                synchronized(obj.a) {
                    if (!obj.m) {
                        obj.l--
                        if (obj.l <= 0) {
                            // Reaching exactly zero calls obj.a(). Going below zero stores an
                            // IllegalStateException in n instead.
                            if (obj.l < 0) {
                                obj.n = IllegalStateException()
                            } else {
                                obj.a()
                            }
                        }
                    }
                }
            }
            9 -> Toast.makeText(
                (target as HistoryActivity.LoadCallback).`this$0` as Context,
                "加载失败",
                Toast.LENGTH_SHORT
            ).show()
            10 -> {
                val sniffer = target as VideoSniffer
                // The stopped check keeps a repeated run from stopping the sniffer twice.
                if (!sniffer.stopped) {
                    sniffer.stopSniffing(0)
                }
            }
            11 -> (target as ContentPresenter).ready = true
            12 -> (target as FingerChooserView).run {
                // The countdown starts at 3 in phase 1. It is redrawn now, and the first tick
                // comes 750 ms later.
                phase = 1
                countdownValue = 3
                invalidate()
                countdownHandler.postDelayed(countdownTask, 750)
            }
            13 -> ComponentActivity.d(target as ComponentActivity)
            14 -> androidx.activity.k_2.a(target as androidx.activity.k_2)
            // The view is collapsed only when both e0 and its q are non-null.
            15 -> (target as Toolbar).e0.let { expanded ->
                if (expanded == null) null else expanded.q
            }?.collapseActionView()
            16 -> (target as Q_2).a()
            17 -> {
                val captureManager = target as androidx.compose.ui.contentcapture.a_2
                // Nothing below runs unless e() is true.
                if (captureManager.e()) {
                    val composeView = captureManager.p
                    composeView.y(true)
                    val previousNodes = captureManager.A

                    // report nodes that are no longer present as disappeared
                    val previousKeys = previousNodes.b
                    val previousMetadata = previousNodes.a
                    // The last group index is size - 2. A negative value means there is nothing to
                    // scan.
                    val previousLast = previousMetadata.size - 2
                    if (previousLast >= 0) {
                        var group = 0
                        while (true) {
                            var slot = previousMetadata[group]
                            // This is false only when every byte has its high bit set and bit 0
                            // clear. Such groups hold no full slot and are skipped.
                            if (((slot.inv() shl 7) and slot and SLOT_MASK) != SLOT_MASK) {
                                // The count is 8 for every group before the last and 7 for the
                                // last. With last = 2, group 0 gives ~(-2) ushr 31 = 0, so 8;
                                // group 2 gives ~0 ushr 31 = 1, so 7.
                                val count = 8 - ((group - previousLast).inv() ushr 31)
                                for (k in 0 until count) {
                                    if ((slot and 0xffL) < 0x80L) {
                                        val id = previousKeys[(group shl 3) + k]
                                        // An id from the previous pass that is absent from d() is
                                        // reported as VIEW_DISAPPEAR.
                                        if (!captureManager.d().a(id)) {
                                            captureManager.s.add(
                                                androidx.compose.ui.contentcapture.c_2(
                                                    id,
                                                    captureManager.z,
                                                    androidx.compose.ui.contentcapture.d_2.VIEW_DISAPPEAR,
                                                    null
                                                )
                                            )
                                            captureManager.w.e(u_2.a)
                                        }
                                    }
                                    // This moves the next slot's byte into the low 8 bits.
                                    slot = slot shr 8
                                }
                                // A short group is the last one, so the scan ends here.
                                if (count != 8) break
                            }
                            if (group == previousLast) break
                            group++
                        }
                    }

                    // This runs after the disappear pass and before the text pass.
                    captureManager.h(composeView.semanticsOwner.a(), captureManager.B)

                    // report text changes of the current nodes
                    val currentNodes = captureManager.d()
                    val currentKeys = currentNodes.b
                    val currentMetadata = currentNodes.a
                    val currentLast = currentMetadata.size - 2
                    if (currentLast >= 0) {
                        var group = 0
                        while (true) {
                            var slot = currentMetadata[group]
                            if (((slot.inv() shl 7) and slot and SLOT_MASK) != SLOT_MASK) {
                                val count = 8 - ((group - currentLast).inv() ushr 31)
                                for (k in 0 until count) {
                                    if ((slot and 0xffL) < 0x80L) {
                                        val id = currentKeys[(group shl 3) + k]
                                        // A null previous node means the id is new since the last
                                        // pass.
                                        val previousNode = previousNodes.b(id) as n1_2?
                                        val currentNode = (currentNodes.b(id) as o1_2?)?.a
                                            ?: throw android.support.v4.media.session.e_2.m("no value for specified key")
                                        val semanticsId = currentNode.g
                                        val properties = currentNode.d.p
                                        val propertyKeys = properties.b
                                        val propertyMetadata = properties.a
                                        val propertyLast = propertyMetadata.size - 2
                                        if (propertyLast >= 0) {
                                            var propertyGroup = 0
                                            while (true) {
                                                var propertySlot = propertyMetadata[propertyGroup]
                                                if (((propertySlot.inv() shl 7) and propertySlot and SLOT_MASK) != SLOT_MASK) {
                                                    val propertyCount = 8 - ((propertyGroup - propertyLast).inv() ushr 31)
                                                    for (p in 0 until propertyCount) {
                                                        if ((propertySlot and 0xffL) < 0x80L) {
                                                            val key = propertyKeys[(propertyGroup shl 3) + p]
                                                            val textKey = v_2.z
                                                            // Of all the properties, only the key held in v_2.z
                                                            // is compared.
                                                            if (key == textKey) {
                                                                if (previousNode == null) {
                                                                    val newText = (properties.d(textKey) as List<*>?)?.firstOrNull()
                                                                    // With an absent or empty list, firstOrNull() is
                                                                    // null and Kotlin's toString() passes the string
                                                                    // "null".
                                                                    captureManager.i(semanticsId, newText.toString())
                                                                } else {
                                                                    val oldText = (previousNode.a.p.d(textKey) as List<*>?)?.firstOrNull()
                                                                    val newText = (properties.d(textKey) as List<*>?)?.firstOrNull()
                                                                    // Only the first text entries are compared, with
                                                                    // equals. An unchanged entry is not reported.
                                                                    if (oldText != newText) {
                                                                        captureManager.i(semanticsId, newText.toString())
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        propertySlot = propertySlot shr 8
                                                    }
                                                    if (propertyCount != 8) break
                                                }
                                                if (propertyGroup == propertyLast) break
                                                propertyGroup++
                                            }
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) break
                            }
                            if (group == currentLast) break
                            group++
                        }
                    }

                    // remember the current nodes for the next pass
                    previousNodes.c()
                    val latestNodes = captureManager.d()
                    val latestKeys = latestNodes.b
                    val latestValues = latestNodes.c
                    val latestMetadata = latestNodes.a
                    val latestLast = latestMetadata.size - 2
                    if (latestLast >= 0) {
                        var group = 0
                        while (true) {
                            var slot = latestMetadata[group]
                            if (((slot.inv() shl 7) and slot and SLOT_MASK) != SLOT_MASK) {
                                val count = 8 - ((group - latestLast).inv() ushr 31)
                                for (k in 0 until count) {
                                    if ((slot and 0xffL) < 0x80L) {
                                        val index = (group shl 3) + k
                                        val id = latestKeys[index]
                                        // Values share the key's index in the parallel array.
                                        val info = latestValues[index] as o1_2
                                        previousNodes.h(id, n1_2(info.a, captureManager.d()))
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) break
                            }
                            if (group == latestLast) break
                            group++
                        }
                    }
                    // The root snapshot is kept in B, and it is passed to h on the next pass.
                    captureManager.B = n1_2(composeView.semanticsOwner.a(), captureManager.d())
                    captureManager.C = false
                }
            }
            18 -> {
                val composeView = target as AndroidComposeView
                // The flag is cleared before the check, so it stays cleared even when the check
                // throws.
                composeView.O0 = false
                val event = composeView.I0_3!!
                // The pending event must still be a hover exit; any other action throws.
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                composeView.O(event)
            }
            19 -> (target as AndroidViewHolder.p).invoke()
            20 -> {
                val view = target as View
                (view.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager).showSoftInput(view, 0)
            }
            21 -> (target as ContentLoadingProgressBar).visibility = View.GONE
            22 -> {
                val runnable = target as androidx.fragment.app.b_2.g_2
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for all operations has completed")
                }
                @Suppress("UNCHECKED_CAST")
                for (cb in runnable.c as ArrayList<androidx.fragment.app.b_2.h>) {
                    cb.a.c(runnable)
                }
            }
            23 -> {
                val fm = target as FragmentManager
                for (listener in fm.o) {
                    // listeners need no work here
                }
            }
            24 -> (target as androidx.media3.exoplayer.hls.m_2).run {
                R = true
                D()
            }
            25 -> (target as DefaultTimeBar).e(false)
            26 -> (target as LegacyPlayerControlView).g()
            27 -> (target as EditText).requestFocus()
            28 -> {
                val searchAnimator = target as com.google.android.material.search.m_2
                val animation = f4.b_2()
                val backHelper = searchAnimator.u
                val set = backHelper.b(true)
                // A 300 ms AnimatorSet is added only when r is null, and it plays together with
                // the back helper's set.
                if (searchAnimator.r == null) {
                    val extra = AnimatorSet()
                    searchAnimator.h(extra)
                    extra.setDuration(300L)
                    extra.setInterpolator(com.google.android.material.internal.o_2.a(true, f4.c_2.b))
                    set.playTogether(extra)
                }
                animation.a.add(set)
                for (backAnimator in backHelper.d(true)) {
                    animation.b.add(backAnimator)
                }
                // The i_2 listener is attached before a() starts the animation. The animation is
                // then stored in o.
                animation.c.add(com.google.android.material.search.i_2(searchAnimator, animation))
                animation.a()
                searchAnimator.o = animation
            }
            else -> (target as com.google.android.material.textfield.b_2).t(true)
        }
    }
}
