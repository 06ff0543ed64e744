package com.velmetra.libs.core;

/**
 * Root of the tagging interfaces; it declares no members.
 */
public interface Base {
}
