package com.velmetra.libs.keys;

import com.velmetra.libs.params.EcParameters;

/**
 * An EC key.
 */
public interface EcKey {

    /**
     * Gets the EC-specific key parameters for this key.
     * @return the EC parameters.
     */
    EcParameters getParameters();
}
