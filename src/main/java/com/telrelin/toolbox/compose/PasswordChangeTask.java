/*
 * Finishes a password change on the UI side: it clears loading, shows a success or failure message
 * through showSnack, and only on success navigates back.
 */
package com.telrelin.toolbox.compose;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PasswordChangeTask implements Runnable {
    public final MutableState loading;
    public final boolean success;
    public final Function0 navigateBack;
    public final Function1 showSnack;

    public PasswordChangeTask(Function1 showSnack, boolean success, Function0 navigateBack, MutableState loading) {
        this.showSnack = showSnack;
        this.success = success;
        this.navigateBack = navigateBack;
        this.loading = loading;
    }

    @Override
    public final void run() {
        // Loading is cleared first, so the indicator stops even when the change failed.
        loading.setValue(Boolean.FALSE);
        showSnack.invoke(success ? "密码修改成功，下次登录请使用新密码" : "密码修改失败，请联系开发者或管理员");
        if (success) {
            navigateBack.invoke();
        }
    }
}
