/*
 * Point tagged with its source Row and a counter raised by increment; equality still compares only
 * x and y.
 */
package com.velmetra.libs.barcode;

public final class CountedPoint extends IntPoint {
    public final Row state;
    public int count;

    public CountedPoint(int x, int y, Row state) {
        super(x, y);
        this.state = state;
    }

    public void increment() {
        this.count++;
    }

    public int getCount() {
        return this.count;
    }

    public Row getState() {
        return this.state;
    }
}
