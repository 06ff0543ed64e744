/*
 * Runs one of two unrelated jobs chosen by kind, getting its inputs by casting the untyped target
 * and extra fields. Kind 0 plays a playlist entry and then clears a boolean state. The other kind
 * maps a reflected type to the Java type of one of its arguments.
 */
package com.telrelin.toolbox.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import reflection.ReflectedType
import reflection.ReflectionError
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

// Kind 0 plays the selected playlist entry; any other kind resolves a type argument of a reflected type.
private class SelectionOrTypeArgument(
    private val target: Any,
    private val index: Int,
    private val extra: Any,
    private val kind: Int
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val context = target as Context
                val playlist = MusicPlayback.getPlaylist()
                // An out-of-range index skips playback, but the flag below is still cleared.
                if (index in playlist.indices) {
                    MusicPlayback.select(index)
                    MusicPlayback.play(context, 0L)
                }
                (extra as MutableState<Boolean>).value = false
                return Unit
            }
            else -> {
                val owner = target as ReflectedType
                val type = owner.javaType()
                val componentType: Type = if (type is Class<*>) {
                    // The index is ignored here: arrays give their element type, and plain classes
                    // give Object.
                    if (type.isArray) type.componentType else Any::class.java
                } else if (type is GenericArrayType) {
                    if (index != 0) {
                        throw ReflectionError("Array type has been queried for a non-0th argument: $owner")
                    }
                    type.genericComponentType
                } else {
                    if (type !is ParameterizedType) {
                        throw ReflectionError("Non-generic type has been queried for arguments: $owner")
                    }
                    // Arguments come from the lazily computed list in extra, and an index past its
                    // end throws.
                    val argument = (extra as Lazy<List<Type>>).value[index]
                    if (argument is WildcardType) {
                        // Example: ? super Foo gives Foo, ? extends Bar gives Bar, and a bare ?
                        // gives Object through its upper bound.
                        argument.lowerBounds.firstOrNull() ?: argument.upperBounds.first()
                    } else {
                        argument
                    }
                }
                return componentType
            }
        }
    }
}
