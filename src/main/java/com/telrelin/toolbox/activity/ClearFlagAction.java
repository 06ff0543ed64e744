/*
 * Zero-argument callback that writes false into the login activity's loading state only when it
 * was built with flag true.
 */
package com.telrelin.toolbox.activity;

/** 清除 loading 标志的回调 */
public final class ClearFlagAction implements kotlin.jvm.functions.Function0 {
    public final boolean flag;
    public final LoginActivity activity;

    public ClearFlagAction(boolean flag, LoginActivity activity) {
        this.flag = flag;
        this.activity = activity;
    }

    /** 只在 flag 为 true 时重置 loading 状态 */
    @Override
    public final Object invoke() {
        // For any flag value exactly one of this class and SetFlagAction changes loading, so a
        // pair built from the same flag never both act.
        if (this.flag) {
            ((androidx.compose.runtime.MutableState) activity.loading).setValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
