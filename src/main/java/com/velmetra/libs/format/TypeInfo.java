/*
 * Provides a base whose methods return defaults for subclasses to override. The scope, arguments,
 * extra data, declaration and simple-type view are all null, and nullability is false.
 */
package com.velmetra.libs.format;

import T7.j_2;

import java.util.List;

public abstract class TypeInfo {
    public TypeInfo() {
    }

    public j_2 getScope() {
        return null;
    }

    /**
     * The marker argument is ignored, so this constructor behaves like the no-argument one.
     */
    public TypeInfo(Object marker) {
    }

    public List getArguments() {
        return null;
    }

    public Object getExtra() {
        return null;
    }

    public ClassTypeModel getDeclarationDescriptor() {
        return null;
    }

    public MutableTypeBase asSimpleType() {
        return null;
    }

    public boolean isMarkedNullable() {
        return false;
    }
}
