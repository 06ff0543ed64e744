/*
 * Where a loaded item came from: local, remote, one of two disk caches, or memory.
 */
package com.velmetra.libs.p9bae;

public enum LoadSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE,
}
