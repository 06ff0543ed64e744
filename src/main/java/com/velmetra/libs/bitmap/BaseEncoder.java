/*
 * Abstract class with no members; serves only as a common supertype.
 */
package com.velmetra.libs.bitmap;

public abstract class BaseEncoder {
}
