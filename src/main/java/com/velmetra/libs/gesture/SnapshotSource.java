/*
 * Declares no methods; any class can implement it without extra code.
 */
package com.velmetra.libs.gesture;

public interface SnapshotSource {
}
