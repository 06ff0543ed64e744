/*
 * Iterates over a builder in insertion order, like the set iterator, but fails fast when the
 * builder's map changes outside this iterator. It also supports removing the element just
 * returned.
 */
package util.persistentset

import java.util.ConcurrentModificationException

internal class PersistentHashSetBuilderIterator<E>(
    private val builder: PersistentHashSetBuilder<E>
) : PersistentHashSetIterator<E>(builder.map, builder.first) {

    private var current: E? = null
    private var canRemove = false
    private var expectedModCount = builder.map.modCount

    override fun next(): E {
        if (builder.map.modCount != expectedModCount)
            throw ConcurrentModificationException()

        val element = super.next()
        current = element
        canRemove = true
        return element
    }

    override fun remove() {
        if (!canRemove)
            // Calling remove twice without a next in between, or before the first next, is
            // rejected here.
            throw IllegalStateException()

        builder.remove(current as E)
        current = null
        canRemove = false
        // The iterator's own removal changes the map's modCount, so the expected count is resynced
        // to keep the next call to next from throwing.
        expectedModCount = builder.map.modCount
        // The inherited remaining count drops by one to account for the element removed.
        remaining--
    }
}
