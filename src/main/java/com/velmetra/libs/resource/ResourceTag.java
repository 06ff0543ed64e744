/*
 * An interface with no methods that serves only as a type marker.
 */
package com.velmetra.libs.resource;

public interface ResourceTag {
}
