/*
 * Holds the name and type of an inline class's underlying property; isUnderlyingProperty checks
 * whether a given name matches that stored name.
 */
package app.descriptors

import app.names.Name
import app.types.TypeBound

internal class InlineClassRepresentation<Type: TypeBound>(
    val underlyingPropertyName: Name,
    val underlyingType: Type
) : RepresentationBase<Type>() {
    override fun isUnderlyingProperty(name: Name): Boolean =
        underlyingPropertyName == name

    override fun toString(): String =
        "InlineClassRepresentation(underlyingPropertyName=$underlyingPropertyName, underlyingType=$underlyingType)"
}
