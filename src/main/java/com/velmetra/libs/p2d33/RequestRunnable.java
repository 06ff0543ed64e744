/*
 * Captures a permission callback, the permission list, request mode, request callback, activity
 * and the Runnable stored as changeOrientationAction$, and on run forwards all six, in that order,
 * to the static PermissionRequestMainLogic.lambda_7d79bf. Holding them in final fields lets the
 * call be posted as a Runnable and run later with the values fixed at construction.
 */
package com.velmetra.libs.p2d33;

import android.app.Activity;

import com.hjq.permissions.core.PermissionRequestMainLogic;
import com.velmetra.libs.callback.RequestCallback;
import com.velmetra.libs.model.RequestMode;
import com.velmetra.libs.permission.PermissionCallback;

import java.util.List;

public final class RequestRunnable implements Runnable {
    final Activity activity$;
    final PermissionCallback callback$;
    final Runnable changeOrientationAction$;
    final RequestCallback requestCallback$;
    final RequestMode requestMode$;
    final List requestPermissions$;

    /**
     * Arguments are stored as given; nothing is null-checked here.
     */
    public RequestRunnable(PermissionCallback PermissionCallback, List list, RequestMode requestMode, RequestCallback requestCallback, Activity activity, Runnable runnable) {
        this.callback$ = PermissionCallback;
        this.requestPermissions$ = list;
        this.requestMode$ = requestMode;
        this.requestCallback$ = requestCallback;
        this.activity$ = activity;
        this.changeOrientationAction$ = runnable;
    }

    @Override
    public final void run() {
        PermissionRequestMainLogic.lambda_7d79bf(this.callback$, this.requestPermissions$, this.requestMode$, this.requestCallback$, this.activity$, this.changeOrientationAction$);
    }
}
