/*
 * Closeable result that reports success and content type and gives the body as a stream or a
 * string.
 */
package com.velmetra.libs.fetch;

import java.io.Closeable;
import java.io.InputStream;

public interface Response extends Closeable {
    boolean isSuccessful();
    String contentType();
    InputStream openStream();
    String getBodyString();

}
