/*
 * Implements Glide's ImageHeaderParser but answers every interface call with fixed values: type
 * UNKNOWN and orientation 0. Real work happens only in the extra orientation methods, which read
 * the EXIF Orientation tag through ExifEditor. The buffer variant first turns its ByteBuffer into
 * a stream. Both alpha checks return false for every input.
 */
package com.velmetra.libs.bitmap;

import memory.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.util.ByteBufferUtil;
import com.velmetra.libs.pool.ByteArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import exif.ExifEditor;

public final class ExifOrientationParser implements ImageHeaderParser {
    public ExifOrientationParser() {
    }

    @Override
    public int getOrientation(ByteBuffer byteBuffer, ArrayPool arrayPool) {
        return 0;
    }

    @Override
    public ImageHeaderParser.ImageType getType(ByteBuffer byteBuffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public ImageHeaderParser.ImageType typeOfBuffer(ByteBuffer buffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * ByteBufferUtil.toStream wraps the buffer so the stream method below does the parsing; the
     * pool argument is passed along untouched.
     */
    public int orientationOfBuffer(ByteBuffer buffer, ByteArrayPool arrayPool) throws IOException {
        return orientationOfStream(ByteBufferUtil.toStream(buffer), arrayPool);
    }

    public boolean hasAlphaBuffer(ByteBuffer buffer, ByteArrayPool byteArrayPool) {
        return false;
    }

    @Override
    public ImageHeaderParser.ImageType getType(InputStream inputStream) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public ImageHeaderParser.ImageType typeOfStream(InputStream in) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * A result of 0 is mapped to -1 and any other value is returned as read, so a returned 6 stays
     * 6.
     */
    public int orientationOfStream(InputStream is, ByteArrayPool arrayPool) throws IOException {
        ExifEditor exifEditor = new ExifEditor(is);
        int attributeIntegerOrDefault = exifEditor.getIntAttribute(1, "Orientation");
        if (attributeIntegerOrDefault == 0) {
            return -1;
        }
        return attributeIntegerOrDefault;
    }

    public boolean hasAlphaStream(InputStream is, ByteArrayPool arrayPool) {
        return false;
    }

    @Override
    public int getOrientation(InputStream inputStream, ArrayPool arrayPool) {
        return 0;
    }
}
