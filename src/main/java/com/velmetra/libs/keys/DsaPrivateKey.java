package com.velmetra.libs.keys;

import java.math.BigInteger;
import java.security.PrivateKey;

/**
 * A DSA private key.
 */
public interface DsaPrivateKey extends DsaKey, PrivateKey {
    /**
     * Gets the private value <code>x</code>.
     * @return the private value <code>x</code>.
     */
    BigInteger getX();
}
