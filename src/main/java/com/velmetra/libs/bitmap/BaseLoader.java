/*
 * Declares no fields or methods, so subclasses inherit nothing beyond Object.
 */
package com.velmetra.libs.bitmap;

public abstract class BaseLoader {
}
