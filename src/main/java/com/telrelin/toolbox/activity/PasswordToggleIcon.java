/*
 * Composable body that chooses the icon and content description from a shared visible flag. True
 * gives VisibilityOff with the first description string; false gives Visibility with the second.
 */
package com.telrelin.toolbox.activity;

/** 密码切换图标 */
public final class PasswordToggleIcon implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.MutableState<Boolean> visible;

    public PasswordToggleIcon(androidx.compose.runtime.MutableState<Boolean> visible) {
        this.visible = visible;
    }

    /** 根据 visible 状态选择图标和描述文字 */
    @Override
    public final Object invoke(Object composerObj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Reading visible.getValue() inside composition subscribes this scope, so toggling the
            // state recomposes the icon; the flag is read once for the icon and again for the
            // text.
            androidx.compose.material3.f1_2.a(
                ((Boolean) this.visible.getValue()).booleanValue() ? androidx.compose.material.icons.filled.VisibilityOffKt.getVisibilityOff(androidx.compose.material.icons.Icons.Filled.INSTANCE) : androidx.compose.material.icons.filled.VisibilityKt.getVisibility(androidx.compose.material.icons.Icons.Filled.INSTANCE),
                ((Boolean) this.visible.getValue()).booleanValue() ? "\u9690\u85cf\u5bc6\u7801" : "\u663e\u793a\u5bc6\u7801",
                null, 0L, composer, 0, 12);
        }
        return kotlin.Unit.INSTANCE;
    }
}
