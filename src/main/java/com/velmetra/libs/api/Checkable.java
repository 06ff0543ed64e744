/*
 * Declares one method that reports, as a boolean, whether an object is valid.
 */
package com.velmetra.libs.api;

public interface Checkable {
    boolean isValid();
}
