/*
 * Maps a ValueStubOne key to its MetadataHandle through one method.
 */
package com.velmetra.libs.metadata;

import com.velmetra.libs.value.ValueStubOne;

public interface HandleResolver {
    MetadataHandle resolve(ValueStubOne key);
}
