/*
 * Mutable holder for a single int count, which starts at zero.
 */
package com.velmetra.libs.listing;

// 计数器
public final class Counter {
    public int count;
}
