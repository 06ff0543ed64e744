/*
 * Abstract supertype without members; subclasses must supply every behaviour themselves.
 */
package com.velmetra.libs.bitmap;

public abstract class BaseTransform {
}
