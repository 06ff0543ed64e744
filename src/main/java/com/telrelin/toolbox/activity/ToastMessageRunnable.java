/*
 * Runnable that shows message as a long Toast on UserActivity.
 */
package com.telrelin.toolbox.activity;

import android.widget.Toast;

// Toast 提示任务：显示用户操作反馈
public final class ToastMessageRunnable implements Runnable {
    /**
     * Both branches of run behave the same, so the type does not change the result.
     */
    public final int type;
    public final UserActivity activity;
    public final String message;

    public ToastMessageRunnable(UserActivity userActivity, String str, int i) {
        this.type = i;
        this.activity = userActivity;
        this.message = str;
    }

    public final void run() {
        String message = this.message;
        UserActivity activity = this.activity;
        switch (type) {
            case 0:
                int i = UserActivity.NO_RESULT;
                // With a null activity the toast is skipped and nothing is shown.
                if (activity != null) {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    break;
                }
                break;
            default:
                if (activity != null) {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    break;
                }
                break;
        }
    }
}
