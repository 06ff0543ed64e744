/*
 * Runnable that captures an owner object, an activity, a permission list, a callback and a
 * listener, and when run hands all five to a static method on the owner's class, so that call can
 * be posted and executed later.
 */
package com.hjq.permissions.core;

import android.app.Activity;

import com.velmetra.libs.listener.PermissionListener;
import com.velmetra.libs.permission.PermissionCallback;

import java.util.List;

/**
 *    desc   : 权限请求任务
 */
final class PermissionTask
        implements Runnable {

    public final PermissionRequestMainLogic$1 owner;

    public final Activity activity;

    public final List permissions;

    public final PermissionCallback callback;

    public final PermissionListener listener;

    /**
     * Stores each argument as given, without checks; run forwards exactly these references.
     */
    public PermissionTask(PermissionRequestMainLogic$1 owner, Activity activity, List permission, PermissionCallback callback, PermissionListener listener) {
        this.owner = owner;
        this.activity = activity;
        this.permissions = permission;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void run() {
        PermissionRequestMainLogic$1.lambda_3f2ebe(
                owner, activity, permissions, callback, listener);
    }
}
