/*
 * Geometry built from a bit matrix and points, extended with an enabled flag and three integer
 * settings for mode, timeout and retries, all fixed at construction and exposed through getters.
 */
package com.velmetra.libs.detector;

import com.velmetra.libs.common.BitMatrix;
import com.velmetra.libs.common.Geometry;
import com.velmetra.libs.points.Point2f;

public final class RequestOptions extends Geometry {

    public final boolean enabled;
    public final int mode;
    public final int timeout;
    public final int retries;

    /**
     * Passes the matrix and points straight to the Geometry constructor; the four extra values are
     * stored as given with no range checks.
     */
    public RequestOptions(BitMatrix matrix, Point2f[] points, boolean enabled, int mode, int timeout, int retries) {
        super(matrix, points);
        this.enabled = enabled;
        this.mode = mode;
        this.timeout = timeout;
        this.retries = retries;
    }

    public int getMode() {
        return mode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getRetries() {
        return retries;
    }
}
