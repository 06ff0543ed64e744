/*
 * Declares an empty public class with no fields or methods.
 */
package com.velmetra.libs.misc2;

public class EmptyMarkerA {
}
