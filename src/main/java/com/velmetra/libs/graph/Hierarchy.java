/*
 * Extends Traversable and narrows iterate's return from Iterable to Set. It adds node queries:
 * resolve yields a NodePair, and the others return Sets or boolean flags.
 */
package com.velmetra.libs.graph;

import graphs.NodePair;

import java.util.Set;

public interface Hierarchy extends Traversable {
    boolean isReady();

    NodePair resolve(Object nodeId);

    Set findChildren(Object nodeId);

    Set findParents(Object nodeId);

    Set listRoots();

    Set listLeaves();

    boolean isValid();

    @Override
    Set iterate(Object start);

    boolean hasPending();
}
