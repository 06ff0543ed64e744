/*
 * Value class representation with exactly one underlying property, given as a name and its type.
 * Each read of underlyingPropertyNamesToTypes builds a new single-pair list from those two fields,
 * so it always has one entry. toString prints both fields.
 */
package com.velmetra.libs.pe5db

import com.velmetra.libs.collections.Lists
import com.velmetra.libs.core.ReceiverType
import com.velmetra.libs.core.Tuples
import com.velmetra.libs.types.KotlinType
import com.velmetra.libs.value.NameTag

class InlineClassRepresentation(
    val underlyingPropertyName: NameTag,
    val underlyingType: KotlinType
) : ValueClassRepresentation() {

    override val underlyingPropertyNamesToTypes: List<ReceiverType<NameTag, KotlinType>>
        get() = Lists.singletonList(Tuples.create(underlyingPropertyName, underlyingType))

    override fun toString(): String {
        return "InlineClassRepresentation(underlyingPropertyName=$underlyingPropertyName, underlyingType=$underlyingType)"
    }
}
