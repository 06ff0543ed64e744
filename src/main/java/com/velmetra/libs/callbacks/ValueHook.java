/*
 * Empty marker interface that declares no methods, so any class can implement it.
 */
package com.velmetra.libs.callbacks;

public interface ValueHook {
}
