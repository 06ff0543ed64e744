/*
 * Runnable that performs one of several actions on its target, chosen by kind. Kinds that no case
 * lists do nothing.
 */
package com.telrelin.toolbox.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.telrelin.toolbox.compose.ComposeScreens;
import com.telrelin.toolbox.compose.SigninState;

import java.util.ArrayList;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((UserActivity.PostedAction) obj).perform();
                return;
            case 1:
                // 加载数据后切回主线程更新状态
                SigninState signinState = ComposeScreens.INSTANCE.loadSigninState();
                new Handler(Looper.getMainLooper()).post(() -> ((androidx.compose.runtime.MutableState<SigninState>) obj).setValue(signinState));
                return;
            case 2:
                ((kotlin.jvm.functions.Function0) obj).invoke();
                return;
            case 3:
                ((kotlin.jvm.functions.Function2) obj).invoke(null, "不支持的平台");
                return;
            case 5:
                ((app.feed.VideoFeedController.LoadCallback) obj).onError("未找到有效的视频链接");
                return;
        }
    }

    /**
     * Always uses kind 1, so running it loads the sign-in state into the given MutableState.
     */
    public DispatchRunnable(Context context, androidx.compose.runtime.MutableState state) {
        this.kind = 1;
        this.target = state;
    }
}
