/*
 * Empty interface that only inherits BaseMarker and adds no members.
 */
package com.velmetra.libs.descriptors;

import com.velmetra.libs.markers.BaseMarker;

public interface Marker extends BaseMarker {
}
