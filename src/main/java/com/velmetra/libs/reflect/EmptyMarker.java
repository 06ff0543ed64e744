/*
 * Concrete class with no fields or methods of its own.
 */
package com.velmetra.libs.reflect;

public class EmptyMarker {
}
