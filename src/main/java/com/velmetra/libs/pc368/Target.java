package com.velmetra.libs.pc368;

import Y3.f_2;

import android.graphics.drawable.Drawable;

import com.velmetra.libs.request.Request;
import com.velmetra.libs.lifecycle.LifecycleListener;

public interface Target extends LifecycleListener {

    void setRequest(Request request);

    Request getRequest();

    // 请求目标尺寸，尺寸就绪时回调 cb。
    void getSize(SizeReadyCallback cb);

    // 移除尺寸回调。
    void removeCallback(SizeReadyCallback cb);

    // Called when the resource is ready.
    void onResourceReady(Object res, f_2 anim);

    // Called when the request has failed.
    void onLoadFailed(Drawable error);

    // Called when the request is cleared.
    void onLoadCleared(Drawable placeholder);

    // Called when the request has started.
    void onLoadStarted(Drawable placeholder);

}
