/*
 * Compose content callback that draws AboutScreenKt.AboutSection with the stored title and a click
 * callback tied to the activity. The callback is cached in the composition and rebuilt only when
 * the activity instance changes.
 */
package com.telrelin.toolbox.activity;

import androidx.compose.runtime.Composer;

// 关于页面 Compose 内容回调：组合关于信息区域
public final class AboutScreenContent implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final AboutActivity activity;

    public AboutScreenContent(AboutActivity aboutActivity, String str) {
        this.title = str;
        this.activity = aboutActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        // The low two bits equal to 2 mean no input changed, so if the composer allows skipping,
        // the previous output is kept.
        if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1382819783);
            boolean changed = composer.changed(activity);
            Object remembered = composer.rememberedValue();
            // The callback is built on first composition, when the slot is empty, or when the
            // activity differs, so recompositions reuse one instance.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new androidx.compose.material3.B0_2(7, activity);
                composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onCheckUpdate = (kotlin.jvm.functions.Function0) remembered;
            composer.endReplaceGroup();
            AboutScreenKt.AboutSection(title, onCheckUpdate, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
