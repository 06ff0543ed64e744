package com.velmetra.libs.keys;

import curve.CurvePoint;

import java.security.PublicKey;

/**
 * An EC public key.
 */
public interface EcPublicKey extends EcKey, PublicKey {

    /**
     * Gets the public point <code>Q</code>.
     * @return the public point <code>Q</code>
     */
    CurvePoint getPoint();
}
