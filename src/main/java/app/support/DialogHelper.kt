package app.support

import android.content.Context
import android.text.Html
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.telrelin.toolbox.R
import dialog.AlertDialogBuilder

/** The shared dialogs: message dialogs with a DialogCallback, the loading dialog, a colour picker. */
object DialogHelper {

/**
 * Mostra um diálogo com o texto fornecido.
 *
 * @param title opcional
 * @param text  opcional
 * @param positiveButton opcional
 * @param negativeButton opcional
 * @param callback callback opcional
 */
@JvmStatic
fun showDialog(
    context: Context, title: String?, text: String?,
    positiveButton: String?, negativeButton: String?, callback: DialogCallback?
) {
    // Same as showDialogFull, but with no neutral button.
    showDialogFull(
        context, title, text,
        positiveButton, negativeButton, null, callback
    )
}

/**
 * Mostra um diálogo com o texto fornecido.
 *
 *
 * O texto será tratado como HTML.
 *
 * @param title opcional
 * @param text opcional
 * @param positiveButton opcional
 * @param negativeButton opcional
 * @param neutralButton opcional
 * @param callback callback opcional
 */
@JvmStatic
@Suppress("DEPRECATION")
fun showDialogFull(
    context: Context, title: String?, text: String?,
    positiveButton: String?, negativeButton: String?, neutralButton: String?,
    callback: DialogCallback?
) {
    val builder = AlertDialogBuilder(context, R.style.ThemeOverlay_Material3_MaterialAlertDialog)
    // Null or empty strings are skipped, so the matching title, message or button is left out.
    if (!TextUtils.isEmpty(title)) builder.setTitle(title)
    // The message is parsed as HTML in compact mode.
    if (!TextUtils.isEmpty(text)) builder.setMessage(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT))
    // The click listeners are null here because DialogButtonsListener attaches the real handlers
    // when the dialog shows.
    if (!TextUtils.isEmpty(positiveButton)) builder.setPositiveButton(positiveButton, null)
    if (!TextUtils.isEmpty(negativeButton)) builder.setNegativeButton(negativeButton, null)
    if (!TextUtils.isEmpty(neutralButton)) builder.setNeutralButton(neutralButton, null)
    val alertDialog: AlertDialog = builder.create()
    alertDialog.setOnShowListener(DialogButtonsListener(alertDialog, callback))
    alertDialog.show()
    // The width is set after show(), once the dialog window is up.
    DialogHelper2.CommonUtils.setDialogWidth(context, alertDialog, 0.95f)
}

/**
 * Mostra um diálogo simples com um botão "我知道了".
 *
 * @param text  opcional
 * @param callback callback opcional
 */
@JvmStatic
fun showAcknowledgeDialog(context: Context, title: String?, text: String?, callback: DialogCallback?) {
    // The acknowledge text becomes the positive button, so the callback gets a positive click.
    showDialogFull(
        context, title, text, "我知道了",
        null, null, callback
    )
}

/** Same as showDialog. */
@JvmStatic
fun show(
    context: Context, title: String?, text: String?,
    positiveButton: String?, negativeButton: String?, callback: DialogCallback?
) = showDialog(context, title, text, positiveButton, negativeButton, callback)

/** The loading dialog now shown (kept by DialogHelper2). */
@JvmStatic
var loadingDialog: AlertDialog?
    get() = DialogHelper2.loadingDialog
    set(value) {
        DialogHelper2.loadingDialog = value
    }

/** DialogHelper2's helpers under the name some callers use. */
val CommonUtils: DialogHelper2.CommonUtils
    get() = DialogHelper2.CommonUtils

/** Picks a colour, starting from [color]; [onColor] gets the chosen one. */
@JvmStatic
fun showColorPickerDialog(activity: FragmentActivity, color: Int, onColor: (Int) -> Unit) {
    val dialog = ColorPickerDialog.newBuilder().setColor(color).create()
    dialog.setColorPickerDialogListener(object : ColorPickerDialogListener {
        override fun onColorSelected(dialogId: Int, color: Int) = onColor(color)

        override fun onDialogDismissed(dialogId: Int) {}
    })
    dialog.show(activity.supportFragmentManager, "color-picker")
}

/** A DialogCallback that only handles the positive button. */
fun interface DialogListener : DialogCallback {
    fun onConfirm(dialog: AlertDialog)

    override fun onPositiveClick(dialog: AlertDialog) {
        dialog.dismiss()
        onConfirm(dialog)
    }
}
}
