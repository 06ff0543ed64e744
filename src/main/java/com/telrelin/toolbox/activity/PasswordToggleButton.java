package com.telrelin.toolbox.activity;

/** 密码可见性切换按钮 */
public final class PasswordToggleButton implements V6.p_2 {
    public final androidx.compose.runtime.i0_2<Boolean> visible;

    public PasswordToggleButton(androidx.compose.runtime.i0_2<Boolean> visible) {
        this.visible = visible;
    }

    /** 点击切换 visible 状态并显示对应图标 */
    @Override
    public final Object g(Object composerObj, Object changed) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerObj;
        if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
            composer.v();
        } else {
            composer.L(-1719828907);
            Object remembered = composer.g();
            Object empty = androidx.compose.runtime.i_2.a_2.a;
            // The click action is built only when composer.g() equals i_2.a_2.a. It is then stored
            // with composer.E, so later calls reuse the same StateResetAction.
            if (remembered == empty) {
                remembered = new StateResetAction(1, this.visible);
                composer.E(remembered);
            }
            V6.a_2 onClick = (V6.a_2) remembered;
            composer.D();

            // visible is shared with PasswordToggleIcon, so the click action and the icon work on
            // the same state object.
            androidx.compose.material3.b1.a(onClick, null, false, null, null, null, j0.d_2.b(-2110513044, new PasswordToggleIcon(
                this.visible), composer), composer, 1572870, 62);
        }
        return K6.u_2.a;
    }
}
