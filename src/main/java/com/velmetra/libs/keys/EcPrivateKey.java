package com.velmetra.libs.keys;

import java.math.BigInteger;
import java.security.PrivateKey;

/**
 * An EC private key.
 */
public interface EcPrivateKey extends EcKey, PrivateKey {
    /**
     * Gets the private value <code>s</code>.
     * @return the private value <code>s</code>.
     */
    BigInteger getS();
}
