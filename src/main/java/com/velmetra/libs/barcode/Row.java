/*
 * Scan row record: an index, the bits array stored as passed, and two endpoints at start and end
 * on line y. Equality and hash use only index, so rows sharing an index match whatever their bits
 * or points.
 */
package com.velmetra.libs.barcode;

import com.velmetra.libs.scan.Point2f;

public final class Row {
    public final Point2f[] points;
    public final int index;
    public final int[] bits;

    public Row(int index, int[] bits, int start, int end, int y) {
        this.index = index;
        this.bits = bits;
        this.points = new Point2f[]{new Point2f(start, (float) y), new Point2f(end, (float) y)};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Row && this.index == ((Row) o).index;
    }

    @Override
    public int hashCode() {
        return this.index;
    }

    public int[] getBits() {
        return this.bits;
    }

    public int getIndex() {
        return this.index;
    }

    public Point2f[] getPoints() {
        return this.points;
    }
}
