/*
 * Declares a callable descriptor contract on top of b_2: it restates the inherited accessors for
 * name, annotations, receivers, type and value parameters, return type, modality, visibility and
 * overrides, and adds copyWithReceivers as its only new method.
 */
package com.velmetra.libs.descriptors;

import a8.B_2;
import a8.i0_2;

import com.velmetra.libs.format.TypeInfo;
import com.velmetra.libs.types.ReceiverType;

import java.util.Collection;
import java.util.List;

import app.descriptors.E_2;
import app.descriptors.W_2;
import app.descriptors.Z_2;
import app.descriptors.b_2;
import app.descriptors.k_2;
import app.descriptors.l_2;
import app.descriptors.m_2;
import app.descriptors.s_2;

import m7.f_2;

public interface CallableDescriptor extends b_2 {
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
     * Takes new extension, context and dispatch receivers plus a ReceiverType and, unlike copy and
     * substitute, is declared to return CallableDescriptor.
     */
    CallableDescriptor copyWithReceivers(TypeInfo extensionReceiver, List contextReceivers, TypeInfo dispatchReceiver, ReceiverType receiverType);

    @Override
    void setOverriddenDescriptors(Collection overriddenDescriptors);

    @Override
    l_2 substitute(i0_2 substitutor);
}
