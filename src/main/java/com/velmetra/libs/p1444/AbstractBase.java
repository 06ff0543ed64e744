/*
 * Abstract base type that declares no fields or methods.
 */
package com.velmetra.libs.p1444;

public abstract class AbstractBase {
}
