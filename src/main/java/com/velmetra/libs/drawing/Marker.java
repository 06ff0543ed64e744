/*
 * Abstract Element2 subtype that declares no fields or methods itself.
 */
package com.velmetra.libs.drawing;

public abstract class Marker extends Element2 {
}
