/*
 * Binds a declaration to a receiver type, a member scope and an optional class descriptor
 * provider, and hands the type and provider to ContextBase.
 */
package app.context

import app.declarations.ScopedDescriptor
import app.descriptors.DeclarationDescriptor
import app.scopes.MemberScope
import app.types.KotlinType

class DeclarationContext(
    descriptor: DeclarationDescriptor,
    receiverType: KotlinType,
    override val memberScope: MemberScope,
    classDescriptorProvider: ClassDescriptorProvider?
) : ContextBase(receiverType, classDescriptorProvider), MemberScopeProvider {
    /**
     * The descriptor must be a ScopedDescriptor, or this cast throws ClassCastException during
     * construction.
     */
    val declaration = descriptor as ScopedDescriptor
    override fun toString(): String {
        return "Cxt { $declaration }"
    }
}
