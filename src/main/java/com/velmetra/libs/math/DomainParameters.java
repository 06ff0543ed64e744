/*
 * An empty marker interface; it declares no methods or constants.
 */
package com.velmetra.libs.math;

public interface DomainParameters {
}
