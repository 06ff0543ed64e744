package com.telrelin.toolbox.activity;

import androidx.compose.runtime.Composer;

// 关于页面 Compose 内容回调：组合关于信息区域
public final class AboutScreenContent implements V6.p_2 {
    public final String title;
    public final AboutActivity activity;

    public AboutScreenContent(AboutActivity aboutActivity, String str) {
        this.title = str;
        this.activity = aboutActivity;
    }

    @Override
    public final Object g(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of flags equal 2 and composer.t() is true, composer.v() is called
        // and nothing is composed.
        if ((((Number) flags).intValue() & 3) == 2 && composer.t()) {
            composer.v();
        } else {
            composer.L(1382819783);
            boolean changed = composer.K(activity);
            Object remembered = composer.g();
            // The callback is cached in the composer and rebuilt only when activity changed or
            // nothing is cached yet.
            if (changed || remembered == Composer.a_2.a) {
                remembered = new androidx.compose.material3.B0_2(7, activity);
                composer.E(remembered);
            }
            V6.a_2 onCheckUpdate = (V6.a_2) remembered;
            composer.D();
            AboutScreenKt.AboutSection(0, onCheckUpdate, composer, title);
        }
        return K6.u_2.a;
    }
}
