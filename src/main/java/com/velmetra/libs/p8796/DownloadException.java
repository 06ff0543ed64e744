/*
 * Unchecked download failure carrying an int error code, with the message kept in both the
 * superclass and the public field.
 */
package com.velmetra.libs.p8796;

public class DownloadException extends RuntimeException {

    public int errorCode;
    public String message;

    public DownloadException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
        this.message = message;
    }
}
