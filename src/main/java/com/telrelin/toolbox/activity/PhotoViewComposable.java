/*
 * Compose content for PhotoViewActivity. It draws ImagePreviewPanel for one text value and gives
 * it four remembered Function0 callbacks, each in its own replace group. The first two depend only
 * on the activity. The last two also capture the text, so a different text rebuilds them while the
 * first two are kept.
 */
package com.telrelin.toolbox.activity;

import androidx.compose.material3.w5_2;
import androidx.compose.runtime.Composer;

// 图片预览 Compose 内容回调：构建图片预览面板
public final class PhotoViewComposable implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final PhotoViewActivity activity;

    public PhotoViewComposable(String str, PhotoViewActivity photoViewActivity) {
        this.text = str;
        this.activity = photoViewActivity;
    }

    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1697321827);
            // changedInstance compares the activity by reference rather than with equals.
            boolean changed = composer.changedInstance(activity);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || remembered == empty) {
                // Built from w5_2 with tag 5 and the activity. It becomes the panel's second
                // argument.
                remembered = new w5_2(5, activity);
                composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onSave = (kotlin.jvm.functions.Function0) remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1697320450);
            boolean changed2 = composer.changedInstance(activity);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == empty) {
                // Built from R2.c_2 with tag 13 and the activity. It becomes the third argument.
                remembered2 = new R2.c_2(13, activity);
                composer.updateRememberedValue(remembered2);
            }
            kotlin.jvm.functions.Function0 onShare = (kotlin.jvm.functions.Function0) remembered2;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1697318995);
            // The bitwise or evaluates both checks, so each records its value in the composer.
            boolean changed3 = composer.changedInstance(activity) | composer.changed(text);
            Object remembered3 = composer.rememberedValue();
            if (changed3 || remembered3 == empty) {
                // Captures both the activity and the text, so it must be rebuilt whenever the text
                // changes.
                remembered3 = new androidx.compose.material3.internal.G_2(5, activity, text);
                composer.updateRememberedValue(remembered3);
            }
            kotlin.jvm.functions.Function0 onCopyUrl = (kotlin.jvm.functions.Function0) remembered3;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1697317103);
            boolean changed4 = composer.changedInstance(activity) | composer.changed(text);
            Object remembered4 = composer.rememberedValue();
            if (changed4 || remembered4 == empty) {
                // Like the previous callback, it is keyed on activity and text. It is built from
                // e2_2 with tag 7.
                remembered4 = new androidx.compose.material3.e2_2(7, activity, text);
                composer.updateRememberedValue(remembered4);
            }
            kotlin.jvm.functions.Function0 onOpenBrowser = (kotlin.jvm.functions.Function0) remembered4;
            composer.endReplaceGroup();
            // The panel receives the text first, then the four callbacks in the order they were
            // built.
            ImageComposablesKt.ImagePreviewPanel(text, onSave, onShare, onCopyUrl, onOpenBrowser, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
