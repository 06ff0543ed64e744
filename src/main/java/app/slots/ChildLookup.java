/*
 * Single-method lookup from an Integer id to a list of ChildEntry values.
 */
package app.slots;

import children.ChildEntry;

import java.util.List;

public interface ChildLookup {
    List<ChildEntry> lookup(Integer id);
}
