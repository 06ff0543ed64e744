/*
 * Extends MemberDescriptor and SourceAwareDescriptor with getters for a ContainerSource, a
 * Placeholder header, a SourceBinding and a p_2 owner reference. ProtoBackedCallable inherits all
 * of these.
 */
package com.velmetra.libs.members;

import com.velmetra.libs.descriptors.MemberDescriptor;
import com.velmetra.libs.descriptors.SourceAwareDescriptor;
import com.velmetra.libs.resources.Placeholder;
import com.velmetra.libs.resources.SourceBinding;

import kotlin.reflect.jvm.internal.impl.protobuf.p_2;

public interface ProtoBackedMember extends MemberDescriptor, SourceAwareDescriptor {
    ContainerSource getFileDeclaration();

    Placeholder getHeader();

    SourceBinding getSourceBinding();

    p_2 getOwnerRef();
}
