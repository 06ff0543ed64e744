package com.velmetra.libs.ftp;

/**
 * Changes the given config in place instead of returning a new one.
 */
public interface ConfigAction
{
    /**
     * Modifies the specified <code>config</code>.
     */
    void apply(DateParserConfig config);
}
