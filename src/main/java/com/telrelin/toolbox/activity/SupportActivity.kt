/*
 * Lets a user log in to a Zepp account and start a step-count job through ZeppClient, and shows
 * whether a saved user id and token exist. initContent loads those two values from the config
 * preferences and updates the info text and submit button through refreshState. It also wires the
 * two input fields and both buttons to shared listener classes. LoginCallback saves a new id and
 * token and passes the result to the UI thread. SubmitCallback parses the step count, runs
 * LoginRunnable on a new thread and posts any error back to the UI thread. A help menu item
 * explains the steps in a dialog.
 */
package com.telrelin.toolbox.activity

import com.telrelin.toolbox.activity.CallbackDispatcher
import com.telrelin.toolbox.activity.ButtonClickListener
import com.telrelin.toolbox.activity.LoginTextWatcher

import android.content.Context
import android.content.SharedPreferences
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivitySupportBinding
import app.support.DialogCallback
import app.support.DialogHelper
import support.LoginRunnable
import app.support.ZeppClient
import app.dispatch4.DispatchTask
import com.telrelin.toolbox.activity.TaskRunnable

class SupportActivity : BaseActivity<ActivitySupportBinding>() {

    var client: ZeppClient? = null
    var prefs: SharedPreferences? = null
    /**
     * Holds an empty string when nothing is stored, and refreshState treats that as logged out.
     */
    var token: String? = null
    var userId: String? = null

    override fun initContent() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.linear, CallbackDispatcher(21, this))
        binding.toolbar.title = "步数修改"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ButtonClickListener(1, this))
        client = ZeppClient()
        prefs = getSharedPreferences("config", Context.MODE_PRIVATE)
        userId = prefs!!.getString("support_id", "")
        token = prefs!!.getString("support_token", "")
        // Must run after userId and token are read, because it decides the text and button state
        // from them.
        refreshState()
        // One watcher instance is shared by both input fields.
        val textWatcher = LoginTextWatcher(this)
        binding.textInputEditText1.addTextChangedListener(textWatcher)
        binding.textInputEditText2.addTextChangedListener(textWatcher)
        binding.login.setOnClickListener(CommonClickListener(1, this))
        binding.button.setOnClickListener(GenerateClickListener(this, 29))
    }

    inner class LoginCallback {
        val owner: SupportActivity get() = this@SupportActivity
        /**
         * The first argument is stored as the token and the second as the user id. The preferences
         * are written with apply before the success runnable is posted to the UI thread.
         */
        fun onLoginSuccess(str: String, str2: String) {
            prefs!!.edit().putString("support_id", str2).putString("support_token", str).apply()
            runOnUiThread(SupportLoginSuccess(this, str2, str, 6))
        }

        fun onError(e: Exception) {
            runOnUiThread(DispatchTask(28, this, e))
        }
    }

    fun refreshState() {
        // Both values must be non-null and non-empty, otherwise the submit button stays disabled.
        val loggedIn = !userId.isNullOrEmpty() && !token.isNullOrEmpty()
        binding.info.text = if (loggedIn) "已有UserId以及Token，可以不用重复登录，直接修改步数即可\n\nUserId：$userId\nToken：$token" else "请先登录获取UserId以及Token"
        binding.button.isEnabled = loggedIn
    }

    inner class SubmitCallback(val stepCount: String) : ZeppClient.FailureCallback {
        /**
         * Of the three strings, only str is forwarded, as LoginRunnable's fourth argument. client
         * and token must be non-null here, since a failing !! is not caught by the
         * NumberFormatException handler.
         */
        fun onLoginSuccess(str: String, str2: String, str3: String) {
            try {
                val zeppClient = client!!
                val savedToken = token!!
                // Non-numeric input, or a value outside Int range, throws NumberFormatException.
                // That is reported through TaskRunnable and no thread is started.
                val step = stepCount.toInt()
                val notifier = ErrorNotifier()
                // The job runs off the UI thread. Its failures come back through ErrorNotifier,
                // which posts them to the UI thread.
                Thread(LoginRunnable(zeppClient, step, savedToken, str, notifier)).start()
            } catch (e: NumberFormatException) {
                runOnUiThread(TaskRunnable(1, this@SupportActivity, e))
            }
        }

        /**
         * Failures reported by ZeppClient go through the same TaskRunnable case 1 as parse errors.
         */
        override fun onError(e: Exception) {
            runOnUiThread(TaskRunnable(1, this@SupportActivity, e))
        }

        /**
         * As an inner class of an inner class, it can reach the activity to post to its UI thread.
         */
        inner class ErrorNotifier : ZeppClient.FailureNotifier {
            override fun notifyError(e: Exception) {
                runOnUiThread(TaskRunnable(1, this@SupportActivity, e))
            }
        }
    }

    /** The name the login watcher extends. */
    abstract class SimpleTextWatcher : TextWatcherAdapter()

    /**
     * Marks beforeTextChanged and onTextChanged as final and empty, so subclasses only implement
     * afterTextChanged.
     */
    abstract class TextWatcherAdapter : TextWatcher {
        final override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        final override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds the help item with id 0, always shown as an action icon.
        menu.add(0, 0, 0, "帮助").setIcon(R.drawable.ic_question).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only id 0 opens the dialog. Every item, including help, still returns the superclass
        // result.
        if (item.itemId == 0) {
            DialogHelper.showAcknowledgeDialog(
                context,
                "使用帮助",
                "1.从应用商店下载Zepp软件，用邮箱注册新账号并登录<br/><br/>2.点击我的->第三方接入->绑定需要同步的第三方平台<br/><br/>3.填写Zepp的账号、密码及步数，提交即可同步至你绑定的所有平台",
                object : DialogCallback {
                    // Only the positive button dismisses the dialog, and the negative and neutral
                    // callbacks do nothing.
                    override fun onPositiveClick(dialog: AlertDialog) {
                        dialog.dismiss()
                    }

                    override fun onNegativeClick(dialog: AlertDialog) {
                    }

                    override fun onNeutralClick(dialog: AlertDialog) {
                    }
                }
            )
        }
        return super.onOptionsItemSelected(item)
    }
}
