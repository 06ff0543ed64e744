/*
 * Groups key access, encryption, digest verification, clearing and lock status behind one
 * interface.
 */
package com.velmetra.libs.api;

public interface Crypto {
    void clear();

    byte[] encrypt(byte[] data);

    String getName();

    byte[] getKey();

    boolean verify(byte[] digest);

    boolean isLocked();
}
