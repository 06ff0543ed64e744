/*
 * Single-method interface that supplies a directory as a java.io.File.
 */
package com.velmetra.libs.fetch;

import java.io.File;

public interface CacheDirProvider {
    File getCacheDir();
}
