/*
 * Lets a host register a permission callback receiver, expose its permission fragment, and commit
 * attaching or detaching that fragment.
 */
package com.velmetra.libs.host;

import com.velmetra.libs.p2d33.BasePermissionFragment;
import com.velmetra.libs.permission.PermissionFragmentCallback;

/**
 * 权限回调入口与权限 fragment 的挂载控制。
 */
public interface PermissionChannel {

    void setPermissionFragmentCallback(PermissionFragmentCallback call);

    BasePermissionFragment getPermissionChannelImpl();

    void commitFragmentAttach(Object param);

    void commitFragmentDetach();

    void setNonSystemRestartMark(boolean param);
}
