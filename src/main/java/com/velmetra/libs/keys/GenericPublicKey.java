package com.velmetra.libs.keys;

import java.math.BigInteger;
import java.security.PublicKey;

/**
 * A public key.
 */
public interface GenericPublicKey extends GenericKey, PublicKey {
    /**
     * Gets the public value <code>y</code>.
     * @return the public value <code>y</code>
     */
    BigInteger getY();
}
