/*
 * Keeps one shared IPermission object per Android permission name in a size-limited LRU cache and
 * builds each object the first time it is asked for. Every getter looks its name string up through
 * find and, on a miss, constructs the matching object and stores it through register, which keys
 * it by the name the object reports. A getter only gets cache hits if that reported name equals
 * the string it looks up. The list helpers choose permissions by the running Android version, and
 * the alias methods only forward to other getters.
 */
package com.velmetra.libs.p9662;

import android.os.Build;

import androidx.collection.LruCache;

import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.permission.dangerous.BodySensorsBackgroundPermission;
import com.hjq.permissions.permission.dangerous.BodySensorsPermission;
import com.hjq.permissions.permission.dangerous.ReadExternalStoragePermission;
import com.hjq.permissions.permission.dangerous.ReadMediaAudioPermission;
import com.hjq.permissions.permission.dangerous.ReadMediaImagesPermission;
import com.hjq.permissions.permission.dangerous.ReadMediaVideoPermission;
import com.hjq.permissions.permission.dangerous.ReadMediaVisualUserSelectedPermission;
import com.hjq.permissions.permission.dangerous.StandardDangerousPermission;
import com.hjq.permissions.permission.dangerous.WriteExternalStoragePermission;
import com.hjq.permissions.permission.special.ManageExternalStoragePermission;
import com.hjq.permissions.permission.special.NotificationServicePermission;
import com.hjq.permissions.permission.special.SystemAlertWindowPermission;
import com.hjq.permissions.permission.special.WriteSettingsPermission;

/**
 * 权限注册表, 存放已经加载的IPermission实现类实例对象
 */
public abstract class PermissionRegistry {
    
    /**
     * Holds up to 151 entries; once it is full, the least recently used entry is evicted and its
     * getter builds a new object on the next request, so the same name can yield different
     * instances over time.
     */
    public static final LruCache<String, IPermission> REGISTRY = new LruCache<>(151);
    
    /**
     * Returns null when the name was never registered or has since been evicted.
     */
    public static IPermission find(String permission) {
        return REGISTRY.get(permission);
    }
    
    public static IPermission getAccessFineLocation() {
        String permission = "android.permission.ACCESS_FINE_LOCATION";
        // find and register are separate steps, so two calls racing on the first request may each
        // build an object, and the later put replaces the earlier.
        IPermission instance = find(permission);
        if (instance != null) {
            return instance;
        }
        // Fine and coarse location both carry the group string location_group.
        return register(new StandardDangerousPermission(permission, "location_group", 23));
    }
    
    public static IPermission getAccessCoarseLocation() {
        String permission = "android.permission.ACCESS_COARSE_LOCATION";
        IPermission instance = find(permission);
        if (instance != null) {
            return instance;
        }
        return register(new StandardDangerousPermission(permission, "location_group", 23));
    }

    public static IPermission getCamera() {
        String str = "android.permission.CAMERA";
        IPermission iPermission = find(str);
        if (iPermission != null) {
            return iPermission;
        }
        // Camera is built without a group name, the same way as RECORD_AUDIO below.
        return register(new StandardDangerousPermission(str, 23));
    }

    public static IPermission getReadPhoneState() {
        String str = "android.permission.READ_PHONE_STATE";
        IPermission iPermission = find(str);
        return iPermission != null ? iPermission : register(new StandardDangerousPermission(str, "phone_group", 23));
    }

    public static IPermission getReadExternalStorage() {
        String str = "android.permission.READ_EXTERNAL_STORAGE";
        IPermission iPermission = find(str);
        if (iPermission != null) {
            return iPermission;
        }
        // The storage, media, sensor and special getters build dedicated classes that take no name
        // argument, so the key they land under comes from getPermissionName, not from str.
        return register(new ReadExternalStoragePermission());
    }

    public static IPermission getReadMediaVideo() {
        String str = "android.permission.READ_MEDIA_VIDEO";
        IPermission iPermission = find(str);
        return iPermission != null ? iPermission : register(new ReadMediaVideoPermission());
    }

    public static IPermission readMediaImages() {
        String str = "android.permission.READ_MEDIA_IMAGES";
        IPermission iPermission = find(str);
        return iPermission != null ? iPermission : register(new ReadMediaImagesPermission());
    }

    public static IPermission getWriteExternalStorage() {
        String str = "android.permission.WRITE_EXTERNAL_STORAGE";
        IPermission iPermission = find(str);
        if (iPermission != null) {
            return iPermission;
        }
        return register(new WriteExternalStoragePermission());
    }

    public static IPermission recordAudio() {
        String str = "android.permission.RECORD_AUDIO";
        IPermission iPermission = find(str);
        if (iPermission != null) {
            return iPermission;
        }
        return register(new StandardDangerousPermission(str, 23));
    }

    public static IPermission getReadMediaAudio() {
        String str = "android.permission.READ_MEDIA_AUDIO";
        IPermission iPermission = find(str);
        return iPermission != null ? iPermission : register(new ReadMediaAudioPermission());
    }

    public static IPermission getReadMediaVisualUserSelected() {
        String str = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED";
        IPermission iPermission = find(str);
        return iPermission != null ? iPermission : register(new ReadMediaVisualUserSelectedPermission());
    }

    public static IPermission getNotificationService() {
        String str = "android.permission.NOTIFICATION_SERVICE";
        IPermission iPermission = find(str);
        return iPermission != null ? iPermission : register(new NotificationServicePermission());
    }

    public static IPermission getBodySensors() {
        String str = "android.permission.BODY_SENSORS";
        IPermission iPermission = find(str);
        return iPermission != null ? iPermission : register(new BodySensorsPermission());
    }

    public static IPermission getBodySensorsBackground() {
        String str = "android.permission.BODY_SENSORS_BACKGROUND";
        IPermission iPermission = find(str);
        return iPermission != null ? iPermission : register(new BodySensorsBackgroundPermission());
    }

    public static IPermission getWriteSettings() {
        String str = "android.permission.WRITE_SETTINGS";
        IPermission iPermission = find(str);
        return iPermission != null ? iPermission : register(new WriteSettingsPermission());
    }

    public static IPermission getSystemAlertWindow() {
        String str = "android.permission.SYSTEM_ALERT_WINDOW";
        IPermission iPermission = find(str);
        return iPermission != null ? iPermission : register(new SystemAlertWindowPermission());
    }

    public static IPermission getManageExternalStorage() {
        String str = "android.permission.MANAGE_EXTERNAL_STORAGE";
        IPermission iPermission = find(str);
        return iPermission != null ? iPermission : register(new ManageExternalStoragePermission());
    }

    /** Drawing over other apps (the floating window). */
    public static IPermission floatWindowPermission() {
        // Returns the same cached object as getSystemAlertWindow, through the same entry.
        return getSystemAlertWindow();
    }

    /** Reading the user's pictures: the media permission from Android 13 on, storage before. */
    public static java.util.List<IPermission> getImagePermissions() {
        java.util.List<IPermission> list = new java.util.ArrayList<>();
        // TIRAMISU is API 33: from it on this adds READ_MEDIA_IMAGES, below it
        // READ_EXTERNAL_STORAGE, so the list always has exactly one entry.
        list.add(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? readMediaImages() : getReadExternalStorage());
        return list;
    }

    /** Reading shared storage: the image, video and audio permissions from Android 13 on, storage before. */
    public static java.util.List<IPermission> storagePermissions() {
        java.util.List<IPermission> list = new java.util.ArrayList<>();
        // From API 33 the list holds three media permissions; below it, read and write external
        // storage, two entries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            list.add(readMediaImages());
            list.add(getReadMediaVideo());
            list.add(getReadMediaAudio());
        } else {
            list.add(getReadExternalStorage());
            list.add(getWriteExternalStorage());
        }
        return list;
    }

    public static java.util.List<IPermission> storage() {
        // Builds a new list on each call, so changing it doesn't affect later results.
        return storagePermissions();
    }

    public static IPermission register(IPermission permission) {
        // Any object already stored under the same name is replaced. The given object is returned
        // so that getters can hand it straight back.
        REGISTRY.put(permission.getPermissionName(), permission);
        return permission;
    }
}
