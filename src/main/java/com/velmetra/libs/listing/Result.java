/*
 * Mutable holder for a success flag, a message defaulting to empty, and a list of items.
 */
package com.velmetra.libs.listing;

import java.util.List;

public final class Result {
    public boolean ok;
    public String message = "";
    public List items;
}
