package com.velmetra.libs.util;

/**
 * Same as {@link com.velmetra.libs.sign.SignUtil}; some callers use it under this name.
 */
public abstract class SignUtils extends com.velmetra.libs.sign.SignUtil {
}
