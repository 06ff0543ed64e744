/*
 * Adds and removes LifecycleObserver instances through a pair of registry methods.
 */
package com.velmetra.libs.lifecycle;

public interface ObserverRegistry {
    void addObserver(LifecycleObserver observer);

    void removeObserver(LifecycleObserver observer);
}
