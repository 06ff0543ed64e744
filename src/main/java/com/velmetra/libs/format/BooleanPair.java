/*
 * Holds two immutable booleans, readable both as public final fields and through getters that
 * return them unchanged.
 */
package com.velmetra.libs.format;

public final class BooleanPair {
    public final boolean first;
    public final boolean second;

    public BooleanPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    public final boolean getFirst() {
        return this.first;
    }

    public final boolean getSecond() {
        return this.second;
    }
}
