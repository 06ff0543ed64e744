/*
 * Declares a single accessor returning a String label.
 */
package com.velmetra.libs.pe872;

public interface Labeled {
    public String getLabel();
}
