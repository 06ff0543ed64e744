/*
 * ExecutorService whose Callable submit is narrowed to return a ListenableFuture for attaching
 * listeners.
 */
package com.velmetra.libs.p2a7f;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public interface ListeningExecutorService extends ExecutorService {
    @Override
    public abstract ListenableFuture submit(Callable callable);
}
