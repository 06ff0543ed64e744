/*
 * Single-method callback that hands implementers a result typed only as Object.
 */
package com.velmetra.libs.callbacks;

public interface ResultCallback {
    void onResult(Object result);
}
