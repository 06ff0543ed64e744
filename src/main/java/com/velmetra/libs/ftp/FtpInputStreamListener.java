package com.velmetra.libs.ftp;

import io.FtpInputStream;

/**
 * Interface for callback for moniroting read bytes from an {@link FtpInputStream}.
 */
public interface FtpInputStreamListener
{
    /**
     * Called when bytes are read.
     *
     * @param inputStream
     *            as reference to retreive the bytes.
     * @param overall
     *            bytes read by this InputStream.
     * @param chunk
     *            amount of last read bytes.
     * @param length
     *            the total length of the bytes to read.
     *
     */
    void onFtpInputStream(FtpInputStream inputStream, long overall, int chunk, long length);
}
