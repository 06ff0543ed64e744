package com.velmetra.libs.format;

import com.velmetra.libs.reflect.TypeMarker;

/**
 * Declares one abstract method that maps a TypeMarker to a substituted TypeMarker.
 */
public abstract class TypeSubstitutor {
    public abstract TypeMarker substitute(TypeMarker type);
}
