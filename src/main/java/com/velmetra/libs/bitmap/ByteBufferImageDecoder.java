/*
 * Decodes image bytes held in a ByteBuffer through Android's ImageDecoder and hands the work to a
 * BitmapDecoder. The generic handles/decode pair returns false and null, so callers must use the
 * buffer-specific methods.
 */
package com.velmetra.libs.bitmap;

import android.graphics.ImageDecoder;

import com.velmetra.libs.engine.Resource;
import com.velmetra.libs.p9bae.Options;
import com.velmetra.libs.load.ResourceDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferImageDecoder implements ResourceDecoder {

    public final BitmapDecoder decoder = new BitmapDecoder();

    @Override
    public boolean handles(Object source, Options options) {
        return false;
    }

    @Override
    public Resource decode(Object source, int outWidth, int outHeight, Options options) {
        return null;
    }

    public boolean handlesBuffer(ByteBuffer byteBuffer, Options options) {
        return true;
    }

    /**
     * Requested width and height pass through unchanged; an IOException from decoding yields null
     * instead of propagating.
     */
    public Resource decodeBuffer(ByteBuffer byteBuffer, int i, int i2, Options options) {
        ImageDecoder.Source source = ImageDecoder.createSource(byteBuffer);
        try {
            return decoder.decodeSource(source, i, i2, options);
        } catch (IOException e) {
            return null;
        }
    }
}
