/*
 * Events a permission fragment reports: request start, cancellation on view destruction, and
 * timeout.
 */
package com.velmetra.libs.p2d33;

public interface FragmentCallbacks {

    /**
     * 开始请求
     */
    void onStart();

    /**
     * Fragment 销毁时回调
     */
    void onCancel();

    /**
     * 请求流程结束时回调
     */
    void onTimeout();
}
