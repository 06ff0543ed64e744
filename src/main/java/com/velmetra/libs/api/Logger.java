/*
 * Lets callers test whether a numeric level is enabled before logging a message.
 */
package com.velmetra.libs.api;

public interface Logger {
    boolean isEnabled(int level);

    void log(int level, String message);
}
