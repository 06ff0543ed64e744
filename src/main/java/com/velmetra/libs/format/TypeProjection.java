package com.velmetra.libs.format;

import b8.g_2;

import com.velmetra.libs.markers.ProjectionMarker;

/**
 * Extends ProjectionMarker with a type, a Variance, a star-projection flag and refine for a g_2.
 */
public interface TypeProjection extends ProjectionMarker {
    TypeInfo getType();

    Variance getVariance();

    boolean isStarProjection();

    TypeProjection refine(g_2 kotlinTypeRefiner);
}
