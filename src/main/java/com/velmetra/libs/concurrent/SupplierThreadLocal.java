/*
 * Thread-local whose per-thread starting value comes from a supplier, asked on a thread's first
 * get when nothing was set first.
 */
package com.velmetra.libs.concurrent;

import java.util.function.Supplier;

public final class SupplierThreadLocal extends ThreadLocal {

    public final Supplier supplier;

    public SupplierThreadLocal(Supplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object initialValue() {
        return supplier.get();
    }
}
