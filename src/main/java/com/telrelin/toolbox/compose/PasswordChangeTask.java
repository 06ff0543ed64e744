package com.telrelin.toolbox.compose;

import androidx.compose.runtime.i0_2;

import functions.Callback0;
import functions.OneArgFunction;

public final class PasswordChangeTask implements Runnable {
    public final i0_2 loading;
    public final boolean success;
    public final Callback0 navigateBack;
    public final OneArgFunction showSnack;

    public PasswordChangeTask(OneArgFunction showSnack, boolean success, Callback0 navigateBack, i0_2 loading) {
        this.showSnack = showSnack;
        this.success = success;
        this.navigateBack = navigateBack;
        this.loading = loading;
    }

    @Override
    public final void run() {
        // Loading is cleared before the message is shown, whatever the outcome.
        loading.setValue(Boolean.FALSE);
        String str = success ? "密码修改成功，下次登录请使用新密码" : "密码修改失败，请联系开发者或管理员";
        showSnack.invoke(str);
        // Navigates back only after a success, so a failure leaves the user on the current screen.
        if (success) {
            navigateBack.invoke();
        }
    }
}
