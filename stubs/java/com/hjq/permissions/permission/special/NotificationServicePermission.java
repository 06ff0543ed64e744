// Stand-in for XXPermissions (not served by Maven): the notification listener access.
package com.hjq.permissions.permission.special;

import android.content.Context;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.hjq.permissions.permission.common.SpecialPermission;

/** Reading notifications (a notification listener), granted on the notification access page. */
public class NotificationServicePermission extends SpecialPermission {
    public NotificationServicePermission() {
        super("android.permission.NOTIFICATION_SERVICE", 18,
                Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, false);
    }

    @Override
    protected boolean isGrantedOnDevice(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }
}
