/*
 * Builds an Android Bundle sized to the number of pairs and stores each value with the typed put
 * call that matches its runtime class. The first matching branch wins, so narrower types are
 * tested before broader ones. A non-null value of no listed type throws IllegalArgumentException.
 */
package app.bundle

import K6.l_2
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

/**
 * Each pair's a() is used as the key and b() as the value. A repeated key keeps the later value,
 * because Bundle puts replace earlier entries.
 */
fun bundleOf(vararg pairs: l_2<String, Any?>) = Bundle(pairs.size).apply {
    for (pair in pairs) {
        val key = pair.a()
        val value = pair.b()
        when (value) {
            // A null value is stored as a null String, so the key is still present in the Bundle.
            null -> putString(key, null)
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Short -> putShort(key, value)
            is Bundle -> putBundle(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Parcelable -> putParcelable(key, value)
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> putCharArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is ShortArray -> putShortArray(key, value)
            is Array<*> -> {
                // Object arrays are routed by their declared component type, not by their
                // elements. For example, arrayOf("a") has component String and goes to
                // putStringArray, while an Array<Any> holding the same string has component Object
                // and throws. String is tested before CharSequence because String implements it.
                val componentType = value::class.java.componentType
                if (Parcelable::class.java.isAssignableFrom(componentType!!)) {
                    @Suppress("UNCHECKED_CAST")
                    putParcelableArray(key, value as Array<Parcelable>)
                } else if (String::class.java.isAssignableFrom(componentType)) {
                    @Suppress("UNCHECKED_CAST")
                    putStringArray(key, value as Array<String>)
                } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                    @Suppress("UNCHECKED_CAST")
                    putCharSequenceArray(key, value as Array<CharSequence>)
                } else if (Serializable::class.java.isAssignableFrom(componentType)) {
                    // A Serializable component type lets the whole array be stored as one
                    // Serializable value.
                    putSerializable(key, value as Serializable)
                } else {
                    val valueType = componentType.canonicalName
                    throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$key\"")
                }
            }
            is Serializable -> putSerializable(key, value)
            is IBinder -> putBinder(key, value)

            is Size -> putSize(key, value)
            is SizeF -> putSizeF(key, value)

            else -> {
                throw IllegalArgumentException(
                    "Illegal value type ${value.javaClass.canonicalName} for key \"$key\"")
            }
        }
    }
}
