/*
 * Composable body for MovieNewActivity. Unless skipping, it passes the search_keyword string extra
 * from the activity's Intent to HomeScreenKt2.SearchOverlay.
 */
package com.telrelin.toolbox.activity;

/** 电影搜索覆盖层内容 */
public final class MovieSearchContent implements kotlin.jvm.functions.Function2 {
    public final MovieNewActivity activity;

    public MovieSearchContent(MovieNewActivity movieNewActivity) {
        this.activity = movieNewActivity;
    }

    /** 从 Intent 提取关键词并渲染搜索覆盖层 */
    @Override
    public final Object invoke(Object composerObj, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The extra is read on every composition; when absent, getStringExtra returns null and
            // that null is passed straight to SearchOverlay.
            com.telrelin.toolbox.compose.HomeScreenKt2.SearchOverlay(
                0, composer, null, activity.getIntent().getStringExtra("search_keyword"));
        }
        return kotlin.Unit.INSTANCE;
    }
}
