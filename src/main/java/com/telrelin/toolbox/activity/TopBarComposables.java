package com.telrelin.toolbox.activity;

/** 顶栏相关的 Compose lambda 容器 */
public final class TopBarComposables {

    /** 顶栏返回按钮 lambda */
    public static final androidx.compose.runtime.internal.ComposableLambda backButtonLambda =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-794518722, false, TopBarBackLambda.instance);
}
