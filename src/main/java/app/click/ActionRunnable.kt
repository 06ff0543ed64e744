/*
 * Runs one of several small deferred UI actions, chosen by an integer opcode, against a target
 * object whose expected type depends on that opcode. A caller builds it with the opcode and target
 * and hands it to something that runs Runnables later, such as a handler or a view's post queue.
 * The target is cast inside each branch, so a target of the wrong type throws ClassCastException
 * only when run() executes. Opcodes with no branch do nothing.
 */
package app.click

import app.background2.BackgroundTask
import com.telrelin.music.utils.PlaylistManager
import presenter.ContentPresenter
import app.sniff.VideoSniffer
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
import androidx.appcompat.widget.Toolbar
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
import com.telrelin.toolbox.view.FingerChooserView

// high bit of every byte of a hash map metadata group
private const val SLOT_MASK = -0x7f7f7f7f7f7f7f80L

class ActionRunnable(
    val opcode: Int,
    val target: Any?
) : Runnable {

    /**
     * Builds an opcode-9 action whose target is the given load callback; run() then shows the
     * load-failure toast.
     */
    constructor(callback: HistoryActivity.LoadCallback, e: Exception) : this(9, callback)

    override fun run() {
        when (opcode) {
            0 -> {
                // nothing left to do for the reader screen
            }
            // Pads the history list's bottom by the nav bar height plus selectedIndex plus 12dp,
            // so the last rows are not hidden. For example, with a 150px bar, selectedIndex 0 and
            // a density of 2 (margin 24px), the bottom padding is 174px. If the bar is not found,
            // nothing changes. If the fragment has no context, this throws.
            1 -> {
                // apply bottom padding now that bottom bar is laid out
                val frag = target as MhdHistoryFragment
                val bottomBar = (frag.activity as MhdMainActivity?)?.findViewById<View>(R.id.navBar)
                if (bottomBar != null) {
                    val navH = bottomBar.height
                    val margin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 12f, frag.context!!.resources.displayMetrics
                    ).toInt()
                    frag.binding.rv
                        .setPadding(margin, margin, margin, navH + frag.selectedIndex + margin)
                }
            }
            2 -> (target as PlaylistManager.OnResultListener<Int>?)?.onResult(0)
            3 -> (target as BackgroundTask).run()
            // Checks whether audio has started by this point. If the player is missing or not
            // playing, the play state and icon are reset and a toast is shown. If it is already
            // playing, nothing happens.
            5 -> {
                val act = target as QmxsAudioDetailActivity
                val player = act.mediaPlayer
                if (player == null || !player.isPlaying) {
                    act.isPlaying = false
                    val playButton = act.findViewById<View>(R.id.ivPlay)
                    if (playButton != null) {
                        (playButton as AppCompatImageView).setImageResource(R.drawable.qmxs_ic_play)
                    }
                    Toast.makeText(act, "音频加载失败，请重试", Toast.LENGTH_SHORT).show()
                }
            }
            9 -> Toast.makeText(
                (target as HistoryActivity.LoadCallback).`this$0` as Context,
                "加载失败",
                Toast.LENGTH_SHORT
            ).show()
            // If the sniffer has already been stopped, the finish callback is skipped, so a late
            // timeout does not report a result.
            10 -> {
                val sniffer = target as VideoSniffer
                if (!sniffer.stopped) {
                    sniffer.onSniffFinished(0)
                }
            }
            11 -> (target as ContentPresenter).ready = true
            // Switches the view to phase 1 with a countdown of 3. It redraws the view and
            // schedules the countdown task to run 750 ms later.
            12 -> (target as FingerChooserView).run {
                phase = 1
                countdownValue = 3
                invalidate()
                countdownHandler.postDelayed(countdownTask, 750)
            }
            20 -> {
                val view = target as View
                (view.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager).showSoftInput(view, 0)
            }
            21 -> (target as ContentLoadingProgressBar).visibility = View.GONE
            27 -> (target as EditText).requestFocus()
        }
    }
}
