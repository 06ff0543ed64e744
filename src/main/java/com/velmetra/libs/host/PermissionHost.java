package com.velmetra.libs.host;

/**
 * 同时具备 {@link FragmentHost} 能力和
 * {@link PermissionChannel} 能力的宿主。
 */
public interface PermissionHost extends FragmentHost, PermissionChannel {
}
