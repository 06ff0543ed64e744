/*
 * Two ComposableLambda wrappers, contentLambda around ThemeContentLambda and surfaceLambda around
 * ThemeSurfaceLambda, each with its own key and tracked=false.
 */
package com.telrelin.toolbox.activity;

public final class ThemeComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda contentLambda =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1331730280, false, ThemeContentLambda.instance);

    /**
     * surfaceLambda's block passes contentLambda to MaterialTheme, so the two wrappers nest.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda surfaceLambda =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(835787204, false, ThemeSurfaceLambda.instance);
}
