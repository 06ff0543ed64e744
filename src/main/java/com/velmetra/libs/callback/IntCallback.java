/*
 * Callback interface with one method that receives an int result.
 */
package com.velmetra.libs.callback;

public interface IntCallback {
    void accept(int result);
}
