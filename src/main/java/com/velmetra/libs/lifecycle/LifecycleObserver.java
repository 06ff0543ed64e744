/*
 * Receives start, stop and destroy callbacks through three no-argument methods.
 */
package com.velmetra.libs.lifecycle;

public interface LifecycleObserver {
    void onDestroy();

    void onStart();

    void onStop();
}
