/*
 * Mutable holder for a header, a footer defaulting to empty, and two lists.
 */
package com.velmetra.libs.listing;

import java.util.List;

public final class Block {
    public String header;
    public String footer = "";
    public List rows;
    public List entries;
}
