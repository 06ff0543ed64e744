/*
 * Empty abstract base type extended by Anchor, DrawPen, Frame and others.
 */
package com.velmetra.libs.drawing;

public abstract class Element2 {
}
