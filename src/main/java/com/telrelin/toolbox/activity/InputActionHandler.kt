/*
 * A one-argument callback that validates its input, marks loading state and then starts background
 * work on a new thread. The mode comes from which constructor overload was used: 0 takes a Uri, 1
 * a type string, 2 a phone number. Mode 0 gives both state holders to BackgroundTask, while modes
 * 1 and 2 give only resultState to BackgroundRequestTask.
 */
package com.telrelin.toolbox.activity

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.background2.BackgroundTask
import app.support.AuthClient
import com.telrelin.toolbox.activity.BackgroundRequestTask

class InputActionHandler private constructor(val mode: Int, val loadingState: MutableState<Any?>, val scope: AuthClient, val context: Context, val resultState: MutableState<Any?>) : (Any?) -> Any {

    /**
     * The three secondary constructors differ only in parameter order, and that order alone sets
     * the mode: (state, Context, AuthClient, state) gives mode 0.
     */
    constructor(loadingState: MutableState<Any?>, context: Context, scope: AuthClient, resultState: MutableState<Any?>) : this(0, loadingState, scope, context, resultState)

    /**
     * (state, AuthClient, Context, state) gives mode 1.
     */
    constructor(loadingState: MutableState<Any?>, scope: AuthClient, context: Context, resultState: MutableState<Any?>) : this(1, loadingState, scope, context, resultState)

    /**
     * (Context, state, AuthClient, state) gives mode 2.
     */
    constructor(context: Context, loadingState: MutableState<Any?>, scope: AuthClient, resultState: MutableState<Any?>) : this(2, loadingState, scope, context, resultState)

    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                val uri = value as Uri?
                if (uri != null) {
                    loadingState.value = true
                    Thread(BackgroundTask(context, uri, scope, resultState, loadingState, 2)).start()
                }
            }
            1 -> {
                // Unlike mode 0, a null or non-String value throws here instead of being skipped.
                val type = value as String
                loadingState.value = ""
                Thread(BackgroundRequestTask(scope, type, context, resultState, 1)).start()
            }
            else -> {
                val phone = value as String
                // The whole string must be exactly 11 digits: "12345678901" passes, while a
                // 10-digit value or one with a space only shows the toast.
                if (!phone.matches("^\\d{11}$".toRegex())) {
                    Toast.makeText(context, "请输入 11 位手机号", Toast.LENGTH_SHORT).show()
                } else {
                    loadingState.value = ""
                    Thread(BackgroundRequestTask(scope, phone, context, resultState, 4)).start()
                }
            }
        }

        // Returns Unit in every mode, whatever work was started.
        return Unit
    }
}
