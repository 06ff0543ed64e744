package com.telrelin.toolbox.activity;

/**
 * surfaceLambda applies the color scheme and draws contentLambda inside it.
 */
public final class ThemeComposables {
    public static final j0.c_2 contentLambda =
        new j0.c_2(-1331730280, ThemeContentLambda.instance, false);

    public static final j0.c_2 surfaceLambda =
        new j0.c_2(835787204, ThemeSurfaceLambda.instance, false);
}
