/*
 * Holds two lists, primary and secondary, each created empty and never reassigned.
 */
package com.velmetra.libs.listing;

import java.util.ArrayList;
import java.util.List;

// 两组行的容器
public final class Groups {
    public final List primary = new ArrayList();
    public final List secondary = new ArrayList();
}
