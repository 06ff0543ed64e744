/*
 * Composable body for a password visibility button. It builds an IconButton whose click callback
 * is remembered once. The icon content is a PasswordToggleIcon bound to the same visible state, so
 * a click and the icon share that one flag.
 */
package com.telrelin.toolbox.activity;

/** 密码可见性切换按钮 */
public final class PasswordToggleButton implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.MutableState<Boolean> visible;

    public PasswordToggleButton(androidx.compose.runtime.MutableState<Boolean> visible) {
        this.visible = visible;
    }

    /** 点击切换 visible 状态并显示对应图标 */
    @Override
    public final Object invoke(Object composerObj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The replace group keeps the cached callback in a stable slot. The first composition
            // sees the Empty sentinel, builds StateResetAction(1, visible) and stores it; later
            // recompositions reuse the stored object.
            composer.startReplaceGroup(-1719828907);
            Object remembered = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = new StateResetAction(1, this.visible);
                composer.updateRememberedValue(remembered);
            }
            // Because the callback is built only once, it keeps the state object from the first
            // composition even if a different MutableState is passed in later.
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
            composer.endReplaceGroup();

            androidx.compose.material3.IconButtonKt.IconButton(onClick, null, false, null, null, null, (kotlin.jvm.functions.Function2) j0.d_2.b(-2110513044, new PasswordToggleIcon(
                this.visible), composer), composer, 1572870, 62);
        }
        return kotlin.Unit.INSTANCE;
    }
}
