package app.comic

import android.os.Environment
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.ui.text.input.E_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.s_2
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import app.adapter2.PagerFragmentAdapter
import app.background.BackgroundLoader
import app.camera.CameraSession
import app.counter.ReferenceCounter
import app.dispatch.ActionRunnable
import app.dispatch.ChapterLoadCallback
import app.dispatch.ReaderHolder
import app.futures.FutureAdapter
import app.media.LoadingPeriod
import app.player2.VideoPlayerController
import app.support.FileExecutors
import app.timer.IdleTimer
import com.google.android.material.search.SearchView
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputLayout
import com.gyf.immersionbar.NotchUtils
import com.gyf.immersionbar.q_2
import com.gyf.immersionbar.t_2
import com.gyf.immersionbar.u_2
import com.gyf.immersionbar.y_2
import com.telrelin.comic.mhd.MhdMainActivity
import com.telrelin.comic.mhd.fragment.MhdSearchFragment
import com.telrelin.music.view.lrcview.LyricLineCanvasView
import com.telrelin.music.view.lrcview.LyricsView
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.GameActivity
import com.telrelin.toolbox.activity.GenerateTask
import com.telrelin.toolbox.activity.RecipeActivity
import com.telrelin.toolbox.activity.UserActivity
import com.telrelin.toolbox.databinding.ActivityRecipeSearchBinding
import com.telrelin.toolbox.databinding.ActivityWallBinding
import com.telrelin.toolbox.databinding.FragmentWallTwoBinding
import com.telrelin.toolbox.fragment.GameFragment
import com.telrelin.toolbox.view.FingerChooserView
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArraySet
import tasks.PendingTask

/**
 * One Runnable shared by many posted actions. type selects the branch, and target must be the type
 * that branch casts to, or a ClassCastException is thrown. Any type above 27 runs the
 * video-failure branch.
 */
class DispatchRunnable constructor(
    val type: Int,

    val target: Any?
) : Runnable {

    /**
     * The exception is ignored; this constructor always builds type 8.
     */
    constructor(holder: GameFragment.PageRequest, e: Exception) : this(8, holder)

    override fun run() {
        when (type) {
            0 -> {
                val fragment = target as MhdSearchFragment
                if (fragment.activity == null) return;
                val view: View? = (fragment.activity as MhdMainActivity).findViewById(R.id.llBnv)
                if (view == null) return;
                val height = view.height
                // Bottom padding is 12dp + nav bar height + pageNumber. At density 2 with a 112px
                // bar and pageNumber 0, the result is 24 + 112 = 136px.
                val pad = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12.0f, fragment.context!!.resources.displayMetrics
                ).toInt()
                (fragment.binding as ActivityRecipeSearchBinding).rv.setPadding(
                    pad,
                    pad,
                    pad,
                    pad + height + fragment.pageNumber
                )
                return
            }
            1 -> {
                val lyricsView = target as LyricsView
                val scrollY = lyricsView.scrollY
                val viewHeight = lyricsView.height
                val lines = lyricsView.lineViews
                val size = lines.size
                for (i in 0 until size) {
                    // Lines without a matching lineTops or lineOffsets entry are left unchanged.
                    if (i < lyricsView.lineTops.size && i < lyricsView.lineOffsets.size) {
                        val lineView = lines[i] as LyricLineCanvasView
                        val targetScale = if (lineView.isCurrentLine) 1.2f else 1.0f
                        val diff = Math.abs(lineView.scale - targetScale)
                        if (diff <= 0.001f) {
                            lineView.scale = targetScale
                        } else {
                            val speed = 0.1f
                            // Each frame closes 10% of the gap: 1.0, then 1.02, then 1.038 toward
                            // 1.2. Once within 0.001, the scale snaps to the target.
                            lineView.scale = lineView.scale + (targetScale - lineView.scale) * speed
                            lineView.pendingUpdate = true
                        }
                        val lineTop = lyricsView.lineTops[i]
                        // Lines inside the visible area are not left pending
                        if (lineTop + lineView.measuredHeight >= scrollY && lineTop <= scrollY + viewHeight) {
                            lineView.pendingUpdate = false
                        }
                    }
                }
                lyricsView.invalidate()
                // Re-posted on every run, even after all scales have settled.
                lyricsView.postOnAnimation(lyricsView.frameTick)
                return
            }
            2 -> {
                (target as FutureAdapter.CaptureCallback).setException(Exception("Failed to snapshot: OpenGLRenderer not ready."))
            }
            3 -> {
                val loader = target as BackgroundLoader
                // The flag is set before load() runs.
                loader.loadRequested = true
                loader.load()
            }
            4 -> {
                (target as PendingTask).execute()
            }
            5 -> {
                val timer = target as IdleTimer
                // 300000 ms is five minutes. Below that, nothing changes; this branch never
                // advances elapsedMillis itself.
                if (timer.elapsedMillis >= 300000L) {
                    timer.listener.owner.expired = true
                    timer.elapsedMillis = 0L
                }
                return
            }
            6 -> {
                val holder = target as ReaderHolder
                // The storage root is both the root and the start of the sweep. needUpload is
                // handed to ChapterLoadCallback on mainHandler's thread.
                val sdcard = Environment.getExternalStorageDirectory()
                val needUpload = IntArray(2)
                FileExecutors.clearEmptyFolders(sdcard!!, sdcard, needUpload, holder)
                FileExecutors.mainHandler.post(ChapterLoadCallback(12, holder, needUpload))
                return
            }
            7 -> {
                (target as GenerateTask).onGenerateFailed()
                return
            }
            8 -> {
                val fragment = (target as GameFragment.GameButtonHolder).fragment
                ((fragment.getBinding() as FragmentWallTwoBinding)).srl.finishRefresh()
                ((fragment.getBinding() as FragmentWallTwoBinding)).srl.finishLoadMore()
                return
            }
            9 -> {
                val period = target as LoadingPeriod
                // A released period gets no further loading callback.
                if (!period.released) {
                    val callback = period.callback
                    callback.onContinueLoading(period)
                }
                return
            }
            10 -> {
                val task = target as FingerChooserView.CountdownTask
                val view = task.owner
                view.phase = 3
                // animator and countdownHandler must be non-null. The follow-up action runs 3000
                // ms (3 s) later.
                view.animator!!.start()
                view.invalidate()
                view.countdownHandler!!.postDelayed(ActionRunnable(13, task), 3000L)
                return
            }
            11 -> {
                val executor = target as ComponentActivity.f_2
                val runnable = executor.q
                // The stored runnable runs at most once and is then cleared. If it throws, q stays
                // set.
                if (runnable != null) {
                    runnable.run()
                    executor.q = null
                }
                return
            }
            12 -> {
                val callback = target as CameraSession.ReopenCallback
                // The reopen is skipped when the state has left PENDING_OPEN in the meantime.
                if (callback.owner.state == CameraSession.State.PENDING_OPEN) {
                    callback.owner.openCamera(false)
                }
                return
            }
            13 -> {
                (target as Function0<*>).invoke()
                return
            }
            14 -> {
                val service = target as E_2
                service.n = null
                val view = service.a
                val focused = view.isFocused
                val commands = service.m
                // When focus sits on another text editor, the queued commands are dropped without
                // acting.
                if (!focused) {
                    val focusedView = view.rootView.findFocus()
                    if (focusedView != null && focusedView.onCheckIsTextEditor()) {
                        commands.g()
                        return
                    }
                }
                // Fold the queued commands into one input restart and one keyboard visibility change
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                val items = commands.p
                val count = commands.r
                // Only the first r entries are read; any slots after them are ignored.
                for (i in 0 until count) {
                    val command = items[i] as E_2.a_2
                    when (command.ordinal) {
                        0 -> {
                            startInput = true
                            showKeyboard = true
                        }
                        1 -> {
                            startInput = false
                            showKeyboard = false
                        }
                        // Show and hide change only the keyboard. They are ignored once a stop has
                        // set startInput to false, so in [stop, show] the stop wins.
                        2, 3 -> if (startInput != false) {
                            showKeyboard = command == E_2.a_2.ShowKeyboard
                        }
                    }
                }
                // The queue is cleared before the input method is touched.
                commands.g()
                val inputMethodManager = service.b_4
                // On start, input restarts before the keyboard is shown. On stop, the restart
                // happens after hiding (see below).
                if (startInput == true) {
                    ((inputMethodManager.b as Lazy<*>).value as InputMethodManager).restartInput(inputMethodManager.a)
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        inputMethodManager.c.a.b()
                    } else {
                        inputMethodManager.c.a.a()
                    }
                }
                if (startInput == false) {
                    ((inputMethodManager.b as Lazy<*>).value as InputMethodManager).restartInput(inputMethodManager.a)
                }
                return
            }
            15 -> {
                val fragments = target as ArrayList<Fragment>
                s_2.c(4, fragments)
                return
            }
            16 -> {
                (target as PlayerControlView).o()
            }
            17 -> {
                (target as PlayerView).invalidate()
            }
            18 -> {
                target as com.google.android.material.search.m_2
                target.l()
            }
            19 -> {
                target as SearchView
                target.i()
            }
            20 -> {
                target as TextInputLayout
                target.t.requestLayout()
            }
            21 -> {
                val controller = target as com.gyf.immersionbar.p_2
                val bar = controller.a
                // Nothing happens unless c is set, a bar exists and bar.P is true. The pending
                // params are consumed once.
                if (controller.c && bar != null && bar.P) {
                    val pending = controller.e
                    controller.e = null
                    val previous = controller.b
                    val barParams = com.gyf.immersionbar.e_2.a(bar.r, pending)
                    // bar.f() runs only once per setting of d.
                    if (controller.d) {
                        bar.f()
                        controller.d = false
                    }
                    val isFirst = previous == null
                    // Bit mask of the params that differ from the last applied ones
                    var diff: Int
                    if (previous == null) {
                        // 131071 is 2^17 - 1, so every one of the 17 field bits counts as changed
                        // on the first apply.
                        diff = 131071
                    } else {
                        // Bits run a=1, b=2, c=4 and onward to p=65536, with s at 64 and g at 128.
                        diff = if (previous.a != barParams.a) 1 else 0
                        if (previous.b != barParams.b) {
                            diff = diff or 2
                        }
                        if (previous.c != barParams.c) {
                            diff = diff or 4
                        }
                        if (previous.d != barParams.d) {
                            diff = diff or 8
                        }
                        if (previous.e != barParams.e) {
                            diff = diff or 16
                        }
                        if (previous.f != barParams.f) {
                            diff = diff or 32
                        }
                        if (previous.s != barParams.s) {
                            diff = diff or 64
                        }
                        if (previous.g != barParams.g) {
                            diff = diff or 128
                        }
                        if (previous.h_3 != barParams.h_3) {
                            diff = diff or 256
                        }
                        if (previous.i != barParams.i) {
                            diff = diff or 512
                        }
                        if (previous.j != barParams.j) {
                            diff = diff or 1024
                        }
                        if (previous.k != barParams.k) {
                            diff = diff or 2048
                        }
                        if (previous.l != barParams.l) {
                            diff = diff or 4096
                        }
                        if (previous.m != barParams.m) {
                            diff = diff or 8192
                        }
                        if (previous.n != barParams.n) {
                            diff = diff or 16384
                        }
                        if (previous.o != barParams.o) {
                            diff = diff or 32768
                        }
                        if (previous.p != barParams.p) {
                            diff = diff or 65536
                        }
                    }
                    // Navigation flags come from bits 256, 1024 and 2048, mapped to 1, 2 and 4. If
                    // only j changed, diff is 1024 and navigationFlags is 2.
                    var navigationFlags = if ((diff and 256) != 0) 1 else 0
                    if ((diff and 1024) != 0) {
                        navigationFlags = navigationFlags or 2
                    }
                    if ((diff and 2048) != 0) {
                        navigationFlags = navigationFlags or 4
                    }
                    // Inset flags come from bits 512, 4096, 8192, 16384 and 64, mapped to 1, 2, 4,
                    // 8 and 16.
                    var insetFlags = if ((diff and 512) != 0) 1 else 0
                    if ((diff and 4096) != 0) {
                        insetFlags = insetFlags or 2
                    }
                    if ((diff and 8192) != 0) {
                        insetFlags = insetFlags or 4
                    }
                    if ((diff and 16384) != 0) {
                        insetFlags = insetFlags or 8
                    }
                    if ((diff and 64) != 0) {
                        insetFlags = insetFlags or 16
                    }
                    barParams.q = isFirst
                    barParams.r = diff
                    if (diff != 0) {
                        // The next comparison uses a copy of the fields, so later changes to
                        // barParams do not affect it. previous is replaced only when something
                        // changed.
                        val snapshot = com.gyf.immersionbar.d_2(0)
                        snapshot.s = 5
                        snapshot.h_3 = true
                        snapshot.i = true
                        snapshot.r = 0
                        snapshot.a = barParams.a
                        snapshot.b = barParams.b
                        snapshot.c = barParams.c
                        snapshot.d = barParams.d
                        snapshot.e = barParams.e
                        snapshot.f = barParams.f
                        snapshot.s = barParams.s
                        snapshot.g = barParams.g
                        snapshot.h_3 = barParams.h_3
                        snapshot.i = barParams.i
                        snapshot.j = barParams.j
                        snapshot.k = barParams.k
                        snapshot.l = barParams.l
                        snapshot.m = barParams.m
                        snapshot.n = barParams.n
                        snapshot.o = barParams.o
                        snapshot.p = barParams.p
                        controller.b = snapshot
                        for (listener in bar.H as CopyOnWriteArraySet<t_2>) {
                            listener.a()
                        }
                    }
                    // Navigation and inset listeners are notified only when their own bits
                    // changed.
                    if (navigationFlags != 0) {
                        val navigationInfo = y_2(barParams.j, barParams.k, navigationFlags, barParams.h_3, isFirst)
                        for (listener in bar.J as CopyOnWriteArraySet<com.gyf.immersionbar.w_2>) {
                            listener.a(navigationInfo)
                        }
                    }
                    if (insetFlags != 0) {
                        val insetsInfo = q_2(
                            barParams.i,
                            barParams.l,
                            barParams.m,
                            barParams.n,
                            barParams.s,
                            isFirst,
                            insetFlags
                        )
                        for (listener in bar.K as CopyOnWriteArraySet<u_2>) {
                            listener.a(insetsInfo)
                        }
                    }
                }
                return
            }
            22 -> {
                target as Window
                NotchUtils.a(target)
            }
            23 -> {
                val activity = target as GameActivity
                val mList = activity.fragments
                // The fragments list must not be empty: ViewPager2 rejects an offscreen limit of
                // 0. The limit equals the page count, so every page stays alive.
                val mAdapter = PagerFragmentAdapter(activity, mList)
                (activity.getBinding() as ActivityWallBinding).viewPager.setOffscreenPageLimit(mList.size)
                (activity.getBinding() as ActivityWallBinding).viewPager.setAdapter(mAdapter)
                val tab = (activity.getBinding() as ActivityWallBinding).tab
                val pager = (activity.getBinding() as ActivityWallBinding).viewPager
                // The adapter must be set before attach(), which throws when the ViewPager2 has no
                // adapter.
                TabLayoutMediator(
                    tab,
                    pager,
                    com.telrelin.toolbox.activity.ViewCallbackDispatcher(9, activity)
                ).attach()
            }
            24 -> {
                val activity = target as RecipeActivity
                val mList = activity.fragments
                val mAdapter = PagerFragmentAdapter(activity, mList)
                (activity.getBinding() as ActivityWallBinding).viewPager.setOffscreenPageLimit(mList.size)
                (activity.getBinding() as ActivityWallBinding).viewPager.setAdapter(mAdapter)
                val tab = (activity.getBinding() as ActivityWallBinding).tab
                val pager = (activity.getBinding() as ActivityWallBinding).viewPager
                // Same as type 23, but with dispatcher type 22.
                TabLayoutMediator(
                    tab,
                    pager,
                    com.telrelin.toolbox.activity.ViewCallbackDispatcher(22, activity)
                ).attach()
            }
            25 -> {
                val activity = target as FragmentActivity?
                if (activity != null) {
                    Toast.makeText(activity, "头像修改失败，请重试", Toast.LENGTH_LONG).show()
                }
                return
            }
            26 -> {
                (target as UserActivity.ProfileSyncTask).refreshProfileViews()
            }
            27 -> {
                target as ReferenceCounter
                target.count--
                if (target.count == 0) {
                    target.callback.onZero()
                }
                // Runs after the decrement and after onZero. A count below zero throws
                // IllegalStateException with the count as its message.
                check(target.count >= 0) { target.count.toString() }
            }
            else -> {
                target as VideoPlayerController.ResultListener
                target.onFailure("未找到有效的视频链接")
            }
        }
    }
}
