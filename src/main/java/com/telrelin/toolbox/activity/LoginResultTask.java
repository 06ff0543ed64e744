/*
 * Reports the outcome of a login attempt on LoginActivity. actionId 0 shows the network-error
 * toast and leaves the screen open; any other value shows the success toast and closes the
 * activity.
 */
package com.telrelin.toolbox.activity;

import android.widget.Toast;

public final class LoginResultTask implements Runnable {
    public final int actionId;
    public final LoginActivity activity;

    public LoginResultTask(LoginActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        LoginActivity activity = this.activity;
        switch (actionId) {
            case 0:
                int i = LoginActivity.REQUEST_CODE;
                Toast.makeText(activity, "网络错误，请重试", Toast.LENGTH_SHORT).show();
                break;
            default:
                int j = LoginActivity.REQUEST_CODE;
                Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
                // Only the success branch finishes the activity, so after a network error the user
                // stays on the login screen and can retry.
                activity.finish();
                break;
        }
    }
}
