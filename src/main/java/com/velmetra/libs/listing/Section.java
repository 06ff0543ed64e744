/*
 * Mutable holder for a prefix defaulting to empty, a title and two lists.
 */
package com.velmetra.libs.listing;

import java.util.List;

public final class Section {
    public String prefix = "";
    public String title;
    public List lines;
    public List children;
}
