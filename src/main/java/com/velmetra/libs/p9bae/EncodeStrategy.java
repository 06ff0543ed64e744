package com.velmetra.libs.p9bae;

/**
 * Possible strategies for {@link Encoder Encoders} to write files to cache.
 */
public enum EncodeStrategy {
    SOURCE, TRANSFORMED, NONE
}
