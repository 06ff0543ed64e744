package com.velmetra.libs.callback;

import app.result.ResultCode;

/**
 * Reports whether the operation succeeded, together with its ResultCode.
 */
public interface ResultCallback {
    default void onResult(boolean success, ResultCode code) {
    }

    /** The response text of a successful request. */
    void onSuccess(String response);

    void onError(String errorMessage);
}
