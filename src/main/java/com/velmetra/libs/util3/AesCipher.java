/*
 * Holds two string decoders. decodeXorHex turns each pair of characters into one byte and then
 * undoes a chain of XORs. decrypt and decryptWithKey reverse an AES-CBC encryption whose first
 * 16-byte block carries the IV. decrypt only converts the key string to UTF-8 bytes and delegates
 * to decryptWithKey. Any failure inside decodeXorHex returns an empty string, while AES failures
 * propagate to the caller.
 */
package com.velmetra.libs.util3;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesCipher {
    public static final String ALGORITHM = "AES";
    public static final String TRANSFORMATION = "AES/CBC/NoPadding";

    public static String decodeXorHex(String input, int keyHex) {
        try {
            // Integer division drops an odd trailing character. An empty input gives an empty
            // array, so bytes[0] throws and the catch returns an empty string.
            int length = input.length() / 2;
            char[] chars = input.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) ("".indexOf(chars[(i * 2) + 1]) | ("".indexOf(chars[i * 2]) << 4));
            }
            byte keyByte = (byte) (keyHex ^ 72);
            // The first byte has no previous decoded byte, so it is XORed with a fixed constant
            // instead, and the chain must run left to right.
            bytes[0] = (byte) (bytes[0] ^ 81);
            // 每个字节与前一个已解码字节及密钥字节异或
            for (int i2 = 1; i2 < length; i2++) {
                bytes[i2] = (byte) ((bytes[i2] ^ bytes[i2 - 1]) ^ keyByte);
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String decrypt(String encryptedData, String keyString) throws Exception {
        return decryptWithKey(encryptedData, keyString.getBytes(StandardCharsets.UTF_8));
    }

    public static String decryptWithKey(String encryptedData, byte[] keyBytes) throws Exception {
        // Only AES-128, AES-192 and AES-256 key sizes are accepted. For example, a 16-character
        // ASCII key passed through decrypt gives 16 bytes.
        if (keyBytes.length != 16 && keyBytes.length != 24 && keyBytes.length != 32) {
            throw new IllegalArgumentException("密钥长度必须是16、24或32字节");
        }
        // 先用全零 IV 解密，取出前 16 字节作为真正的 IV，再用它重新解密并去掉前 16 字节
        IvParameterSpec iv = new IvParameterSpec(new byte[16]);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // Mode 2 is Cipher.DECRYPT_MODE.
        cipher.init(2, new SecretKeySpec(keyBytes, "AES"), iv);
        byte[] encryptedBytes = Base64.decode(encryptedData, 0);
        // NoPadding needs whole 16-byte blocks, so 40 decoded bytes, for example, are rejected
        // here before doFinal runs.
        if (encryptedBytes.length % 16 != 0) {
            throw new IllegalArgumentException("待解密数据长度必须是16字节的整数倍");
        }
        byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
        if (decryptedBytes.length < 16) {
            throw new IllegalArgumentException("解密后的数据长度不足，无法提取IV");
        }
        byte[] extractedIv = new byte[16];
        System.arraycopy(decryptedBytes, 0, extractedIv, 0, 16);
        IvParameterSpec ivSpec = new IvParameterSpec(extractedIv);
        Cipher actualCipher = Cipher.getInstance(TRANSFORMATION);
        actualCipher.init(2, new SecretKeySpec(keyBytes, "AES"), ivSpec);
        // In CBC the IV affects only the first block, so this pass differs from the first only in
        // block one, which is then dropped. For 48 input bytes, 32 bytes remain.
        byte[] actualDecrypted = actualCipher.doFinal(encryptedBytes);
        byte[] resultData = new byte[actualDecrypted.length - 16];
        System.arraycopy(actualDecrypted, 16, resultData, 0, resultData.length);
        // No padding is stripped, so any filler bytes in the last block remain in the returned
        // string.
        return new String(resultData, StandardCharsets.UTF_8);
    }
}
