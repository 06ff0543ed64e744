/*
 * Starts a game search when the keyboard's search action fires. The typed text is stored as the
 * activity's query, and an empty query only shows a toast. Otherwise the refresh on srl is
 * started, the keyboard is hidden, and the input layout is hidden with a transition.
 */
package com.telrelin.toolbox.activity

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

class SearchEditorActionListener(private val activity: GameSearchActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // Returning true marks the search action as handled, even for an empty query; other
        // actions return false so default handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.query =
                activity.binding.textInputEditText.text.toString()
            // The text is not trimmed, so a query of only spaces still searches.
            if (activity.query!!.isEmpty()) {
                Toast.makeText(activity.context, "请输入搜索内容", Toast.LENGTH_SHORT).show()
            } else {
                //刷新视图
                activity.binding.srl.autoRefresh()
                //隐藏键盘
                activity.context.apply {
                    // If no view has focus, the !! throws and is only printed, so the keyboard
                    // stays up but the search still proceeds.
                    try {
                        val inputManager =
                            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputManager.hideSoftInputFromWindow(
                            (this as Activity).currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                //隐藏输入框
                TransitionManager.beginDelayedTransition(
                    activity.binding.root, AutoTransition()
                )
                activity.binding.layout.visibility = View.INVISIBLE
            }
            return true
        }
        return false
    }
}
