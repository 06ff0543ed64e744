package com.velmetra.libs.keys;

import java.math.BigInteger;
import java.security.PublicKey;

/**
 * A DSA public key.
 */
public interface DsaPublicKey extends DsaKey, PublicKey {
    /**
     * Gets the public value <code>y</code>.
     * @return the public value <code>y</code>
     */
    BigInteger getY();
}
