/*
 * Wraps an array of enum constants as a read-only list; contains and indexOf look only at the slot
 * matching each constant's ordinal, so they find a constant only when entries is stored in ordinal
 * order.
 */
package P6

import java.io.Serializable

class b_2<T : Enum<T>>(
    private val entries: Array<T>
) : AbstractList<T>(), a_2<T>, Serializable {

    override val size: Int get() = entries.size

    override fun contains(element: T): Boolean = entries.getOrNull(element.ordinal) == element

    override fun get(index: Int): T = entries.getOrElse(index) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)
}
