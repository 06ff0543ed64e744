/*
 * A fixed-capacity stack of reusable instances: release and store push at index size, and acquire
 * pops the last filled slot, so the most recently returned object is handed out first.
 */
package pool

open class ObjectPool<T : Any> {
    @JvmField
    val elements: Array<Any?>
    @JvmField
    var size = 0

    constructor(maxSize: Int) {
        require(maxSize > 0) { "The max pool size must be > 0" }
        elements = arrayOfNulls(maxSize)
    }

    constructor() {
        elements = arrayOfNulls(256)
    }

    @Suppress("UNCHECKED_CAST")
    open fun acquire(): T? {
        return if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = elements[lastPooledIndex] as T
            // Nulling the slot drops the pool's reference to the handed-out instance.
            elements[lastPooledIndex] = null
            size--
            instance
        } else null
    }

    open fun store(instance: PooledObject?) {
        if (size < elements.size) {
            elements[size] = instance
            size++
        }
    }

    open fun release(instance: T): Boolean {
        // Check that the instance doesn't already exist in the pool
        var alreadyInPool = false
        // Compares by identity over the filled slots only, so releasing the same instance twice
        // throws IllegalStateException.
        for (index in 0 until size) {
            if (elements[index] === instance) {
                alreadyInPool = true
                break
            }
        }
        check(!alreadyInPool) { "Already in the pool!" }
        if (size < elements.size) {
            elements[size] = instance
            size++
            return true
        }
        // When full, the instance is not kept.
        return false
    }
}
