/*
 * A Runnable that chooses one of several unrelated UI or storage actions by its integer type and
 * casts target to whatever that branch expects. Callers must pair each type with a target of the
 * matching class, or the cast throws ClassCastException. Some branches schedule further work: the
 * lyrics branch re-arms frameTick for the next animation frame, the countdown branch posts a
 * follow-up after three seconds, and the storage branch hands its counts back through
 * FileExecutors.mainHandler. Any type not listed falls into the else branch, which treats target
 * as a video ResultListener.
 */
package app.comic

import android.os.Environment
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import app.adapter2.PagerFragmentAdapter
import dispatch.DispatchRunnable as ActionRunnable
import app.dispatch.ChapterLoadCallback
import app.dispatch.ReaderHolder
import app.player2.VideoPlayerController
import app.support.FileExecutors
import com.google.android.material.search.SearchView
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputLayout
import com.gyf.immersionbar.NotchUtils
import com.telrelin.comic.mhd.MhdMainActivity
import com.telrelin.comic.mhd.fragment.MhdSearchFragment
import com.telrelin.music.view.lrcview.LyricsView
import com.telrelin.toolbox.R
import com.telrelin.toolbox.activity.GameActivity
import com.telrelin.toolbox.activity.MatrixFailureHandler
import com.telrelin.toolbox.activity.RecipeActivity
import com.telrelin.toolbox.activity.UserActivity
import com.telrelin.toolbox.fragment.GameFragment
import com.telrelin.toolbox.view.FingerChooserView
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArraySet

class DispatchRunnable constructor(
    val type: Int,

    val target: Any?
) : Runnable {

    /**
     * Builds a type-8 runnable with the page request as target, which is what the type-8 branch
     * casts it to.
     */
    constructor(holder: GameFragment.PageRequest, e: Exception) : this(8, holder)

    override fun run() {
        when (type) {
            0 -> {
                val fragment = target as MhdSearchFragment
                // Stops quietly when the fragment is detached or the bottom bar view cannot be
                // found.
                if (fragment.activity == null) return;
                val view: View? = (fragment.activity as MhdMainActivity).findViewById(R.id.llBnv)
                if (view == null) return;
                val height = view.height
                // Converts 12 dp to pixels; at a display density of 2.0 this gives 24 px.
                val pad = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12.0f, fragment.context!!.resources.displayMetrics
                ).toInt()
                // The bottom padding also clears the bar's height plus pageNumber. For example,
                // pad 24, bar height 140 and pageNumber 0 give 164 px.
                fragment.binding.rv.setPadding(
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
                    // Skips lines that have no recorded top or offset yet, so the index lookups
                    // below stay in range.
                    if (i < lyricsView.lineTops.size && i < lyricsView.lineOffsets.size) {
                        val lineView = lines[i]
                        // The current line eases toward 1.2x and other lines toward 1.0x. Each
                        // frame closes 10% of the gap, so 1.0 aiming at 1.2 becomes 1.02, then
                        // 1.038. Once the gap is within 0.001, the scale snaps to the target.
                        val targetScale = if (lineView.isCurrentLine) 1.2f else 1.0f
                        val diff = Math.abs(lineView.scale - targetScale)
                        if (diff <= 0.001f) {
                            lineView.scale = targetScale
                        } else {
                            val speed = 0.1f
                            lineView.scale = lineView.scale + (targetScale - lineView.scale) * speed
                            lineView.pendingUpdate = true
                        }
                        val lineTop = lyricsView.lineTops[i]
                        // Lines inside the visible area are not left pending
                        if (lineTop + lineView.measuredHeight >= scrollY && lineTop <= scrollY + viewHeight) {
                            // Any line overlapping the range from scrollY to scrollY plus
                            // viewHeight has its pending flag cleared, even if it is still
                            // animating.
                            lineView.pendingUpdate = false
                        }
                    }
                }
                lyricsView.invalidate()
                // Schedules lyricsView.frameTick for the next animation frame after redrawing.
                lyricsView.postOnAnimation(lyricsView.frameTick)
                return
            }
            6 -> {
                val holder = target as ReaderHolder
                val sdcard = Environment.getExternalStorageDirectory()
                // A two-slot int array passed to clearEmptyFolders, which scans from the external
                // storage root, and then handed to the type-12 ChapterLoadCallback on the main
                // handler.
                val needUpload = IntArray(2)
                FileExecutors.clearEmptyFolders(sdcard!!, sdcard, needUpload, holder)
                FileExecutors.mainHandler.post(ChapterLoadCallback(12, holder, needUpload))
                return
            }
            7 -> {
                (target as MatrixFailureHandler).onGenerateFailed()
                return
            }
            8 -> {
                val fragment = (target as GameFragment.PageRequest).fragment
                fragment.getBinding().srl.finishRefresh()
                fragment.getBinding().srl.finishLoadMore()
                // For a load-more request, page is rolled back by one so the next load asks for
                // the same page number again; reloads leave it alone.
                if (!target.isReload) fragment.page--
                return
            }
            10 -> {
                val task = target as FingerChooserView.CountdownTask
                val view = task.view
                view.phase = 3
                view.animator!!.start()
                view.invalidate()
                // After 3000 ms, runs a dispatch.DispatchRunnable with code 13 on the view's
                // countdownHandler. That is the aliased class, not this one.
                view.countdownHandler!!.postDelayed(ActionRunnable(13, task), 3000L)
                return
            }
            13 -> {
                (target as Function0<*>).invoke()
                return
            }
            17 -> {
                (target as PlayerView).invalidate()
            }
            23 -> {
                val activity = target as GameActivity
                val mList = activity.fragments
                val mAdapter = PagerFragmentAdapter(activity, mList)
                // The offscreen limit equals the page count, so every fragment page is kept alive
                // once created.
                activity.getBinding().viewPager.setOffscreenPageLimit(mList.size)
                activity.getBinding().viewPager.setAdapter(mAdapter)
                val tab = activity.getBinding().tab
                val pager = activity.getBinding().viewPager
                // TabLayoutMediator requires the pager adapter to be set before attach(), which is
                // why setAdapter comes first. ViewCallbackDispatcher with code 9 serves as the tab
                // configuration strategy.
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
                activity.getBinding().viewPager.setOffscreenPageLimit(mList.size)
                activity.getBinding().viewPager.setAdapter(mAdapter)
                val tab = activity.getBinding().tab
                val pager = activity.getBinding().viewPager
                // Same pager setup as type 23, but tabs are configured by ViewCallbackDispatcher
                // with code 22.
                TabLayoutMediator(
                    tab,
                    pager,
                    com.telrelin.toolbox.activity.ViewCallbackDispatcher(22, activity)
                ).attach()
            }
            25 -> {
                // The target may be null here; the toast is shown only when an activity is
                // present.
                val activity = target as FragmentActivity?
                if (activity != null) {
                    Toast.makeText(activity, "头像修改失败，请重试", Toast.LENGTH_LONG).show()
                }
                return
            }
            26 -> {
                (target as UserActivity.ProfileSyncTask).refreshProfileViews()
            }
            else -> {
                // Reached for every type code not matched above. The target must be a
                // ResultListener, and it receives a fixed failure message.
                target as VideoPlayerController.ResultListener
                target.onFailure("未找到有效的视频链接")
            }
        }
    }
}
