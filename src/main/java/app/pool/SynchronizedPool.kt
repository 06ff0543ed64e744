/*
 * Wraps ObjectPool so that acquire and release each run inside synchronized on the same lock
 * object.
 */
package app.pool

import pool.ObjectPool

class SynchronizedPool<T : Any>(maxPoolSize: Int) : ObjectPool<T>(maxPoolSize) {
    val lock = Any()

    override fun acquire(): T? = synchronized(lock) {
        super.acquire()
    }

    override fun release(instance: T): Boolean = synchronized(lock) {
        super.release(instance)
    }
}
