/*
 * Single-method contract for anything that can supply a string key.
 */
package com.velmetra.libs.loading;

public interface KeyProvider {
    String getKey();
}
