// Stand-in for XXPermissions (not served by Maven): MANAGE_EXTERNAL_STORAGE (all-files access).
package com.hjq.permissions.permission.special;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.hjq.permissions.permission.common.SpecialPermission;

/** All-files access (API 30 on), granted on the app's "all files access" settings page. */
public class ManageExternalStoragePermission extends SpecialPermission {
    public ManageExternalStoragePermission() {
        super("android.permission.MANAGE_EXTERNAL_STORAGE", Build.VERSION_CODES.R,
                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, true);
    }

    @Override
    protected boolean isGrantedOnDevice(Context context) {
        return Environment.isExternalStorageManager();
    }
}
