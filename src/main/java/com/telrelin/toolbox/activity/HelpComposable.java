/*
 * Compose content for HelpActivity. It draws FaqKt.FaqSection and passes a callback that finishes
 * the activity.
 */
package com.telrelin.toolbox.activity;

import androidx.compose.runtime.Composer;

// 帮助页面 Compose 内容回调：组合常见问题区域
public final class HelpComposable implements kotlin.jvm.functions.Function2 {
    public final HelpActivity activity;

    public HelpComposable(HelpActivity helpActivity) {
        this.activity = helpActivity;
    }

    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        // When nothing changed and the composer can skip, the FAQ is not recomposed.
        if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1842516141);
            boolean changed = composer.changed(activity);
            Object remembered = composer.rememberedValue();
            // The lambda is created once per activity instance. Later recompositions get the same
            // object back from the slot.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                // Invoking the callback closes the help screen through finish().
                remembered = (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> { activity.finish(); return kotlin.Unit.INSTANCE; };
                composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onSupportClick = (kotlin.jvm.functions.Function0) remembered;
            composer.endReplaceGroup();
            // FaqSection receives this lambda as its only callback.
            FaqKt.FaqSection(onSupportClick, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
