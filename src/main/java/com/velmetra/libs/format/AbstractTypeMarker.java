/*
 * Declares an empty abstract class, so it can only be instantiated through a subclass.
 */
package com.velmetra.libs.format;

public abstract class AbstractTypeMarker {
}
