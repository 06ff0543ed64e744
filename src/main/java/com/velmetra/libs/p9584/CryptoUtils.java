/*
 * Static helpers that AES-encrypt and decrypt strings in CBC mode with PKCS5 padding, taking key
 * and IV as UTF-8 text, plus a routine that turns a string of two characters per byte and an int
 * key into text through a chained XOR.
 */
package com.velmetra.libs.p9584;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class CryptoUtils {
    
    /**
     * 对字符串进行AES加密
     *
     * @param data 原始字符串
     * @param key 密钥
     * @param iv 初始向量
     * @return 加密后的字节数组
     */
    public static byte[] encryptAes(String data, String key, String iv) throws Exception {
        // The key's UTF-8 bytes are used unchanged, so they must come to 16, 24 or 32 bytes, or
        // cipher.init throws.
        SecretKeySpec secretKey = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
        // The IV must be exactly 16 UTF-8 bytes, one AES block, or init throws.
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
        // Padding rounds the output up to the next whole 16-byte block, so a 5-byte input gives 16
        // bytes and a 16-byte input gives 32.
        return cipher.doFinal(data.getBytes("UTF-8"));
    }
    
    /**
     * 对字符串进行解码
     *
     * @param encodeStr 编码后的字符串
     * @param key 密钥
     * @return 解码后的字符串
     */
    public static String decodeString(String encodeStr, int key) {
        try {
            // Each output byte takes two input characters, so with integer division an odd last
            // character is ignored; for example, length 5 gives 2 bytes.
            int len = encodeStr.length() / 2;
            char[] chars = encodeStr.toCharArray();
            byte[] bytes = new byte[len];
            
            int index = 0;
            for (int i = 0; i < len; i++) {
                int charIndex = index * 2;
                char low = chars[charIndex + 1];
                String base = "";
                int value = (base.indexOf(chars[charIndex]) << 4) | base.indexOf(low);
                bytes[index] = (byte) (value & 0xff);
                index = index + 1;
            }
            
            // The first byte is XORed with 55 alone; from the second on, each byte is XORed with
            // the byte before it, already processed, and with kk, so every result depends on all
            // earlier ones.
            byte kk = (byte) (key ^ 107);
            // An empty input leaves bytes empty, so this index throws and the method ends up
            // returning an empty string.
            bytes[0] = (byte) (bytes[0] ^ 55);
            
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ kk);
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            // Any failure is printed and swallowed, so callers get an empty string rather than an
            // exception.
            e.printStackTrace();
        }
        return "";
    }
    
    /**
     * 对数据进行AES解密
     *
     * @param data 加密后的字节数组
     * @param key 密钥
     * @param iv 初始向量
     * @return 解密后的字符串
     */
    public static String decryptAes(byte[] data, String key, String iv) throws Exception {
        SecretKeySpec secretKey = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
        // doFinal throws if the data length isn't a multiple of 16 or the padding doesn't check
        // out, as happens when the key or IV differs from the one used to encrypt.
        return new String(cipher.doFinal(data), "UTF-8");
    }
}
