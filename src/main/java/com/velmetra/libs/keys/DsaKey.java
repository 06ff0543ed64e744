package com.velmetra.libs.keys;

import com.velmetra.libs.params.DsaParameters;

/**
 * A DSA key.
 */
public interface DsaKey {

    /**
     * Gets the DSA-specific key parameters for this key.
     * @return the DSA parameters.
     */
    DsaParameters getParameters();
}
