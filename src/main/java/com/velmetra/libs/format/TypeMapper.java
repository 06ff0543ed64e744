package com.velmetra.libs.format;

import c7.d_2;

/**
 * Declares union and intersection with another TypeMapper, plus a getter for a d_2 value.
 */
public abstract class TypeMapper {

    public abstract TypeMapper union(TypeMapper other);

    public abstract TypeMapper intersect(TypeMapper other);

    public abstract d_2 getValue();

}
