/*
 * Contract whose load takes a LoadCallback and returns an Object, paired with release.
 */
package com.velmetra.libs.loader;

import com.velmetra.libs.load.LoadCallback;

public interface Loader {
    Object load(LoadCallback callback);

    void release();
}
