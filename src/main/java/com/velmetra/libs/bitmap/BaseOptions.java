/*
 * Empty abstract base; it adds no state, behaviour or abstract methods.
 */
package com.velmetra.libs.bitmap;

public abstract class BaseOptions {
}
