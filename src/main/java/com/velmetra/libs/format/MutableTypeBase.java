/*
 * Provides an abstract TypeInfo whose with-methods, left to subclasses, each return a
 * MutableTypeBase for new annotations, attributes or nullability.
 */
package com.velmetra.libs.format;

import a8.W_2;

import b8.g_2;

import com.velmetra.libs.internal.DefaultArgsMarker;

public abstract class MutableTypeBase extends TypeInfo {

    public MutableTypeBase() {
        super(null);
    }

    /**
     * The marker is ignored, so both constructors end up passing null to TypeInfo.
     */
    public MutableTypeBase(DefaultArgsMarker marker) {
        this();
    }

    public abstract MutableTypeBase withAnnotations(g_2 newAnnotations);

    public abstract MutableTypeBase withAttributes(W_2 newAttributes);

    public abstract MutableTypeBase withNullability(boolean nullable);

    /**
     * Any instance returns itself here, whereas TypeInfo's default returns null.
     */
    @Override
    public final MutableTypeBase asSimpleType() {
        return this;
    }
}
