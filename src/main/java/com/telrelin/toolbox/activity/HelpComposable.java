package com.telrelin.toolbox.activity;

import androidx.compose.runtime.Composer;

// 帮助页面 Compose 内容回调：组合常见问题区域
public final class HelpComposable implements V6.p_2 {
    public final HelpActivity activity;

    public HelpComposable(HelpActivity helpActivity) {
        this.activity = helpActivity;
    }

    public final Object g(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        if ((((Number) flags).intValue() & 3) == 2 && composer.t()) {
            composer.v();
        } else {
            // The support callback is cached and rebuilt only when activity changes or nothing is
            // cached yet. Otherwise the same instance is passed to FaqSection.
            composer.L(-1842516141);
            boolean changed = composer.K(activity);
            Object remembered = composer.g();
            if (changed || remembered == Composer.a_2.a) {
                remembered = new R2.c_2(10, activity);
                composer.E(remembered);
            }
            V6.a_2 onSupportClick = (V6.a_2) remembered;
            composer.D();
            FaqKt.FaqSection(onSupportClick, composer, 0);
        }
        return K6.u_2.a;
    }
}
