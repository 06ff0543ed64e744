/*
 * Enumerates two constants, SUPERTYPE and COMMON, with no fields or methods.
 */
package com.velmetra.libs.format;

public enum SupertypeMode {

    SUPERTYPE,
    COMMON
}
