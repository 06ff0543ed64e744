package com.velmetra.libs.mime;

/**
 * Same as {@link com.velmetra.libs.media2.MimeTypes}; some callers use it under this name.
 */
public abstract class MimeTypeUtil extends com.velmetra.libs.media2.MimeTypes {
}
