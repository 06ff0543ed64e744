package pool

/** An object that a pool may hold through [ObjectPool.store]. */
interface PooledObject
