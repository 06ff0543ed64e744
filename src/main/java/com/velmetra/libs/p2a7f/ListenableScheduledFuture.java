/*
 * Joins ScheduledFuture with ListenableFuture's listener registration and adds no methods of its
 * own.
 */
package com.velmetra.libs.p2a7f;

import java.util.concurrent.ScheduledFuture;

public interface ListenableScheduledFuture extends ScheduledFuture, ListenableFuture {
}
