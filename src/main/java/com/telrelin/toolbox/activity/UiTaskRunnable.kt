/*
 * Performs one task when run. target and payload are untyped, and each kind casts them to the
 * types it expects, so the creator must pair them correctly or run() throws ClassCastException.
 * The tasks fill the sign-in panel, show toasts, render highlighted source in a WebView, set a
 * Compose state, forward results or errors to player and feed callbacks, and release a surface.
 * Kinds with no branch, such as 8 or 13, do nothing.
 */
package com.telrelin.toolbox.activity

import android.content.Context
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.text.TextUtils
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Surface
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.MutableState
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import app.feed.VideoFeedController
import kotlin.jvm.internal.Ref
import app.player.VideoPagerController
import app.player2.VideoPlayerController

// Runs one of several small UI or callback tasks, selected by [kind].
class UiTaskRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {

    // Shows the nickname-changed toast and dismisses the dialog.
    constructor(activity: UserActivity?, dialog: AlertDialog?) :
        this(2, dialog, activity)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0: target is the sign-in status task whose fields are copied here, and
                // payload is the activity.
                val task = target as UserActivity.SignInStatusTask
                val signedIn = task.todaySigned
                val streakDays = task.consecutiveDays
                val totalDays = task.totalSignIns
                val roundDay = task.currentWeekDay
                val activity = payload as UserActivity
                // Views are found by resource name at run time, so each one is optional; any view
                // that is not found is left untouched.
                val streakView = activity.findViewById<View>(
                    activity.resources.getIdentifier("tv_streak_days", "id", activity.packageName)
                )
                if (streakView != null) {
                    (streakView as TextView).text = streakDays.toString()
                }
                val statusView = activity.findViewById<View>(
                    activity.resources.getIdentifier("tv_signin_status", "id", activity.packageName)
                )
                if (statusView != null) {
                    (statusView as TextView).text = if (signedIn) "今日已签到" else "今日尚未签到"
                }
                val totalView = activity.findViewById<View>(
                    activity.resources.getIdentifier("tv_signin_total", "id", activity.packageName)
                )
                if (totalView != null) {
                    (totalView as TextView).text = "累计" + totalDays + "天·普通签到奖励"
                }
                val progressView = activity.findViewById<View>(
                    activity.resources.getIdentifier("tv_round_progress", "id", activity.packageName)
                )
                if (progressView != null) {
                    (progressView as TextView).text = "本轮第" + roundDay + "/7天"
                }
                // Highlight the days of the current round that are already done
                for (i in 1 until 8) {
                    val dayView = activity.findViewById<View>(
                        activity.resources.getIdentifier(
                            "day_$i",
                            "id",
                            activity.packageName
                        )
                    )
                    if (dayView != null) {
                        val dayText = dayView as TextView
                        if (i <= roundDay) {
                            val parent = dayText.parent
                            (parent as MaterialCardView).setCardBackgroundColor(Color.parseColor("#5B6BA8"))
                            dayText.setTextColor(-1)
                        }
                    }
                }
                val buttonView = activity.findViewById<View>(
                    activity.resources.getIdentifier("btn_signin", "id", activity.packageName)
                )
                // When not signed in, the button reads as sign-in and is enabled; when signed in,
                // it is disabled and grey.
                if (buttonView != null) {
                    val button = buttonView as MaterialButton
                    if (!signedIn) {
                        button.text = "签到"
                        button.isEnabled = true
                    } else {
                        button.text = "已签到"
                        button.isEnabled = false
                        button.setBackgroundColor(Color.parseColor("#9E9E9E"))
                    }
                }
            }
            1 -> {
                // Kind 1: the message is read from a Kotlin Ref holder when the task runs, so the
                // latest value set by the creator is shown; null shows nothing.
                val error = (target as Ref.ObjectRef<*>).element as String?
                if (error != null) {
                    Toast.makeText(payload as Context, error, Toast.LENGTH_LONG).show()
                }
            }
            2 -> {
                // Kind 2: the toast needs the activity, but the dialog is dismissed even when the
                // activity is null.
                val activity = payload as UserActivity?
                if (activity != null) {
                    Toast.makeText(activity, "昵称修改成功", Toast.LENGTH_SHORT).show()
                }
                (target as AlertDialog?)?.dismiss()
            }
            3 -> {
                val activity = target as WebCodeActivity
                val code = payload as String
                // Kind 3: animates the root's layout changes together as the loading layout is
                // hidden and the code view is filled.
                TransitionManager.beginDelayedTransition(
                    activity.getBinding().root,
                    AutoTransition().setOrdering(TransitionSet.ORDERING_TOGETHER)
                )
                activity.getBinding().loadLayout.visibility = View.INVISIBLE
                // The asset base URL lets the page load the highlight.js script, its line-number
                // plugin and the stylesheet from the app's assets.
                activity.getBinding().codeView.loadDataWithBaseURL(
                    "file:///android_asset/",
                    buildString {
                        append("<html><head><meta name=\"viewport\" content=")
                        append("\"width=device-width, initial-scale=0.5, user-scalable=yes\">")
                        append("<link rel=\"stylesheet\" href=")
                        append(
                            "\"file:///android_asset/highlight/github-dark.min.css\">" +
                                "<script src=" +
                                "\"file:///android_asset/highlight/highlight.min.js\"></script>" +
                                "<script src=" +
                                "\"file:///android_asset/highlight/" +
                                "highlightjs-line-numbers.min.js\"></script>" +
                                "<script>  hljs.highlightAll();" +
                                "  hljs.initLineNumbersOnLoad();</script>" +
                                "<style>  body { margin: 0; padding: 12px; " +
                                "font-size: 13px; background-color: #0d1117; " +
                                "color: #c9d1d9; }  pre { margin: 0; }  " +
                                "table.hljs-ln { border-collapse: collapse; " +
                                "width: 100%; }  td.hljs-ln-numbers { -webkit-" +
                                "user-select: none; user-select: none; " +
                                "text-align: right; color: #484f58; " +
                                "padding-right: 12px; " +
                                "border-right: 1px solid #30363d; " +
                                "vertical-align: top; width: 30px; }  " +
                                "td.hljs-ln-code { padding-left: 12px; " +
                                "vertical-align: top; }</style>"
                        )
                        // The language-xml class makes highlight.js treat the text as XML instead
                        // of guessing the language.
                        append("</head><body><pre><code class=\"language-xml\">")
                        // Escapes <, >, & and quotes so the source shows as text rather than being
                        // parsed as HTML; for example, <a> becomes &lt;a&gt;.
                        append(TextUtils.htmlEncode(code))
                        append("</code></pre></body></html>")
                    },
                    "text/html",
                    "UTF-8",
                    null
                )
            }
            // Kind 4: target is the new value and payload is the Compose state.
            4 -> {
                (payload as MutableState<Any?>).value = target
            }
            // Kinds 5 and 6 pass payload to the function held in target.
            5 -> (target as (String) -> Any?).invoke(payload as String)
            6 -> (target as (Any?) -> Unit).invoke(payload)
            // Kind 7: a non-empty URL goes to the callback as the first argument; a null or empty
            // URL sends null plus a fixed error text as the second argument.
            7 -> {
                val url = target as String?
                val callback = payload as (String?, String?) -> Any?
                if (url != null && url.isNotEmpty()) {
                    callback.invoke(url, null)
                } else {
                    callback.invoke(null, "获取播放链接失败")
                }
            }
            // Kinds 11, 12, 14 and 15 deliver a result or an error to a player or feed callback;
            // kind 12 prefixes the exception message.
            11 -> (target as VideoPagerController.LoadCallback).onSuccess(payload as String)
            12 -> (target as VideoPlayerController.ResultListener).onFailure(
                "解析视频地址异常：" + (payload as Exception).message
            )
            // Falls back to the exception's string form when its message is null, so onError never
            // receives null.
            14 -> (target as VideoFeedController.LoadCallback).onError((payload as Exception).let { it.message ?: it.toString() })
            15 -> (target as VideoFeedController.LoadCallback).onError(payload as String)
            // Kind 18: releases the Surface first, then the SurfaceTexture.
            18 -> {
                (target as Surface).release()
                (payload as SurfaceTexture).release()
            }
        }
    }
}
