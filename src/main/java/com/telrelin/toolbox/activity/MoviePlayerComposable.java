/*
 * Compose content for MoviePlayerNewActivity. It passes five strings from the constructor to
 * CastSheetUi.MoviePlayerNewScreen, plus one remembered callback that finishes the activity. The
 * strings are final fields, so one instance always draws the same title, link, referer, quality
 * and cover.
 */
package com.telrelin.toolbox.activity;

import androidx.compose.runtime.Composer;

import com.telrelin.toolbox.compose.CastSheetUi;

// Compose 页面回调：构建影视播放页 UI
public final class MoviePlayerComposable implements kotlin.jvm.functions.Function2 {
    public final String name;
    public final String url;
    public final String referer;
    public final String quality;
    public final String cover;
    public final MoviePlayerNewActivity activity;

    /**
     * The activity is the first parameter, but it is stored last. The five strings are stored in
     * order as name, url, referer, quality and cover.
     */
    public MoviePlayerComposable(MoviePlayerNewActivity moviePlayerNewActivity, String str, String str2, String str3, String str4, String str5) {
        this.name = str;
        this.url = str2;
        this.referer = str3;
        this.quality = str4;
        this.cover = str5;
        this.activity = moviePlayerNewActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        // A skipped pass keeps the previous player UI and does not rebuild the callback.
        if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(345584005);
            boolean changed = composer.changed(activity);
            Object remembered = composer.rememberedValue();
            // The callback depends only on the activity, so it is rebuilt only when that instance
            // changes.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                // The callback's only action is to close the activity.
                remembered = (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> { activity.finish(); return kotlin.Unit.INSTANCE; };
                composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onQualityChange = (kotlin.jvm.functions.Function0) remembered;
            composer.endReplaceGroup();
            String name = this.name;
            String url = this.url;
            String cover = this.cover;
            // Argument order must match the screen's parameters: name, url, referer, quality,
            // cover, then the callback.
            CastSheetUi.MoviePlayerNewScreen(name, url, referer, quality, cover, onQualityChange, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
