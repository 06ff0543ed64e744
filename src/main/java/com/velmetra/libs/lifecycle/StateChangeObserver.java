/*
 * Lifecycle event observer holding a j0_2 value as scope. The constructor stores only its second
 * argument, leaving owner null until it is assigned elsewhere, and onStateChanged has an empty
 * body.
 */
package com.velmetra.libs.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.l_2;

import kotlinx.coroutines.j0_2;

public final class StateChangeObserver implements LifecycleEventObserver {
    public final j0_2 scope;
    public l_2 owner;

    public StateChangeObserver(l_2 toDomain, j0_2 toStatus) {
        this.scope = toStatus;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}
