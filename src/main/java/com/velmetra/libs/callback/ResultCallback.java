package com.velmetra.libs.callback;

/**
 * Reports whether the operation succeeded, together with its ResultCode.
 */
public interface ResultCallback {
    void onResult(boolean success, ResultCode code);
}
