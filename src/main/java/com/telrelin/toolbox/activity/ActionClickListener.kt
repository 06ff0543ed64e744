/*
 * Handles clicks for many screens through one View.OnClickListener, choosing its behaviour by the
 * caseIndex given at construction and casting target to the type that branch expects, so a wrong
 * pairing throws ClassCastException on click. Several branches just trigger the host's back press.
 * Others save an image, send a GET request, start a stopwatch, open a color picker, dismiss a
 * dialog, apply a wallpaper or start a search. Cases 15 and 16 find the activity by walking the
 * view's context chain. Any index outside 0..16 toggles a text block in TorlebexPlayerActivity.
 */
package com.telrelin.toolbox.activity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.text.TextUtils
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog

import com.velmetra.libs.request.GetRequestBuilder
import com.telrelin.toolbox.R
import com.telrelin.toolbox.view.ColorPickerDialog
import com.telrelin.video.qmdj.player.TorlebexPlayerActivity
import app.player.VideoPagerController
import app.player2.VideoPlayerController
import app.support.DialogHelper2.CommonUtils
import app.support.ImageSaver
import com.telrelin.toolbox.activity.WallExtractSaveListener

import java.net.URLEncoder

class ActionClickListener(
    val caseIndex: Int,
    val target: Any?,
) : View.OnClickListener {

    /**
     * Both caseIndex and target are fixed per instance, so every click on the same view runs the
     * same branch.
     */
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                (target as RouletteActivity).onBackPressedDispatcher.onBackPressed()
                return
            }
            1 -> {
                // The picture is read as a BitmapDrawable, so an image view holding any other
                // drawable type throws ClassCastException here.
                val host = target as RoundPictureActivity
                // The loading dialog is shown before the save begins; the outcome goes to
                // host.ImageSaveCallback.
                CommonUtils.showLoadingDialog(host.context)
                ImageSaver.saveBitmap(
                    host.context,
                    (host.binding.image.drawable as BitmapDrawable).bitmap,
                    Bitmap.CompressFormat.PNG,
                    host.ImageSaveCallback(),
                )
                return
            }
            2 -> {
                val activity = target as RubbishActivity
                // Empty input does nothing: no dialog, no request and no message.
                if (!TextUtils.isEmpty(activity.binding.textInputEditText.text)) {
                    // The query is URL-encoded as UTF-8 so spaces, '&' and non-ASCII text stay
                    // inside the msg parameter; for example "a b&c" becomes "a+b%26c".
                    // RubbishCallback receives the response.
                    CommonUtils.showLoadingDialog(activity.context)
                    (GetRequestBuilder()
                        .url(
                            "https://api.suol.cc/v1/zs_ljfl.php?msg=" +
                                URLEncoder.encode(activity.binding.textInputEditText.text.toString(), "UTF-8"),
                        ) as GetRequestBuilder)
                        .build().execute(RubbishCallback(activity))
                }
                return
            }
            3 -> {
                (target as SgameWallActivity).onBackPressedDispatcher.onBackPressed()
                return
            }
            4 -> {
                var activity = target as StopWatchActivity
                val host = activity.binding.root
                val fromView = activity.binding.button
                val replaceView = activity.binding.buttonGroup
                // The start button is swapped for the button group before timing begins.
                CommonUtils.animateViewSwap(host, fromView, replaceView)
                // uptimeMillis is a monotonic clock, so changing the device clock does not shift
                // the measured time.
                activity.startTime = SystemClock.uptimeMillis()
                val handler = activity.handler
                // A delay of 0 queues the ticker for the handler's next loop rather than running
                // it inline. A null handler throws NullPointerException here, before running is
                // set.
                handler!!.postDelayed(activity.ticker, 0)
                activity.stopButton!!.text = "暂停计时"
                activity.stopButton!!.setIcon(activity.context.getDrawable(R.drawable.ic_stop))
                activity.running = true
                return
            }
            5 -> {
                var activity = target as SyWallActivity
                activity.onBackPressedDispatcher.onBackPressed()
                return
            }
            6 -> {
                var activity = target as TemperatureActivity
                activity.onBackPressedDispatcher.onBackPressed()
                return
            }
            7 -> {
                val activity = target as TextImageActivity
                // The picker opens with the alpha slider on and the activity's current textColor
                // preselected.
                ColorPickerDialog.Builder().apply {
                    type = 1
                    isShowAlphaSlider = true
                    defaultColor = activity.textColor
                }.build().apply {
                    // The listener is attached to the built dialog before show, so a choice is
                    // delivered to TextImageColorListener.
                    colorPickerDialogListener = TextImageColorListener(activity)
                }.show(activity.supportFragmentManager, "背景颜色")
                return
            }
            8 -> {
                (target as TjQsyFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
                return
            }
            9 -> {
                var activity = target as ToolHistoryActivity
                activity.onBackPressedDispatcher.onBackPressed()
                return
            }
            10 -> {
                // The nullable cast lets a null target pass, making the click a no-op.
                val host = target as AlertDialog?
                host?.dismiss()
                return
            }
            11 -> {
                val activity = target as VideoWallActivity
                // Any Throwable from applying the wallpaper is printed and reported with a toast,
                // so this click never propagates an exception.
                try {
                    activity.applyLiveWallpaper()
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Toast.makeText(activity, "设置失败", Toast.LENGTH_SHORT).show()
                }
                return
            }
            12 -> {
                target as WallExtractSaveListener
                return
            }
            13 -> {
                (target as WallSearchActivity).apply {
                    // keyword is stored before the emptiness check, so an empty entry still
                    // overwrites the previous keyword.
                    this.keyword = binding.textInputEditText.text.toString()
                    if (this.keyword!!.isEmpty()) {
                        Toast.makeText(this.context, "请输入搜索内容", Toast.LENGTH_SHORT).show()
                    } else {
                        // The layout is hidden and srl.autoRefresh starts the load; both happen
                        // only for a non-empty keyword.
                        binding.layout.visibility = View.INVISIBLE
                        binding.srl.autoRefresh()
                        val context = this.context
                        // Hide the soft keyboard from the focused view
                        try {
                            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            // Casting to Activity fails if the context is a wrapper, and
                            // currentFocus!! fails if nothing has focus. The catch below absorbs
                            // both, so the search still runs with the keyboard left open.
                            val currentFocus = (context as Activity).currentFocus
                            manager.hideSoftInputFromWindow(
                                currentFocus!!.windowToken,
                                InputMethodManager.HIDE_NOT_ALWAYS,
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                return
            }
            14 -> {
                var activity = target as WatermarkActivity
                activity.onBackPressedDispatcher.onBackPressed()
                return
            }
            15 -> {
                target as VideoPagerController
                // Walk the context chain up to the hosting activity
                var context: Context = view.context
                var scanForActivity: Activity? = null
                // Each ContextWrapper is unwrapped through baseContext until the first Activity is
                // found. If the chain ends first, scanForActivity stays null and nothing happens.
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        scanForActivity = context
                        break
                    }
                    context = context.baseContext
                }
                // A ComponentActivity goes through its back dispatcher so registered back
                // callbacks run; any other activity is finished directly.
                if (scanForActivity is ComponentActivity) {
                    scanForActivity.onBackPressedDispatcher.onBackPressed()
                } else {
                    scanForActivity?.finish()
                }
                return
            }
            16 -> {
                // The logic matches case 15; only the expected target type differs.
                target as VideoPlayerController
                // Walk the context chain up to the hosting activity
                var context: Context = view.context
                var scanForActivity: Activity? = null
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        scanForActivity = context
                        break
                    }
                    context = context.baseContext
                }
                if (scanForActivity is ComponentActivity) {
                    scanForActivity.onBackPressedDispatcher.onBackPressed()
                } else {
                    scanForActivity?.finish()
                }
                return
            }
            else -> {
                // Every caseIndex outside 0..16 lands here and expects a TorlebexPlayerActivity.
                val activity = target as TorlebexPlayerActivity
                // The transition is begun before maxLines changes, so the expand or collapse is
                // animated over bottomSheet.
                TransitionManager.beginDelayedTransition(
                    activity.binding.bottomSheet,
                    AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER),
                )
                // loading serves as the expanded flag. When it is true the text is collapsed to 2
                // lines with an end ellipsis and the flag is cleared; when it is false the line
                // limit is lifted and the flag is set, so each click flips the state.
                if (activity.loading) {
                    activity.binding.content.maxLines = 2
                    activity.binding.content.ellipsize = TextUtils.TruncateAt.END
                    activity.loading = false
                } else {
                    activity.binding.content.maxLines = Integer.MAX_VALUE
                    activity.binding.content.ellipsize = null
                    activity.loading = true
                }
                return
            }
        }
    }
}
