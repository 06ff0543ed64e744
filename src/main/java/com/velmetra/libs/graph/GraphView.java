/*
 * Restates all ten ReadOnlyGraph methods with identical signatures and adds merge, which takes a
 * key, a new value and a context object and returns an Object.
 */
package com.velmetra.libs.graph;

import java.util.Set;

public interface GraphView extends ReadOnlyGraph {
    @Override
    Set listKeys();

    @Override
    Set findAll(Object obj);

    @Override
    int countOf(Object obj);

    @Override
    int indexOf(Object obj);

    @Override
    int sizeOf(Object obj);

    @Override
    Set findRelated(Object obj);

    @Override
    Set listValues();

    @Override
    boolean isEmpty();

    @Override
    boolean isClosed();

    @Override
    Set iterate(Object obj);

    Object merge(Object key, Object newValue, Object context);
}
