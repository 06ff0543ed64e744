/*
 * A static check that throws ClassCastException whenever the given object is not null.
 */
package com.velmetra.libs.check;

public abstract class TypeChecks {
    public static void requireNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
