/*
 * Throws an IllegalArgumentException whose message is built by String.format from the format and
 * arguments.
 */
package com.velmetra.libs.check2;

public abstract class Errors {

    public static void fail(String format, Object... args) {
        throw new IllegalArgumentException(String.format(format, args));
    }

}
