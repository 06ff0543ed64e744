package com.velmetra.libs.p988b;

/**
 * 摄像头定义
 */
public interface TorchController {
    /**
     * 闪光灯是否已开启
     */
    boolean isTorchEnabled();
    
    /**
     * 启用或禁用闪光灯
     */
    void enableTorch(boolean enabled);
}
