/*
 * Runnable that holds the given Activity and, when run, passes it to the static
 * PermissionRequestMainLogic.lambda_0b5530.
 */
package com.velmetra.libs.p2d33;

import android.app.Activity;

import com.hjq.permissions.core.PermissionRequestMainLogic;

public final class ActivityRunnable implements Runnable {
    final Activity activity$;

    public ActivityRunnable(Activity activity) {
        this.activity$ = activity;
    }

    @Override
    public final void run() {
        PermissionRequestMainLogic.lambda_0b5530(this.activity$);
    }
}
