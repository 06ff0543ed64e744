package com.velmetra.libs.marker;

/**
 * Interface with no methods. Implementing it adds no behaviour.
 */
public interface Marker {

}
