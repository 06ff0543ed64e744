/*
 * Hashes the UTF-8 bytes of the input with MD5 and writes the 16-byte digest as 32 lowercase hex
 * digits, two per byte.
 */
package com.velmetra.libs.sign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求签名：输入串的 MD5，32 位小写十六进制。
 */
public abstract class SignUtil {

    public static String sign(String input) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The masks undo sign extension: byte 0xAF (-81) gives nibbles 0xA and 0xF,
                // written as af.
                builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
