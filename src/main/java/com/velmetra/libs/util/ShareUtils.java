package com.velmetra.libs.util;

/**
 * Same as {@link com.velmetra.libs.media2.FileShareUtils}; some callers use it under this name.
 */
public abstract class ShareUtils extends com.velmetra.libs.media2.FileShareUtils {
}
