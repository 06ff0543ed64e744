/*
 * Starts a permission request from a platform Activity by attaching a framework fragment that
 * carries the permission list, an encoded request code and the result listener. The mode picks a
 * requestPermissions-based or a startActivity-based fragment, and both are configured and
 * committed the same way. Unlike the AndroidX requester, this one always encodes 0xFFFF as the
 * request code and runs no check on it.
 */
package com.velmetra.libs.permission;

import android.app.Activity;
import android.app.FragmentManager;

import com.hjq.permissions.fragment.impl.android.PermissionAndroidFragment;
import com.hjq.permissions.fragment.impl.android.PermissionAndroidFragmentByRequestPermissions;
import com.hjq.permissions.fragment.impl.android.PermissionAndroidFragmentByStartActivity;
import com.velmetra.libs.system.IdPool;
import com.velmetra.libs.permissionlistener.PermissionResultListener;
import com.velmetra.libs.permissionmode.RequestMode;

import java.util.List;

public final class ActivityPermissionRequester extends PermissionCallback {
    public ActivityPermissionRequester(Activity activity, FragmentManager fragmentManager) {
        super(activity, fragmentManager);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void request(List allowedPermissionList, RequestMode mode, PermissionResultListener proxyRequestCallback) {
        PermissionAndroidFragment androidFragment;
        // Any mode other than REQUEST_PERMISSIONS, null included, takes the startActivity path.
        if (mode == RequestMode.REQUEST_PERMISSIONS) {
            // 使用 requestPermissions 方式申请权限
            androidFragment = new PermissionAndroidFragmentByRequestPermissions();
        } else {
            // 使用 startActivity 方式申请权限
            androidFragment = new PermissionAndroidFragmentByStartActivity();
        }
        // 设置需要申请的权限和请求码
        androidFragment.setArguments(createArguments(allowedPermissionList, (IdPool.encode(0xFFFF))));
        androidFragment.setNonSystemRestartMark(true);
        // 设置权限申请监听
        androidFragment.setPermissionFragmentCallback(proxyRequestCallback);
        // 提交事务并加入到 FragmentManager 进行管理
        androidFragment.commitFragmentAttach(getFragmentManager());
    }
}
