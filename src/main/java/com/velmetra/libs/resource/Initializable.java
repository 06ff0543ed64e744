/*
 * A single-method contract for objects that need an explicit initialize call.
 */
package com.velmetra.libs.resource;

public interface Initializable {
    void initialize();
}
