/*
 * Supplies a stored passphrase and accepts a passphrase prompt that returns a boolean.
 */
package com.velmetra.libs.api;

public interface PassphraseProvider {
    String getPassphrase();

    boolean promptPassphrase(String passphrase);
}
