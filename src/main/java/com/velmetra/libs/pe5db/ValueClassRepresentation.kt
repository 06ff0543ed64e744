/*
 * Sealed base for the two value class layouts: the single-property inline form and the multi-field
 * form. Each layout exposes its properties as name-to-type pairs.
 */
package com.velmetra.libs.pe5db

import com.velmetra.libs.core.ReceiverType
import com.velmetra.libs.core.Tuples
import com.velmetra.libs.types.KotlinType
import com.velmetra.libs.value.NameTag

sealed class ValueClassRepresentation {

    abstract val underlyingPropertyNamesToTypes: List<ReceiverType<NameTag, KotlinType>>

    /**
     * Builds a new representation of the same kind with every type passed through transform,
     * keeping names and order. The when needs no else because the class is sealed. The multi-field
     * branch reruns the duplicate-name check.
     */
    fun mapUnderlyingTypes(
        transform: (KotlinType) -> KotlinType
    ): ValueClassRepresentation {
        return when (this) {
            is InlineClassRepresentation -> InlineClassRepresentation(
                this.underlyingPropertyName,
                transform(this.underlyingType)
            )
            is MultiFieldValueClassRepresentation -> {
                MultiFieldValueClassRepresentation(
                    this.underlyingPropertyNamesToTypes.map { Tuples.create(it.first, transform(it.second)) }
                )
            }
        }
    }
}
