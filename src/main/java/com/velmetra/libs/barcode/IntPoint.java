/*
 * Immutable integer point whose equality compares x and y.
 */
package com.velmetra.libs.barcode;

import app.transition.support.MultiCallback;

public class IntPoint {
    public final int x;
    public final int y;

    public IntPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof IntPoint)) {
            return false;
        }
        IntPoint other = (IntPoint) o;
        return this.x == other.x && this.y == other.y;
    }

    public final int hashCode() {
        // XOR hashing collides for mirrored points: (2,3) and (3,2) both hash to 1.
        return this.x ^ this.y;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    public final String toString() {
        // Appends x and "(", then hands y and ')' to MultiCallback.appendIntChar.
        return MultiCallback.appendIntChar(new StringBuilder().append(this.x).append("("), this.y, ')');
    }
}
