/*
 * Narrows ReadOnlyGraph by redeclaring most of its methods unchanged and adding findMatching;
 * indexOf and findRelated are inherited without redeclaration.
 */
package com.velmetra.libs.graph;

import java.util.Set;

public interface FilterableGraph extends ReadOnlyGraph {
    @Override
    Set listKeys();

    @Override
    Set findAll(Object criteria);

    @Override
    int countOf(Object entry);

    Set findMatching(Object target);

    @Override
    int sizeOf(Object entry);

    @Override
    Set listValues();

    @Override
    boolean isEmpty();

    @Override
    boolean isClosed();

    @Override
    Set iterate(Object findAllDirected);
}
