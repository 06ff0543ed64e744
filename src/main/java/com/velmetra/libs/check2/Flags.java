/*
 * Holds a public static boolean switch and a trace method whose body is empty.
 */
package com.velmetra.libs.check2;

public abstract class Flags {
    public static boolean enabled;

    public static void trace(String message) {
    }

}
