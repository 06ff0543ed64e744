/*
 * Re-exports Glide's four request priorities as constants, so callers can name IMMEDIATE, HIGH,
 * NORMAL or LOW through this class; the private constructor prevents instances.
 */
package com.velmetra.libs.priority;

/**
 * Glide 请求优先级（{@link com.bumptech.glide.Priority}）的常量。
 */
public final class LoadPriority {
    public static final com.bumptech.glide.Priority IMMEDIATE = com.bumptech.glide.Priority.IMMEDIATE;
    public static final com.bumptech.glide.Priority HIGH = com.bumptech.glide.Priority.HIGH;
    public static final com.bumptech.glide.Priority NORMAL = com.bumptech.glide.Priority.NORMAL;
    public static final com.bumptech.glide.Priority LOW = com.bumptech.glide.Priority.LOW;

    private LoadPriority() {
    }
}
