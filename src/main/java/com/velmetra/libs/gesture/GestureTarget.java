/*
 * Method-free interface, usable only as a type tag for implementers.
 */
package com.velmetra.libs.gesture;

public interface GestureTarget {
}
