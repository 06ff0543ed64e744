/*
 * Runs one of three button-style actions, chosen by the constructor used, all through a single
 * no-argument invoke. Fields are untyped and reused per mode, so invoke casts each one back to
 * what its constructor stored there. Modes 0 and 1 set a state flag on the calling thread and then
 * hand the work to AppStartupRunnable on a new thread.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import com.telrelin.toolbox.compose.AppStartupRunnable

// Mode 0 sets the flag and starts the background task; mode 1 validates and saves the new password;
// mode 2 hands the collected results to the result callback.
class SetPasswordAction private constructor(
    private val mode: Int,
    private val callback: Any?,
    private val passwordState: Any?,
    private val confirmState: Any?,
    private val busyState: Any?,
    private val action: Any?
) : () -> Unit {

    /**
     * Stores the Context in the action field for mode 0.
     */
    constructor(
        callback: (Any?) -> Unit,
        context: Context,
        passwordState: MutableState<Boolean>,
        confirmState: MutableState<*>,
        busyState: MutableState<*>
    ) : this(0, callback, passwordState, confirmState, busyState, context)

    constructor(
        action: () -> Unit,
        callback: (Any?) -> Unit,
        passwordState: MutableState<String>,
        confirmState: MutableState<String>,
        busyState: MutableState<Boolean>
    ) : this(1, callback, passwordState, confirmState, busyState, action)

    /**
     * Mode 2 stores the list in callback, onResult in passwordState, and the three refs in
     * confirmState, busyState and action.
     */
    constructor(
        onResult: (Triple<Any?, Any?, Any?>, ArrayList<*>) -> Unit,
        first: Ref.ObjectRef<*>,
        second: Ref.ObjectRef<*>,
        third: Ref.ObjectRef<*>,
        list: ArrayList<*>
    ) : this(2, list, onResult, first, second, third)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            0 -> {
                val flagState = passwordState as MutableState<Boolean>
                flagState.value = true
                Thread(
                    AppStartupRunnable(
                        callback as (Any?) -> Unit,
                        action as Context,
                        flagState,
                        confirmState as MutableState<*>,
                        busyState as MutableState<*>
                    )
                ).start()
            }

            1 -> {
                val password = passwordState as MutableState<String>
                val onMessage = callback as (Any?) -> Unit
                val pw = password.value
                // For example, a five-character password sends the length message, while a
                // six-character one moves on to the match check. A failed check only sends a
                // message and starts no thread.
                if (pw.length < 6) {
                    onMessage("新密码至少6位")
                } else if (pw != (confirmState as MutableState<String>).value) {
                    onMessage("两次输入的新密码不一致")
                } else {
                    val busy = busyState as MutableState<Boolean>
                    // Busy is set before the thread starts, so it is already true when the
                    // background work begins.
                    busy.value = true
                    Thread(
                        AppStartupRunnable(
                            password,
                            onMessage,
                            action as () -> Unit,
                            busy,
                            5
                        )
                    ).start()
                }
            }

            else -> {
                // The Triple takes each ref's element as it is at this call, not as it was when
                // the action was built.
                val onResult = passwordState as (Triple<Any?, Any?, Any?>, ArrayList<*>) -> Unit
                onResult(
                    Triple(
                        (confirmState as Ref.ObjectRef<*>).element,
                        (busyState as Ref.ObjectRef<*>).element,
                        (action as Ref.ObjectRef<*>).element
                    ),
                    callback as ArrayList<*>
                )
            }
        }
    }
}
