package com.telrelin.toolbox.activity;

/** 工具栏相关的 Compose lambda 容器 */
public final class ToolbarComposables {

    /** 工具栏返回按钮 lambda */
    public static final androidx.compose.runtime.internal.ComposableLambda backButtonLambda =
        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2039635885, false, ToolbarBackLambda.instance);
}
