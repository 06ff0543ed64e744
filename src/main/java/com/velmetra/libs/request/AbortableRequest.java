/*
 * A request handle that can be aborted and returns its body as a G_2.
 */
package com.velmetra.libs.request;

import C8.G_2;

public interface AbortableRequest {
    void abort();

    G_2 body();
}
