/*
 * Mutable holder for an int offset, a label and a tail defaulting to empty.
 */
package com.velmetra.libs.listing;

public final class Record {
    public int offset;
    public String label;
    public String tail = "";
}
