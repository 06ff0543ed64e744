// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served by Maven): the request builder.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for permissions: the runtime ones together through the activity's permission dialog, then
 * each special one on its settings page; the callback gets the granted and denied ones as found
 * afterwards. A context that is no ComponentActivity cannot ask, so it only reports the state.
 */
public final class XXPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final List<IPermission> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(IPermission permission) {
        if (permission != null && !permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public XXPermissions permissions(List<IPermission> list) {
        if (list != null) {
            for (IPermission permission : list) {
                permission(permission);
            }
        }
        return this;
    }

    public static boolean isGrantedPermission(Context context, IPermission permission) {
        return permission.isGrantedPermission(context);
    }

    public static boolean isGrantedPermissions(Context context, List<IPermission> list) {
        for (IPermission permission : list) {
            if (!permission.isGrantedPermission(context)) {
                return false;
            }
        }
        return true;
    }

    public void request(OnPermissionCallback callback) {
        List<IPermission> requested = new ArrayList<>(permissions);
        ComponentActivity activity = findActivity(context);
        List<IPermission> missing = new ArrayList<>();
        for (IPermission permission : requested) {
            if (!permission.isGrantedPermission(context)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || activity == null) {
            report(requested, callback);
            return;
        }
        Set<String> runtime = new LinkedHashSet<>();
        List<IPermission> special = new ArrayList<>();
        for (IPermission permission : missing) {
            if (permission.isSpecialPermission()) {
                special.add(permission);
            } else {
                runtime.add(permission.getPermissionName());
            }
        }
        Runnable askSpecial = () -> askSpecial(activity, special, 0, () -> report(requested, callback));
        if (runtime.isEmpty()) {
            askSpecial.run();
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(
                "xxpermissions_" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    askSpecial.run();
                });
        launcher[0].launch(runtime.toArray(new String[0]));
    }

    /** Opens the settings page of each special permission in turn, then runs done. */
    private void askSpecial(ComponentActivity activity, List<IPermission> special, int index, Runnable done) {
        if (index >= special.size()) {
            done.run();
            return;
        }
        Intent intent = special.get(index).getSettingIntent(activity);
        if (intent == null || intent.resolveActivity(activity.getPackageManager()) == null) {
            askSpecial(activity, special, index + 1, done);
            return;
        }
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(
                "xxpermissions_" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    launcher[0].unregister();
                    askSpecial(activity, special, index + 1, done);
                });
        launcher[0].launch(intent);
    }

    private void report(List<IPermission> requested, OnPermissionCallback callback) {
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        for (IPermission permission : requested) {
            (permission.isGrantedPermission(context) ? granted : denied).add(permission);
        }
        if (callback != null) {
            callback.onResult(granted, denied);
        }
    }

    private static ComponentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) {
                return (ComponentActivity) context;
            }
            if (context instanceof Activity) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
