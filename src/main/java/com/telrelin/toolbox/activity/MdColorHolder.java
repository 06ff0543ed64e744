/*
 * Immutable holder of one MdColorActivity reference, set once in the constructor.
 */
package com.telrelin.toolbox.activity;

/** 持有 MdColorActivity 引用 */
public final class MdColorHolder {
    public final MdColorActivity activity;

    public MdColorHolder(MdColorActivity activity) {
        this.activity = activity;
    }
}
