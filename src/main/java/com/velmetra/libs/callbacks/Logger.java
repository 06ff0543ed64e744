/*
 * Logging callback with four levels; warn and error also take a throwable.
 */
package com.velmetra.libs.callbacks;

public interface Logger {
    void debug(String message);

    void error(String message, Throwable exception);

    void warn(String message, Throwable exception);

    void info(String message);
}
