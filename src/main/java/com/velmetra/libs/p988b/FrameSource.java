package com.velmetra.libs.p988b;

/**
 * 图像源
 */
public interface FrameSource {
    /**
     * 停止
     */
    void stop();
    
    /**
     * 释放资源
     */
    void release();
}
