package com.velmetra.libs.p9662;

/**
 * 权限请求类型
 */
public enum PermissionRequestType {
    
    // 运行时权限
    REQUEST_PERMISSIONS,
    
    // 通过启动 Activity 申请
    START_ACTIVITY
}
