/*
 * Wraps one XXPermissions request builder per instance. A factory creates it from a Context, the
 * permission calls add to that same builder, and request or listen sends it. The result arrives as
 * granted and denied lists. They are copied into Object lists and passed to the callback's steps
 * in a fixed order. The static checks ask XXPermissions directly and use no builder.
 */
package com.velmetra.libs.permission;

import android.content.Context;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission requests and checks over XXPermissions, under the entry names the screens use
 * (with / from / forActivity / requestBuilder, permission / permissions, request / listen,
 * isGranted / hasPermission / hasPermissions).
 */
public final class PermissionManager {
    /**
     * Holds the permissions added so far; every chained call on this instance adds to this one
     * builder.
     */
    private final XXPermissions request;

    private PermissionManager(Context context) {
        this.request = XXPermissions.with(context);
    }

    /**
     * from, forActivity and requestBuilder all end here, so each call returns a new builder with
     * no permissions in it.
     */
    public static PermissionManager with(Context context) {
        return new PermissionManager(context);
    }

    public static PermissionManager from(Context context) {
        return with(context);
    }

    public static PermissionManager forActivity(Context context) {
        return with(context);
    }

    public static PermissionManager requestBuilder(Context context) {
        return with(context);
    }

    public PermissionManager permission(IPermission permission) {
        request.permission(permission);
        return this;
    }

    public PermissionManager permission(List<IPermission> permissions) {
        request.permissions(permissions);
        return this;
    }

    public PermissionManager permissions(IPermission permission) {
        return permission(permission);
    }

    public PermissionManager permissions(List<IPermission> permissions) {
        return permission(permissions);
    }

    public void request(PermissionCallback callback) {
        request.request((grantedList, deniedList) -> {
            // With a null callback the request is still sent; only its result is dropped.
            if (callback == null) {
                return;
            }
            // The copies give the callback List<Object> lists, and all three steps receive the
            // same two copies.
            List<Object> granted = new ArrayList<>(grantedList);
            List<Object> denied = new ArrayList<>(deniedList);
            callback.onResult(granted, denied);
            callback.onPermissionsResult(granted, denied);
            // Example: two granted and one denied runs onResult, then onPermissionsResult, then
            // onDenied; when all are granted, onDenied is skipped.
            if (!denied.isEmpty()) {
                callback.onDenied(granted, denied);
            }
        });
    }

    public void listen(PermissionCallback callback) {
        request(callback);
    }

    public static boolean isGranted(Context context, IPermission permission) {
        return XXPermissions.isGrantedPermission(context, permission);
    }

    public static boolean isGranted(Context context, List<IPermission> permissions) {
        return XXPermissions.isGrantedPermissions(context, permissions);
    }

    public static boolean hasPermission(Context context, IPermission permission) {
        return isGranted(context, permission);
    }

    public static boolean hasPermissions(Context context, List<IPermission> permissions) {
        return isGranted(context, permissions);
    }
}
