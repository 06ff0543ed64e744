/*
 * Holds a frame's raw bytes, its format code, its size metadata and an untyped extra payload, all
 * in final fields set by the constructor.
 */
package com.velmetra.libs.p988b;

public class FrameData {
    
    public final byte[] bytes;
    public final int format;
    public final FrameMetadata metadata;
    public final Object payload;
    
    public FrameData(byte[] bytes, int format, FrameMetadata metadata, Object payload) {
        this.bytes = bytes;
        this.format = format;
        this.metadata = metadata;
        this.payload = payload;
    }
    
}
