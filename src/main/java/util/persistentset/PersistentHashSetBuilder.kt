/*
 * Gives a mutable view for building a PersistentHashSet. It edits a map builder in place and keeps
 * first and last up to date with the same linking rules the set uses. build freezes the map and
 * records the result as the new base.
 */
package util.persistentset

import util.markers.UndefinedMarker

internal class PersistentHashSetBuilder<E>(base: PersistentHashSet<E>) : AbstractMutableSet<E>() {

    var base = base
        private set

    var first = base.first

    var last = base.last

    val map = base.map.builder()

    override val size get() = map.size

    override fun add(element: E): Boolean {
        if (element in map)
            return false

        if (isEmpty()) {
            first = element
            last = element
            map[element] = Links()

            return true
        }

        val r = map[last as E]!!
        map[last as E] = Links(r.previous, element)
        map[element] = Links(last)

        last = element
        return true
    }

    fun build(): PersistentHashSet<E> {
        val newMap = map.build()
        val base = base
        // When the map builder reports no change, the existing set is returned unchanged rather
        // than a copy.
        return if (newMap === base.map) {
            base
        } else {
            PersistentHashSet(first, last, newMap)
        }.also { this.base = it }
    }

    override fun clear() {
        map.clear()
        last = UndefinedMarker.UNDEFINED
        first = UndefinedMarker.UNDEFINED
    }

    override operator fun contains(element: E): Boolean {
        return map.containsKey(element)
    }

    override operator fun iterator(): MutableIterator<E> {
        return PersistentHashSetBuilderIterator(this)
    }

    override fun remove(element: E): Boolean {
        // The map's remove returns the removed entry's Links, or null when the element is absent,
        // in which case nothing changes.
        val entry = map.remove(element) ?: return false

        val left = entry.previous
        val right = entry.next

        val undefined = UndefinedMarker.UNDEFINED

        if (left !== undefined) {
            val r = map[left as E]!!
            map[left] = Links(r.previous, right)
        } else {
            // The removed element had no predecessor, so its successor becomes the head; this is
            // UNDEFINED when the set is now empty.
            first = right
        }

        if (right !== undefined) {
            val r = map[right as E]!!
            map[right as E] = Links(left, r.next)
        } else {
            last = left
        }

        return true
    }
}
