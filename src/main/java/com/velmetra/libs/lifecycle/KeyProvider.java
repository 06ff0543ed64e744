/*
 * Exposes a raw, untyped Set of keys through a single getter method.
 */
package com.velmetra.libs.lifecycle;

import java.util.Set;

public interface KeyProvider {
    Set getKeys();
}
