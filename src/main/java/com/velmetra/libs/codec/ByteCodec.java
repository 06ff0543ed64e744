/*
 * Abstract holder for one static transform from a byte array to a byte array.
 */
package com.velmetra.libs.codec;

public abstract class ByteCodec {

    public static byte[] transform(byte[] bytes) {
        return null;
    }
}
