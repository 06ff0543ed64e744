/*
 * Mutable holder for a path defaulting to empty, two lists and a completeness flag.
 */
package com.velmetra.libs.listing;

import java.util.List;

public final class Listing {
    public String path = "";
    public List directories;
    public List files;
    public boolean complete;
}
