package com.velmetra.libs.graph;

/**
 * It declares no members, so implementing it adds no obligations.
 */
public interface MarkerType {
    // Empty interface
}
