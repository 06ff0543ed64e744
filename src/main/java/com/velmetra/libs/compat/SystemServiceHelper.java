package com.velmetra.libs.compat;

import android.os.Build;
import android.os.VibratorManager;

import androidx.annotation.RequiresApi;

/** Casts a system service object to the manager type a caller asked for; null when it is not one. */
public final class SystemServiceHelper {
    private SystemServiceHelper() {
    }

    @RequiresApi(Build.VERSION_CODES.S)
    public static VibratorManager asVibratorManager(Object service) {
        return service instanceof VibratorManager ? (VibratorManager) service : null;
    }
}
