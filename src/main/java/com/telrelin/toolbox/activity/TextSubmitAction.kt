package com.telrelin.toolbox.activity

import android.content.Context
import androidx.compose.runtime.MutableState
import app.support.AuthClient
import app.support.TaskRunnable
import com.telrelin.toolbox.activity.BackgroundRequestTask

class TextSubmitAction(
    val paletteTextState: MutableState<String>,
    val textImageManager: AuthClient,
    val context: Context,
    val paletteTypeState: MutableState<String>,
    val actionType: Int
) : (String) -> Unit {

    /**
     * Clears the input first, then sends the request on a new thread. actionType 0 uses
     * BackgroundRequestTask, and any other value uses TaskRunnable.
     */
    override fun invoke(value: String) {
        when (actionType) {
            0 -> {
                paletteTextState.value = ""
                Thread(BackgroundRequestTask(textImageManager, value, context, paletteTypeState, 0)).start()
            }
            else -> {
                paletteTextState.value = ""
                Thread(TaskRunnable(textImageManager, value, context, paletteTypeState)).start()
            }
        }
    }
}
