/*
 * Lists installed applications on a background thread and hands them back on the main thread,
 * split into user and system groups. loadAppsAsync reads each ApplicationInfo through the package
 * manager, copies label, package name, icon and APK path into an AppInfo, and files it into one of
 * the two lists of an AppCategoryResult. The listener runs once per call through a main-looper
 * Handler, whether the scan finished or threw.
 */
package com.telrelin.toolbox.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class AppManagerHelper {
    /**
     * Both lists start empty, so a listener never receives null lists even when nothing was
     * loaded.
     */
    public static class AppCategoryResult {
        public List<AppInfo> userApps = new ArrayList<>();
        public List<AppInfo> systemApps = new ArrayList<>();
    }

    public static class AppInfo {
        public String label;    // 应用名称
        public String packageName; // 包名
        public Drawable icon;   // 应用图标
        public boolean isSystem;// 是否系统应用
        public String apkPath;  // APK 存放路径
    }

    public interface OnAppLoadListener {
        void onAppsLoaded(AppCategoryResult appCategoryResult);
    }

    /**
     * 异步获取手机已安装的应用列表并按类型分类
     * @param context     上下文
     * @param onAppLoadListener 加载完成的回调方法
     */
    public static void loadAppsAsync(Context context, OnAppLoadListener onAppLoadListener) {
        Handler handler = new Handler(Looper.getMainLooper());
        // Only the application context is captured by the worker thread, so the caller's context,
        // for example an Activity, is not held while the scan runs.
        Context applicationContext = context.getApplicationContext();

        // Each call starts its own thread; nothing is cached or shared between calls.
        new Thread(() -> {
            AppCategoryResult appCategoryResult = new AppCategoryResult();

            try {
                PackageManager packageManager = applicationContext.getPackageManager();

                // 获取所有已安装应用
                List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);

                for (ApplicationInfo applicationInfo : installedApplications) {
                    AppInfo appInfo = new AppInfo();

                    CharSequence label = applicationInfo.loadLabel(packageManager);
                    appInfo.label = label != null ? label.toString() : "";
                    appInfo.packageName = applicationInfo.packageName;
                    appInfo.icon = applicationInfo.loadIcon(packageManager);
                    appInfo.apkPath = applicationInfo.sourceDir;
                    // An app counts as system if it is preinstalled or is a preinstalled app
                    // updated since, so updated system apps never land in userApps.
                    appInfo.isSystem = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                            || (applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;

                    if (appInfo.isSystem) {
                        appCategoryResult.systemApps.add(appInfo);
                    } else {
                        appCategoryResult.userApps.add(appInfo);
                    }
                }

                handler.post(() -> {
                    if (onAppLoadListener != null) {
                        onAppLoadListener.onAppsLoaded(appCategoryResult);
                    }
                });
            } catch (Exception e) {
                // If any step throws, the listener still gets the result object with whatever apps
                // were added before the failure, possibly with both lists empty.
                handler.post(() -> {
                    if (onAppLoadListener != null) {
                        onAppLoadListener.onAppsLoaded(appCategoryResult);
                    }
                });
            }
        }).start();
    }


}
