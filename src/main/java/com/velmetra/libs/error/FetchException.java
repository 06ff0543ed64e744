/*
 * Checked exception that carries only a message, with no cause attached.
 */
package com.velmetra.libs.error;

// FetchException：拉取失败时抛出的检查异常
public final class FetchException extends Exception {
    public FetchException(String message) {
        super(message);
    }
}
