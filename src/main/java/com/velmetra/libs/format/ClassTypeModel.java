/*
 * Extends ConstructorMarker with getters for parameters, the TypeConstructor, supertypes and a j_2
 * that may be null, plus a finality test and refine, which takes a g_2.
 */
package com.velmetra.libs.format;

import b8.g_2;

import com.velmetra.libs.descriptors.TypeConstructor;
import com.velmetra.libs.markers.ConstructorMarker;

import i7.j_2;

import java.util.Collection;
import java.util.List;

public interface ClassTypeModel extends ConstructorMarker {

    List getParameters();

    TypeConstructor getTypeConstructor();

    boolean isFinal();

    ClassTypeModel refine(g_2 refiner);

    Collection getSupertypes();

    j_2 getBuiltInsOrNull();

}
