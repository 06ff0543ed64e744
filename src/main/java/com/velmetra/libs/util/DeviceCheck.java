/*
 * Model check whose result never depends on the model string, not even when it is null.
 */
package com.velmetra.libs.util;

/**
 * 设备型号检查。
 */
public class DeviceCheck {

    /**
     * 判定该型号是否可疑；当前总是返回 false。
     */
    public static boolean isSuspicious(String model) {
        return false;
    }
}
