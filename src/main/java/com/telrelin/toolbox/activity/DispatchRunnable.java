package com.telrelin.toolbox.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.material.listitem.ListItemLayout;
import com.telrelin.toolbox.compose.ComposeScreens;
import com.telrelin.toolbox.compose.SigninState;

import java.util.ArrayList;

/**
 * kind picks what run() does with target. target must have the type that kind casts it to, or
 * run() throws ClassCastException.
 */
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
                // UiUpdateRunnable type 1 applies the loaded state on the main looper.
                new Handler(Looper.getMainLooper()).post(() -> ((androidx.compose.runtime.MutableState<SigninState>) obj).setValue(signinState));
                return;
            case 2:
                ((kotlin.jvm.functions.Function0) obj).invoke();
                return;
            case 3:
                ((kotlin.jvm.functions.Function2) obj).invoke(null, "不支持的平台");
                return;
            case 4:
                o1.a_2.a_3 dispatcher = ((o1.a_2) obj).c;
                dispatcher.getClass();
                // One timestamp is taken for the whole pass and given to every callback that runs.
                long uptimeMillis = SystemClock.uptimeMillis();
                o1.a_2 handler = dispatcher.this$0;
                handler.getClass();
                long currentMillis = SystemClock.uptimeMillis();
                int index = 0;
                while (true) {
                    // The list is re-read and its size checked on every step, so callbacks added
                    // during the pass also run in it.
                    ArrayList<o1.a_2.b_2> callbacks = handler.b;
                    if (index < callbacks.size()) {
                        o1.a_2.b_2 callback = callbacks.get(index);
                        // Null entries are skipped here and pruned below when f is set.
                        if (callback != null) {
                            androidx.collection.i0_2<o1.a_2.b_2, Long> startTimes = handler.a;
                            Long startTime = startTimes.get(callback);
                            // A callback with a recorded start time runs only once that time is
                            // before now, and its entry is then dropped. A callback without one
                            // runs at once.
                            if (startTime != null) {
                                if (startTime.longValue() < currentMillis) {
                                    startTimes.remove(callback);
                                    callback.a(uptimeMillis);
                                }
                            } else {
                                callback.a(uptimeMillis);
                            }
                        }
                        index++;
                    } else {
                        if (handler.f) {
                            // Walk backwards so that removing an entry does not shift entries not
                            // yet checked.
                            for (int size = callbacks.size() - 1; size >= 0; size--) {
                                if (callbacks.get(size) == null) {
                                    callbacks.remove(size);
                                }
                            }
                            // With no callbacks left on API 33 and later, the duration scale
                            // listener is unregistered and cleared.
                            if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                                o1.a_2.c_2 scaleListener = handler.h;
                                ValueAnimator.unregisterDurationScaleChangeListener(scaleListener.a);
                                scaleListener.a = null;
                            }
                            handler.f = false;
                        }
                        // Another frame callback is posted only while callbacks remain, so the
                        // loop stops once the list is empty.
                        if (callbacks.size() > 0) {
                            o1.a_2.d_2 frameProvider = handler.e;
                            frameProvider.getClass();
                            o1.c_2 frameCallback = new o1.c_2(handler.d);
                            frameProvider.a.postFrameCallback(frameCallback);
                            return;
                        }
                        return;
                    }
                }
            case 5:
                ((app.feed.VideoFeedController.LoadCallback) obj).onError("未找到有效的视频链接");
                return;
            case 6:
                ((r.h) obj).o();
                return;
            case 7:
                ((androidx.camera.core.impl.k0_2.c_2) obj).a();
                return;
            case 8:
                r.m0_2.u((r.m0_2) obj);
                return;
            case 9:
                s.e_2.a(((s.w_2.a_2) obj).b);
                return;
            default:
                ListItemLayout.a_2 pending = (ListItemLayout.a_2) obj;
                // c marks pending.d as posted. While dragHelper.h(true) is true, pending.d is
                // posted again; otherwise, when z is 2, i is called with the stored a and b.
                pending.c = false;
                ListItemLayout listItemLayout = pending.this$0;
                m1.c_2 dragHelper = listItemLayout.p;
                if (dragHelper != null && dragHelper.h(true)) {
                    int first = pending.a;
                    int second = pending.b;
                    pending.a = first;
                    pending.b = second;
                    if (!pending.c) {
                        listItemLayout.post(pending.d);
                        pending.c = true;
                    }
                } else if (listItemLayout.z == 2) {
                    listItemLayout.i(pending.a, pending.b);
                }
                return;
        }
    }

    /**
     * The context is not kept; this always runs kind 1 with the given state.
     */
    public DispatchRunnable(Context context, androidx.compose.runtime.MutableState state) {
        this.kind = 1;
        this.target = state;
    }

    /**
     * Only the callback is kept; owner is not stored.
     */
    public DispatchRunnable(androidx.camera.core.impl.k0_2.c_2 callback, androidx.camera.core.impl.k0_2 owner) {
        this.kind = 7;
        this.target = callback;
    }
}
