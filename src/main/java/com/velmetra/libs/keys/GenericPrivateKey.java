package com.velmetra.libs.keys;

import java.math.BigInteger;
import java.security.PrivateKey;

/**
 * A private key.
 */
public interface GenericPrivateKey extends GenericKey, PrivateKey {

    /**
     * Gets the private value <code>x</code>.
     * @return the private value <code>x</code>.
     */
    BigInteger getX();
}
