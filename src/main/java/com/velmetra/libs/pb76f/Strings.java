/*
 * Static string helpers: null-tolerant formatting and an empty-string factory.
 */
package com.velmetra.libs.pb76f;

public class Strings {
    public static String format(String format, Object... args) {
        if (format == null) {
            return null;
        }
        // With no arguments the format is returned untouched, so format("100%") gives "100%"
        // instead of throwing.
        return (args == null || args.length == 0) ? format : String.format(format, args);
    }

    public static String empty() {
        return "";
    }
}
