/*
 * Marker interface with no declared methods or constants to implement.
 */
package com.velmetra.libs.gesture;

public interface ZoomableView {
}
