/*
 * Follows the same flow as the Activity requester, but with AndroidX FragmentActivity and
 * fragments. The request code is chosen at run time: 0xFFFF when the activity accepts it,
 * otherwise 0xFF, and it is encoded before being stored in the fragment arguments.
 */
package com.velmetra.libs.permission;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.hjq.permissions.fragment.impl.androidx.PermissionAndroidXFragment;
import com.hjq.permissions.fragment.impl.androidx.PermissionAndroidXFragmentByRequestPermissions;
import com.hjq.permissions.fragment.impl.androidx.PermissionAndroidXFragmentByStartActivity;
import com.velmetra.libs.system.IdPool;
import com.velmetra.libs.permissionlistener.PermissionResultListener;
import com.velmetra.libs.permissionmode.RequestMode;

import java.util.List;

@SuppressWarnings("unused")
public final class AndroidXPermissionRequester extends PermissionCallback {

    public AndroidXPermissionRequester(FragmentActivity activity, FragmentManager fragmentManager) {
        super(activity, fragmentManager);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void request(List allowedPermissionList, RequestMode mode, PermissionResultListener proxyRequestCallback) {
        PermissionAndroidXFragment androidXFragment;
        // Any other mode, null included, uses the startActivity fragment.
        if (mode == RequestMode.REQUEST_PERMISSIONS) {
            // 使用 requestPermissions 方式申请权限
            androidXFragment = new PermissionAndroidXFragmentByRequestPermissions();
        } else {
            // 使用 startActivity 方式申请权限
            androidXFragment = new PermissionAndroidXFragmentByStartActivity();
        }
        // The code stays 0xFFFF in startActivity mode, where no check runs. It also stays 0xFFFF
        // when the check passes or throws anything other than IllegalArgumentException. Only that
        // exception lowers it to 0xFF, which is 255.
        int requestCode = 0xFFFF;
        // If getActivity is not a FragmentActivity, the ClassCastException falls into the generic
        // catch, so the code stays 0xFFFF.
        try {
            // 检查 65535 是否可以作为请求码
            if (mode == RequestMode.REQUEST_PERMISSIONS) {
                ((FragmentActivity) getActivity()).validateRequestPermissionsRequestCode(0xFFFF);
            }
        } catch (IllegalArgumentException ignored) {
            // 如果抛出异常，那么就代表 requestCode 必须要小于 256
            requestCode = 0xFF;
        } catch (Exception ignored) {
            // ignored
        }
        // 设置需要申请的权限和请求码
        androidXFragment.setArguments(createArguments(allowedPermissionList, IdPool.encode(requestCode)));
        androidXFragment.setNonSystemRestartMark(true);
        // 设置权限申请监听
        androidXFragment.setPermissionFragmentCallback(proxyRequestCallback);
        // 提交事务并加入到 FragmentManager 进行管理
        androidXFragment.commitFragmentAttach(getFragmentManager());
    }
}
