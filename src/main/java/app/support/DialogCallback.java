package app.support;

import androidx.appcompat.app.AlertDialog;

/** The buttons of a dialog from DialogHelper; a button a callback does not handle closes the dialog. */
public interface DialogCallback {
    default void onPositiveClick(AlertDialog dialog) {
        dialog.dismiss();
    }

    default void onNegativeClick(AlertDialog dialog) {
        dialog.dismiss();
    }

    default void onNeutralClick(AlertDialog dialog) {
        dialog.dismiss();
    }

    default void onCancel(AlertDialog dialog) {
    }

    /** The positive button, under the name the click dispatcher uses. */
    default void handleDialog(AlertDialog dialog) {
        onPositiveClick(dialog);
    }

    /** The neutral button, under the name the click dispatcher uses. */
    default void onDialogResult(AlertDialog dialog) {
        onNeutralClick(dialog);
    }
}
