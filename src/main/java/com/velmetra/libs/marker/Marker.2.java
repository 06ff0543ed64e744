package com.velmetra.libs.marker;

import com.velmetra.libs.core.Base;

/**
 * Adds no members to Base; it only tags implementing types.
 */
public interface Marker extends Base {
}
