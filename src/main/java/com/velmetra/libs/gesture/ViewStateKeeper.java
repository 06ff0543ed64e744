/*
 * Contains no methods, so it serves purely as a marker type.
 */
package com.velmetra.libs.gesture;

public interface ViewStateKeeper {
}
