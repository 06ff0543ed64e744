package com.velmetra.libs.util;

/**
 * Same as {@link com.velmetra.libs.media2.ClipboardUtils}; some callers use it under this name.
 */
public abstract class ClipboardHelper extends com.velmetra.libs.media2.ClipboardUtils {
}
