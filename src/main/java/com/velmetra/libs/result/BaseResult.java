/*
 * Abstract base holding an immutable int result code.
 */
package com.velmetra.libs.result;

public abstract class BaseResult {
    public final int code;

    public BaseResult(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
