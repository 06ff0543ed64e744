/*
 * Wraps a class descriptor so it can act as both a descriptor provider and a type provider, where
 * the type is the class's default type.
 */
package app.context

import app.descriptors.ClassDescriptor
import app.types.KotlinType

class ClassDescriptorWrapper(override val classDescriptor: ClassDescriptor) :
    ClassDescriptorProvider, TypeProvider {

    val descriptor: ClassDescriptor = classDescriptor

    override val type: KotlinType
        get() = classDescriptor.defaultType

    override fun equals(other: Any?): Boolean {
        // A null or non-wrapper argument gives null here, so only wrappers of equal descriptors
        // compare equal, which matches hashCode.
        val e3 = (other as? ClassDescriptorWrapper)?.classDescriptor
        return classDescriptor == e3
    }

    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun toString(): String {
        return "Class{${classDescriptor.defaultType}}"
    }
}
