/*
 * Requests permissions through the host fragment's runtime requestPermissions call, then ends the
 * flow once the matching result arrives by releasing the request id and scheduling the timeout.
 */
package com.velmetra.libs.p2d33;

import android.app.Activity;

import com.velmetra.libs.host.FragmentHost;
import com.velmetra.libs.system.IdPool;
import com.velmetra.libs.system.PermissionCollector;
import com.velmetra.libs.util.AndroidVersion;
import com.velmetra.libs.util.IntentResolver;

import java.util.List;

/**
 * 处理流程 - 通过 requestPermissions 请求权限
 */
public final class ModernPermissionFragment extends BasePermissionFragment {

    public ModernPermissionFragment(FragmentHost fragment) {
        super(fragment);
    }

    @Override
    public void doRequest(Activity activity, List permissionList, int requestCode) {
        // Below the isAndroid6 check, handleTimeout is posted with zero delay instead of
        // requesting, so onTimeout still arrives through the handler after startRequest reports
        // onStart.
        if (!AndroidVersion.isAndroid6()) {
            // 不支持运行时请求权限，直接结束请求流程
            postDelayed(this::handleTimeout, 0);
            return;
        }
        requestPermissionsSafely(IntentResolver.toPermissionNames(permissionList), requestCode);

        // 收集弹出系统权限窗的权限
        PermissionCollector.collect(permissionList);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != getRequestCode()) {
            return;
        }

        // 释放这个id
        IdPool.releaseId(requestCode);
        scheduleTimeout();
    }

}
