/*
 * Requests permissions by starting an Activity from the intent PermissionHelper builds for the
 * list, then ends the flow once a matching result returns. Each time
 * ActivityLauncher.startFirstAvailable runs the supplied callback, pendingSkips grows by one, and
 * that many matching results are swallowed before the request id is released and the timeout is
 * scheduled.
 */
package com.velmetra.libs.p2d33;

import android.app.Activity;
import android.content.Intent;

import com.velmetra.libs.host.FragmentHost;
import com.velmetra.libs.launcher.ActivityLauncher;
import com.velmetra.libs.system.IdPool;
import com.velmetra.libs.system.PermissionCollector;
import com.velmetra.libs.util.PermissionHelper;

import java.util.List;

/**
 * 处理流程 - 通过启动 Activity 的方式请求权限
 */
public final class ActivityPermissionFragment extends BasePermissionFragment {

    /**
     * 需要跳过的 Activity 结果回调次数
     */
    public int pendingSkips = 0;

    public ActivityPermissionFragment(FragmentHost fragment) {
        super(fragment);
    }

    @Override
    public void doRequest(Activity activity, List permissionList, int requestCode) {
        ActivityLauncher.startFirstAvailable(activity, getRequestHost(),
                PermissionHelper.createRequestIntent(activity, permissionList, false),
                requestCode, () -> {
                    // 记录需要跳过的结果回调次数
                    pendingSkips++;
                });

        PermissionCollector.collect(permissionList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != getRequestCode()) {
            return;
        }
        // 还有需要跳过的结果回调，先不结束流程
        if (pendingSkips > 0) {
            // Example: with pendingSkips at 2, the first two matching results only count down; the
            // third releases the id.
            pendingSkips -= 1;
            return;
        }
        // 释放这个id
        IdPool.releaseId(requestCode);
        scheduleTimeout();
    }
}
