package com.telrelin.toolbox.activity;

/** 工具栏相关的 Compose lambda 容器 */
public final class ToolbarComposables {

    /** 工具栏返回按钮 lambda */
    public static final j0.c_2 backButtonLambda =
        new j0.c_2(2039635885, ToolbarBackLambda.instance, false);
}
