/*
 * Holds a class descriptor with its receiver type and member scope, and gives ContextBase the type
 * with no class descriptor provider.
 */
package app.context

import app.descriptors.ClassDescriptor
import app.scopes.MemberScope
import app.types.KotlinType

class ReceiverContext(
    val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    override val memberScope: MemberScope
) : ContextBase(receiverType, null), MemberScopeProvider {
    override fun toString(): String {
        return "$type: Ctx { $classDescriptor }"
    }
}
