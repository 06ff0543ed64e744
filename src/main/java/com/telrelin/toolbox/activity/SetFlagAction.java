/*
 * Zero-argument callback that sets the login activity's loading state to true, unless it was built
 * with flag true.
 */
package com.telrelin.toolbox.activity;

/** 设置 loading 标志的回调 */
public final class SetFlagAction implements kotlin.jvm.functions.Function0 {
    public final boolean flag;
    public final LoginActivity activity;

    public SetFlagAction(boolean flag, LoginActivity activity) {
        this.flag = flag;
        this.activity = activity;
    }

    /** 只在 flag 为 false 时设置 loading 状态 */
    @Override
    public final Object invoke() {
        // With flag true nothing happens, the mirror of ClearFlagAction; with flag false each
        // invocation writes true again.
        if (!this.flag) {
            androidx.compose.runtime.MutableState v0 = (androidx.compose.runtime.MutableState) activity.loading;
            v0.setValue(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
