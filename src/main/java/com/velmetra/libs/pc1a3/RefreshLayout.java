/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package com.velmetra.libs.pc1a3;

public interface RefreshLayout {
}
