/*
 * Value class representation with several named underlying properties. The constructor's
 * name-to-type list is also kept as a map keyed by name. Construction fails with
 * IllegalArgumentException when names repeat.
 */
package com.velmetra.libs.pe5db

import com.velmetra.libs.collections.Maps
import com.velmetra.libs.core.ReceiverType
import com.velmetra.libs.types.KotlinType
import com.velmetra.libs.value.NameTag

class MultiFieldValueClassRepresentation(
    override val underlyingPropertyNamesToTypes: List<ReceiverType<NameTag, KotlinType>>
) : ValueClassRepresentation() {

    val map: Map<NameTag, KotlinType> = Maps.toMap(underlyingPropertyNamesToTypes)

    init {
        // Two entries both named a give a map with fewer keys than the list has entries, so the
        // sizes differ and require throws.
        require(map.size == underlyingPropertyNamesToTypes.size) {
            "Some properties have the same names"
        }
    }

    override fun toString(): String {
        return "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=$underlyingPropertyNamesToTypes)"
    }
}
