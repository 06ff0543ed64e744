/*
 * Builds and shows Material alert dialogs whose title, HTML message and up to three buttons are
 * each optional, leaving out any part whose string is null or empty. The showDialog and
 * showTextDialog overloads all pass into showDialogWithNeutral, with null for absent buttons.
 * Buttons are created without click listeners and are only wired by bindButtonListeners once the
 * dialog's show listener fires. From then on the notify methods forward clicks to the
 * OnDialogListener. The wired listeners replace AlertDialog's own button handling, so a click does
 * not close the dialog unless the listener dismisses it.
 */
package com.telrelin.toolbox.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public abstract class TextDialogUtil {

    /**
     * Only the positive callback must be implemented. Negative and neutral clicks do nothing by
     * default, but their buttons are still rebound, so those clicks leave the dialog open too.
     */
    public interface OnDialogListener {
        void onPositiveClick(AlertDialog dialog);

        default void onNegativeClick(AlertDialog dialog) {
        }

        default void onNeutralClick(AlertDialog dialog) {
        }
    }

    /**
     * Runs from the show listener, after the dialog's buttons exist. getButton yields null for a
     * button that was given no text, and such buttons are skipped.
     */
    public static void bindButtonListeners(final AlertDialog dialog, final OnDialogListener listener, DialogInterface dialogInterface) {
        Button acceptButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (acceptButton != null) {
            acceptButton.setOnClickListener(v -> notifyPositive(listener, dialog, v));
        }

        Button cancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(v -> notifyNegative(listener, dialog, v));
        }

        Button neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        if (neutralButton != null) {
            neutralButton.setOnClickListener(v -> notifyNeutral(listener, dialog, v));
        }
    }

    /**
     * Forwards to the listener only when one was supplied. The clicked view v is not passed on.
     */
    public static void notifyPositive(OnDialogListener listener, AlertDialog dialog, View v) {
        if (listener != null) {
            listener.onPositiveClick(dialog);
        }
    }

    public static void notifyNegative(OnDialogListener listener, AlertDialog dialog, View v) {
        if (listener != null) {
            listener.onNegativeClick(dialog);
        }
    }

    public static void notifyNeutral(OnDialogListener listener, AlertDialog dialog, View v) {
        if (listener != null) {
            listener.onNeutralClick(dialog);
        }
    }

    /**
     * Two-button form: passing null for the neutral text leaves that button out.
     */
    public static void showDialog(Context context, String title, String msg, String posStr, String negStr, OnDialogListener listener) {
        showDialogWithNeutral(context, title, msg, posStr, negStr, null, listener);
    }

    /**
     * Single-button form: negative and neutral are null, so at most the positive button appears,
     * and only when posStr is non-empty.
     */
    public static void showDialog(Context context, String title, String msg, String posStr, OnDialogListener listener) {
        showDialogWithNeutral(context, title, msg, posStr, null, null, listener);
    }

    /** Same as showDialog. */
    public static void showTextDialog(Context context, String title, String msg, String posStr, String negStr, OnDialogListener listener) {
        showDialog(context, title, msg, posStr, negStr, listener);
    }

    /** Same as showDialogWithNeutral. */
    public static void showTextDialog(Context context, String title, String msg, String posStr, String negStr, String neutralStr, OnDialogListener listener) {
        showDialogWithNeutral(context, title, msg, posStr, negStr, neutralStr, listener);
    }

    public static void showDialogWithNeutral(Context context, String title, String msg, String posStr, String negStr, String neutralStr, OnDialogListener listener) {
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        if (!TextUtils.isEmpty(msg)) {
            // 使用 HtmlCompat 解析字符串
            // FROM_HTML_MODE_COMPACT 是适合在 UI 上显示的一种解析模式，它能处理常见的换行、段落等
            CharSequence parsedMsg = HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_COMPACT);
            builder.setMessage(parsedMsg);
        }

        // 1. 先设置按钮文字，Listener 传 null，点击事件在弹窗显示后再绑定
        if (!TextUtils.isEmpty(posStr)) builder.setPositiveButton(posStr, null);
        if (!TextUtils.isEmpty(negStr)) builder.setNegativeButton(negStr, null);
        if (!TextUtils.isEmpty(neutralStr)) builder.setNeutralButton(neutralStr, null);

        // create() is used instead of the builder's show() so the show listener can be attached
        // before the dialog appears.
        final AlertDialog dialog = builder.create();

        // 2. 设置 OnShowListener，在弹窗 show 之后立即执行
        dialog.setOnShowListener(dialogInterface -> {
            bindButtonListeners(dialog, listener, dialogInterface);
        });

        dialog.show();

        Utils.setDialogWidthRatio(context, dialog, 0.95f);

    }


}
