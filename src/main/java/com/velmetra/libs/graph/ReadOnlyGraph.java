/*
 * Read-only query contract over keys and values; its iterate override narrows Traversable's
 * Iterable return type to Set, which FilterableGraph and GraphView keep.
 */
package com.velmetra.libs.graph;

import java.util.Set;

public interface ReadOnlyGraph extends Traversable {
    Set listKeys();

    Set findAll(Object entry);

    int countOf(Object start);

    int indexOf(Object node);

    int sizeOf(Object item);

    Set findRelated(Object filter);

    Set listValues();

    boolean isEmpty();

    boolean isClosed();

    @Override
    Set iterate(Object topoOrder);
}
