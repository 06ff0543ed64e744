/*
 * Contract to produce a Loader for a tool item, plus a no-argument release.
 */
package com.velmetra.libs.loading;

import model.Loader;
import model.ToolItem;

public interface LoaderProvider {
    Loader load(ToolItem tool);

    void release();
}
