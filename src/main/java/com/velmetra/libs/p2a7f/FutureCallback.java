package com.velmetra.libs.p2a7f;

/**
 * A callback for receiving the results of an asynchronous operation.
 */
public interface FutureCallback {
    public abstract void onSuccess(Object obj);

    /**
     * Receives the cause when the operation fails instead of producing a value.
     */
    public abstract void onFailure(Throwable throwable);
}
