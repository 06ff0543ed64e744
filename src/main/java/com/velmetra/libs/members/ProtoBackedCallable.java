/*
 * Combines b_2 with ProtoBackedMember and redeclares the inherited members with @Override. It adds
 * no behavior of its own. Implementers supply the visitor entry, copying with a new owner,
 * modality, visibility and kind, annotations, receivers, type and value parameters, overridden
 * descriptors, the return type, the source and substitution.
 */
package com.velmetra.libs.members;

import a8.B_2;
import a8.i0_2;

import java.util.Collection;
import java.util.List;

import app.descriptors.E_2;
import l7.W_2;
import app.descriptors.Z_2;
import app.descriptors.b_2;
import app.descriptors.k_2;
import app.descriptors.l_2;
import app.descriptors.m_2;
import app.descriptors.s_2;

import m7.f_2;

public interface ProtoBackedCallable extends b_2, ProtoBackedMember {

    @Override
    Object accept(m_2 visitor, Object data);

    @Override
    b_2 copy(k_2 newOwner, E_2 modality, s_2 visibility, b_2.a_2 kind, boolean copyOverrides);

    @Override
    f_2 getAnnotations();

    @Override
    k_2 getContainingDeclaration_2();

    @Override
    List getContextReceiverParameters();

    @Override
    W_2 getDispatchReceiverParameter();

    @Override
    W_2 getExtensionReceiverParameter();

    @Override
    b_2.a_2 getKind();

    @Override
    E_2 getModality();

    @Override
    K7.f_2 getName();

    /**
     * Three original getters exist with distinct names because their return types differ (l7.a_2,
     * b_2 and k_2), and Java cannot overload on return type alone.
     */
    @Override
    l7.a_2 getOriginal_2();

    @Override
    b_2 getOriginal();

    @Override
    k_2 getOriginal_3();

    @Override
    Collection getOverriddenDescriptors();

    @Override
    B_2 getReturnType();

    @Override
    Z_2 getSource();

    @Override
    List getTypeParameters();

    /**
     * The key is an l7.a_2.a_3, and the value comes back untyped as Object, so callers must cast
     * it.
     */
    @Override
    Object getUserData(l7.a_2.a_3 key);

    @Override
    List getValueParameters();

    @Override
    s_2 getVisibility();

    @Override
    boolean hasSynthesizedParameterNames();

    @Override
    boolean isActual();

    @Override
    boolean isExpect();

    @Override
    boolean isExternal();

    /**
     * Declares the only mutator here, which takes a raw Collection of overridden descriptors.
     */
    @Override
    void setOverriddenDescriptors(Collection overriddenDescriptors);

    @Override
    l_2 substitute(i0_2 substitutor);
}
