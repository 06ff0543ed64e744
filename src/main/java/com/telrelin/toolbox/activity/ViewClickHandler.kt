package com.telrelin.toolbox.activity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import app.feed.VideoFeedController
import com.telrelin.video.hgdj.HongguoActivity
import com.telrelin.video.hgdj.HongguoHistoryActivity
import com.telrelin.video.hgdj.HongguoSearchActivity
import com.telrelin.video.hgdj.player.HongguoPlayerActivity
import com.telrelin.video.hmdj.HemaHistoryActivity
import com.telrelin.video.hmdj.HemaSearchActivity

/**
 * Click handler of the short-drama screens, written from its callers: kind selects the action and
 * the type target is cast to.
 */
class ViewClickHandler(val kind: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            10 -> (target as HongguoActivity).onBackPressedDispatcher.onBackPressed()
            11 -> (target as HongguoHistoryActivity).onBackPressedDispatcher.onBackPressed()
            12 -> {
                // Same steps as the playlet search button: read the keyword, hide the hint
                // layout, refresh from page one and close the keyboard.
                val activity = target as HongguoSearchActivity
                activity.page = 1
                activity.keyword = activity.binding.textInputEditText.text.toString().trim { it <= ' ' }
                activity.binding.layout.visibility = View.INVISIBLE
                activity.binding.srl.autoRefresh()
                hideKeyboard(activity)
            }
            13 -> {
                val activity = target as HongguoPlayerActivity
                TransitionManager.beginDelayedTransition(
                    activity.binding.bottomSheet,
                    AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER)
                )
                // Toggles between a two-line, end-ellipsized summary and the full text.
                if (activity.isKeepScreen) {
                    activity.binding.content.maxLines = 2
                    activity.binding.content.ellipsize = TextUtils.TruncateAt.END
                    activity.isKeepScreen = false
                } else {
                    activity.binding.content.maxLines = Int.MAX_VALUE
                    activity.binding.content.ellipsize = null
                    activity.isKeepScreen = true
                }
            }
            14 -> (target as HemaHistoryActivity).onBackPressedDispatcher.onBackPressed()
            15 -> {
                val activity = target as HemaSearchActivity
                activity.page = 1
                activity.keyword = activity.binding.textInputEditText.text.toString().trim { it <= ' ' }
                activity.binding.layout.visibility = View.INVISIBLE
                activity.binding.srl.autoRefresh()
                hideKeyboard(activity)
            }
            else -> {
                // 18: the playlet player's top-bar back.
                target as VideoFeedController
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
            }
        }
    }

    private fun hideKeyboard(activity: Activity) {
        try {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
