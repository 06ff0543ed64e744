/*
 * Opens an InputStream for a given ValueStubTwo value through one method.
 */
package com.velmetra.libs.metadata;

import com.velmetra.libs.value.ValueStubTwo;

import java.io.InputStream;

public interface StreamOpener {
    InputStream open(ValueStubTwo value);
}
