/*
 * Bottom-sheet and dialog composables. BottomSheet wraps ModalBottomSheet, and the notice,
 * password and update sheets build on it, each laying out a centred title and optional scrolling
 * text via SheetText, then its buttons. One cancelable flag governs all three ways a sheet can
 * close: swipe, back press and outside tap. The two AlertDialog-based dialogs stand apart and
 * close only through their callbacks. @file:JvmName gives Java callers the static class name
 * DialogComponents.
 */
@file:JvmName("DialogComponents")
@file:OptIn(ExperimentalMaterial3Api::class)

package com.telrelin.toolbox.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 弹窗组件：底部弹窗、确认弹窗、任务密码弹窗、三按钮更新弹窗与下载进度弹窗。

/**
 * A bottom sheet. [cancelable] false keeps it open on back press, outside taps and swipes.
 */
@Composable
fun BottomSheet(
    onDismiss: () -> Unit,
    cancelable: Boolean = true,
    showDragHandle: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    // skipPartiallyExpanded opens the sheet straight at full height. confirmValueChange vetoes any
    // move to Hidden while not cancelable, which is what blocks swipe-down dismissal.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { cancelable || it != SheetValue.Hidden },
    )
    // onDismissRequest forwards only when cancelable, so a non-cancelable sheet never reports a
    // dismissal, even if the platform still sends one.
    ModalBottomSheet(
        onDismissRequest = { if (cancelable) onDismiss() },
        sheetState = sheetState,
        dragHandle = if (showDragHandle) ({ SheetDragHandle() }) else null,
        properties = ModalBottomSheetProperties(cancelable, cancelable),
    ) {
        // Callers' content runs inside this Column, so their items get 12 dp spacing and the side
        // and bottom padding without adding it themselves.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = content,
        )
    }
}

/**
 * Only vertical space above the content; no visible bar is drawn.
 */
@Composable
private fun SheetDragHandle() {
    Spacer(Modifier.height(16.dp))
}

/** A title line of a sheet or section, [textSize] in sp. */
@Composable
fun SectionLabel(text: String, textSize: Int, modifier: Modifier) {
    // textSize is taken as a whole number of sp, e.g. 16 gives 16.sp.
    Text(
        text = text,
        modifier = modifier,
        fontSize = textSize.sp,
        fontWeight = FontWeight.SemiBold,
        color = MaterialTheme.colorScheme.onSurface,
    )
}

/** A full-width filled button of a sheet. */
@Composable
fun TextActionButton(text: String, onClick: () -> Unit, modifier: Modifier) {
    // fillMaxWidth and the 48 dp height are appended after the caller's modifier, so a caller
    // cannot narrow the button through it.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(48.dp),
        shape = RoundedCornerShape(24.dp),
    ) {
        Text(text)
    }
}

/** A full-width outlined button of a sheet. */
@Composable
fun OutlinedActionButton(text: String, onClick: () -> Unit, modifier: Modifier) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(48.dp),
        shape = RoundedCornerShape(24.dp),
    ) {
        Text(text)
    }
}

/**
 * Shared header of the sheets: a bold centred title, then the body text.
 */
@Composable
private fun SheetText(title: String, content: String) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.titleLarge,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        color = MaterialTheme.colorScheme.onSurface,
    )
    // Empty content draws nothing, so a title-only sheet has no blank gap. Text taller than 320 dp
    // scrolls inside its own area.
    if (content.isNotEmpty()) {
        Text(
            text = content,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 320.dp)
                .verticalScroll(rememberScrollState()),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * The home notice: title, text and two buttons. A null button text hides that button.
 */
@Composable
fun ConfirmBottomSheet(
    title: String,
    content: String,
    positiveText: String?,
    negativeText: String?,
    onDismiss: () -> Unit,
    onPositive: () -> Unit,
    onNegative: () -> Unit,
) {
    // onDismiss runs on swipe, back press or outside tap, since the sheet is cancelable by default
    // here.
    BottomSheet(onDismiss) {
        SheetText(title, content)
        // Both buttons take weight 1, so they share the row equally; when one is hidden the other
        // fills it.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // An empty string hides a button just as null does.
            if (!negativeText.isNullOrEmpty()) {
                OutlinedButton(onClick = onNegative, modifier = Modifier.weight(1f).height(48.dp)) {
                    Text(negativeText)
                }
            }
            if (!positiveText.isNullOrEmpty()) {
                Button(onClick = onPositive, modifier = Modifier.weight(1f).height(48.dp)) {
                    Text(positiveText)
                }
            }
        }
    }
}

/**
 * The task popup: it cannot be dismissed. Two link buttons and a password field whose
 * confirm button hands the typed text to [onConfirm], which decides whether the sheet closes.
 */
@Composable
fun PasswordInputSheet(
    title: String,
    content: String,
    buttonOne: String?,
    buttonTwo: String?,
    confirmText: String?,
    onButtonOne: () -> Unit,
    onButtonTwo: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // The typed password lives only while the sheet is composed; removing and re-showing the sheet
    // starts from an empty field.
    var password by remember { mutableStateOf("") }
    // With a no-op onDismiss and cancelable false, the sheet can only go away when the caller
    // stops composing it, typically from onConfirm.
    BottomSheet(onDismiss = {}, cancelable = false) {
        SheetText(title, content)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            if (!buttonOne.isNullOrEmpty()) {
                FilledTonalButton(onClick = onButtonOne, modifier = Modifier.weight(1f)) {
                    Text(buttonOne)
                }
            }
            if (!buttonTwo.isNullOrEmpty()) {
                FilledTonalButton(onClick = onButtonTwo, modifier = Modifier.weight(1f)) {
                    Text(buttonTwo)
                }
            }
        }
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            label = { Text("密码") },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        // Null or empty confirmText falls back to 确定. The click lambda reads password at tap time,
        // so onConfirm gets the current text.
        TextActionButton(confirmText?.takeIf { it.isNotEmpty() } ?: "确定", { onConfirm(password) }, Modifier)
    }
}

/**
 * The update prompt: three buttons. With [cancelable] false (forced update) back press and
 * outside taps do nothing.
 */
@Composable
fun ThreeButtonSheet(
    title: String,
    content: String,
    buttonOne: String?,
    buttonTwo: String?,
    buttonThree: String?,
    cancelable: Boolean,
    onButtonOne: () -> Unit,
    onButtonTwo: () -> Unit,
    onButtonThree: () -> Unit,
    onDismiss: () -> Unit,
) {
    // cancelable false vetoes swipes too, not only back press and outside taps, because
    // BottomSheet blocks the Hidden state.
    BottomSheet(onDismiss, cancelable) {
        SheetText(title, content)
        // The three buttons get falling emphasis: filled, outlined, then a plain text button, each
        // shown only when its text is non-empty.
        if (!buttonOne.isNullOrEmpty()) {
            TextActionButton(buttonOne, onButtonOne, Modifier)
        }
        if (!buttonTwo.isNullOrEmpty()) {
            OutlinedActionButton(buttonTwo, onButtonTwo, Modifier)
        }
        if (!buttonThree.isNullOrEmpty()) {
            TextButton(onClick = onButtonThree, modifier = Modifier.fillMaxWidth()) {
                Text(buttonThree)
            }
        }
    }
}

/**
 * Download progress, [progress] in percent (0..100). Back press or an outside tap calls
 * [onDismiss].
 */
@Composable
fun CancelableDialog(progress: Float, onDismiss: () -> Unit) {
    // Percent becomes a 0..1 fraction and is clamped. For example, 42.5 gives 0.425, 150 gives 1
    // and -3 gives 0.
    val fraction = (progress / 100f).coerceIn(0f, 1f)
    // The 后台下载 button calls onDismiss too, so it behaves exactly like a back press; the dialog
    // itself does not stop anything.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text("后台下载") }
        },
        title = { Text("正在下载") },
        text = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                LinearProgressIndicator(progress = { fraction }, modifier = Modifier.fillMaxWidth())
                Spacer(Modifier.height(8.dp))
                // Shows the clamped value: 42.5 becomes "42.5%" and 150 becomes "100.0%".
                // String.format uses the default locale, so the decimal separator can be a comma.
                Text(String.format("%.1f%%", fraction * 100f), style = MaterialTheme.typography.bodySmall)
            }
        },
    )
}

/**
 * A confirm dialog: title, text and two buttons; back press or an outside tap counts as
 * [onCancel].
 */
@Composable
fun ConfirmDialog(
    title: String,
    text: String,
    confirmText: String,
    cancelText: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // Neither button closes the dialog itself; the caller must stop composing it from onConfirm or
    // onCancel.
    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text(title) },
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(cancelText) } },
    )
}
