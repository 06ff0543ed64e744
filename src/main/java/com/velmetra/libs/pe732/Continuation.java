/*
 * Contract for a callback that exposes an execution context and takes a result through resumeWith.
 */
package com.velmetra.libs.pe732;

import context.ExecutionContext;

public abstract interface Continuation {
    public abstract ExecutionContext getContext();

    void resumeWith(Object result);
}
