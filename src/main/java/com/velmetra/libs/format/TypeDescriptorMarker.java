package com.velmetra.libs.format;

import com.velmetra.libs.markers.DescriptorMarker;

/**
 * Extends DescriptorMarker without adding members, giving a narrower marker type.
 */
public interface TypeDescriptorMarker extends DescriptorMarker {

}
