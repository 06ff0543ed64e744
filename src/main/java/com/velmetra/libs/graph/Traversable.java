/*
 * Root contract: one iterate method returning an Iterable, which sub-interfaces narrow.
 */
package com.velmetra.libs.graph;

public interface Traversable {
    Iterable iterate(Object findAllUnique);
}
