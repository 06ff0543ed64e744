package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.Composable
import com.telrelin.toolbox.compose.ConfirmDialog

/**
 * The app's two-button confirm dialog under the name the shrinker gave it (MainActivity's
 * permission and exit dialogs call `R0_2.j(title, text, ok, cancel, onOk, onCancel)`).
 */
object R0_2 {
    @Composable
    fun j(title: String, text: String, confirmText: String, cancelText: String, onConfirm: () -> Unit, onCancel: () -> Unit) =
        ConfirmDialog(title, text, confirmText, cancelText, onConfirm, onCancel)
}
