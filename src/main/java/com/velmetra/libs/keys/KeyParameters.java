package com.velmetra.libs.keys;

import com.velmetra.libs.params.ParamsSpec;

/**
 * Parameter information for a key: textual names and the
 * detailed {@link ParamsSpec ParamsSpec} of its parameters.
 */
public interface KeyParameters {
    /**
     * Returns the name of the provider associated with this
     * parameter set.
     * @return the name of a provider.
     */
    String getProvider();

    /**
     * Returns the name of the algorithm or type of key for which these
     * parameters are defined.
     * @return the name of the algorithm or key type.
     */
    String getAlgorithmName();

    /**
     * Retrieves the {@link ParamsSpec ParamsSpec} containing the parameters
     * contained in the key.
     * @return the {@link ParamsSpec ParamsSpec}.
     */
    ParamsSpec getSpec();

    /**
     * Obtains a human readable description of these parameters' contents.
     * @return a brief description of the parameters.
     */
    String getDescription();
}
