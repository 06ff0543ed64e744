/*
 * Empty abstract base class; it declares no fields or methods.
 */
package com.velmetra.libs.p2a7f;

public abstract class AbstractFutureBase {

}
