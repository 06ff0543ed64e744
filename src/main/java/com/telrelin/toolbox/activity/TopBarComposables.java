package com.telrelin.toolbox.activity;

/** 顶栏相关的 Compose lambda 容器 */
public final class TopBarComposables {

    /** 顶栏返回按钮 lambda */
    public static final j0.c_2 backButtonLambda =
        new j0.c_2(-794518722, TopBarBackLambda.instance, false);
}
