/*
 * Marker interface declaring no methods, so implementers take on nothing.
 */
package com.velmetra.libs.reflect;

public interface TypeMarker {

}
