package com.velmetra.libs.keys;

/**
 * A key that carries its own parameters.
 *
 * @see GenericPublicKey
 * @see GenericPrivateKey
 */
public interface GenericKey {

    /**
     * Gets the parameters for this key.
     * @return the parameters for this key.
     */
    KeyParameters getParameters();
}
