/*
 * Marker interface without methods; implementing it imposes no obligations.
 */
package com.velmetra.libs.gesture;

public interface AnimationCallback {
}
