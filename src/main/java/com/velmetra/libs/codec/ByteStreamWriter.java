/*
 * Contract for writing a string, or a length-bounded byte input with an encoding, to an output
 * stream, each returning an int.
 */
package com.velmetra.libs.codec;

import java.io.OutputStream;

public interface ByteStreamWriter {

    int writeString(String str, OutputStream out);

    int writeBytes(byte[] input, int encoding, int len, OutputStream out);
}
