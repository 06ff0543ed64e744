/*
 * Implements an insertion-ordered persistent set. Each element is a key in a persistent hash map,
 * and its value is a Links record naming the previous and next element, so the entries form a
 * doubly linked list whose ends are held in first and last. UndefinedMarker.UNDEFINED marks a
 * missing end or neighbour. Each change returns a new set and leaves the receiver as it was, while
 * bulk changes go through the builder. Iteration starts at first and follows the links.
 */
package util.persistentset

import util.immutable.PersistentSet
import util.markers.UndefinedMarker
import util.persistentmap.PersistentHashMap

internal class PersistentHashSet<E>(
    val first: Any?,
    val last: Any?,
    val map: PersistentHashMap<E, Links>
) : AbstractSet<E>(), PersistentSet<E> {

    override fun add(element: E): PersistentSet<E> {

        if (element in map)
            return this
        if (isEmpty())
            // The first element becomes both ends of the list.
            return PersistentHashSet(element, element, map.put(element, Links()))

        val last = last
        // Appending relinks the old tail to point forward to the new element. For example, adding
        // c to {a, b} stores b as Links(a, c) and c as Links(b).
        val r = map.get(last as E)!!

        return PersistentHashSet(
            first, element, map.put(last, Links(r.previous, element)).put(
                element, Links(
                    last
                )
            )
        )
    }

    override fun addAll(elements: Collection<E>): PersistentSet<E> {
        return builder().apply {
            addAll(elements)
        }.build()
    }

    override operator fun contains(element: E): Boolean {
        return map.containsKey(element)
    }

    override fun builder(): PersistentHashSetBuilder<E> {
        return PersistentHashSetBuilder(this)
    }

    override val size
        get() = map.size

    override operator fun iterator() = PersistentHashSetIterator(map, first)

    override fun remove(element: E): PersistentSet<E> {
        val entry = map[element] ?: return this

        val hash = element.hashCode()
        val rootNode = map.root
        // The key is removed straight from the root node with its hash at shift 0. A new map is
        // built only when the root changed, and an emptied root falls back to the shared EMPTY
        // map.
        val newRootNode = rootNode.remove(hash, 0, element)

        var newMap = map
        if (rootNode !== newRootNode) {
            val newSize = map.size - 1
            newMap = if (newRootNode == null) PersistentHashMap.EMPTY else PersistentHashMap(newRootNode, newSize)
        }

        val undefined = UndefinedMarker.UNDEFINED

        val left = entry.previous
        val right = entry.next

        // The removed entry's neighbours are spliced together. Removing b from a, b, c sets a's
        // next to c and c's previous to a.
        if (left !== undefined) {
            val r = newMap[left as E]!!
            newMap = newMap.put(left, Links(r.previous, right))
        }

        if (right !== undefined) {
            val r = newMap[right as E]!!
            newMap = newMap.put(right as E, Links(left, r.next))
        }

        // Removing the head makes its successor the head, and removing the tail makes its
        // predecessor the tail.
        val newFirst = if (left !== undefined) first else right
        val newLast = if (right !== undefined) last else left

        return PersistentHashSet(newFirst, newLast, newMap)
    }

    override fun removeAll(elements: Collection<E>): PersistentSet<E> {
        return builder().apply {
            removeAll(elements)
        }.build()
    }

    companion object {

        /**
         * Both ends set to UNDEFINED and an empty map represent the empty set.
         */
        val EMPTY = PersistentHashSet<Any>(
            UndefinedMarker.UNDEFINED, UndefinedMarker.UNDEFINED, PersistentHashMap.EMPTY
        )
    }
}
