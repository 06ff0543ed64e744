package com.velmetra.libs.format;

/**
 * Declares getters for a TypeInfo and for a MutableTypeBase.
 */
public interface TypeHolder {
    TypeInfo getTypeInfo();
    MutableTypeBase getBaseType();
}
