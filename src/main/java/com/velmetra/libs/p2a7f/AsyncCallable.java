/*
 * Single-method interface: call takes no arguments and returns a ListenableFuture.
 */
package com.velmetra.libs.p2a7f;

public interface AsyncCallable {
	public abstract ListenableFuture call();
}
