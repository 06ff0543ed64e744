/*
 * Click listener for UserActivity. type 0 opens an image picker, type 1 opens a phone edit dialog,
 * and any other type starts a background SignInTask. The dialog's buttons get their own listeners
 * after it is shown.
 */
package com.telrelin.toolbox.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.telrelin.toolbox.R;

/**
 * 用户页面点击监听器：处理选择图片、修改手机号等操作
 */
public final class UserActivityClickListener implements View.OnClickListener {

    /**
     * Selects the action. Only 0 and 1 are special; all other values run the sign-in branch.
     */
    public final int type;
    public final UserActivity activity;

    public UserActivityClickListener(UserActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UserActivity activity = this.activity;
        switch (type) {
            case 0: {
                int noResult = UserActivity.NO_RESULT;
                // 打开相册选择图片
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                // Request code 1001 identifies this pick when the result returns to the activity.
                activity.startActivityForResult(intent, 1001);
                break;
            }
            case 1: {
                int noResult = UserActivity.NO_RESULT;
                // 点击手机号编辑按钮：弹出手机号输入对话框
                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_edit_phone, null);
                View etPhoneView = dialogView.findViewById(R.id.et_phone);
                // The watcher is attached only if the inflated layout contains et_phone.
                if (etPhoneView != null) {
                    ((EditText) etPhoneView).addTextChangedListener(new PhoneInputWatcher(dialogView, activity));
                }
                com.google.android.material.dialog.MaterialAlertDialogBuilder alertBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity, 0);
                alertBuilder.setTitle("修改手机号");
                alertBuilder.setView(dialogView);
                // Passing null listeners here lets the buttons be wired after show(). Listeners
                // set directly on the buttons do not dismiss the dialog on their own.
                alertBuilder.setPositiveButton("确定", null);
                alertBuilder.setNegativeButton("取消", null);
                AlertDialog phoneDialog = alertBuilder.create();
                phoneDialog.show();
                // getButton returns a button only after show(). -1 is the positive button and -2
                // the negative one.
                View positiveButton = phoneDialog.getButton(-1);
                if (positiveButton != null) {
                    // The activity is passed twice, once in each of two argument positions.
                    positiveButton.setOnClickListener(new PhoneBindClickListener(dialogView, activity, phoneDialog, activity));
                }
                View negativeButton = phoneDialog.getButton(-2);
                if (negativeButton != null) {
                    // The cancel button gets an ActionClickListener with tag 10 and the dialog.
                    negativeButton.setOnClickListener(new ActionClickListener(10, phoneDialog));
                }
                break;
            }
            default: {
                int noResult = UserActivity.NO_RESULT;
                // 禁用按钮后在后台线程执行任务
                view.setEnabled(false);
                // SignInTask is an inner class, so it is created through this activity and runs
                // off the main thread.
                new Thread(activity.new SignInTask()).start();
                break;
            }
        }
    }
}
