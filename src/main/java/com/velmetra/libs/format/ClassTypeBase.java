/*
 * Gives ClassTypeModel implementations a base that extends h. Its constructor passes null to h and
 * ignores the StorageModel. The concrete methods return fixed defaults: a null supertype, null
 * built-ins, and false for every supertype check. getBuiltIns, isDenotable and getTypeConstructor
 * are left to subclasses.
 */
package com.velmetra.libs.format;

import a8.h;

import com.velmetra.libs.descriptors.TypeConstructor;
import com.velmetra.libs.storage.StorageModel;

import i7.j_2;

import java.util.Collection;
import java.util.Collections;

public abstract class ClassTypeBase extends h implements ClassTypeModel {
    public ClassTypeBase(StorageModel stModel) {
        super(null);
    }

    public TypeInfo getSuperType() {
        return null;
    }

    public Collection collectSupertypes(boolean includeSelf) {
        // includeSelf is ignored, and the shared EMPTY_LIST is immutable, so callers must not add
        // to the result.
        return Collections.EMPTY_LIST;
    }

    @Override
    public j_2 getBuiltInsOrNull() {
        return null;
    }

    @Override
    public abstract j_2 getBuiltIns();

    @Override
    public abstract boolean isDenotable();

    @Override
    public abstract TypeConstructor getTypeConstructor();

    public boolean isSupertypeOf(TypeConstructor other) {
        return false;
    }
}
