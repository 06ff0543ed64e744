/*
 * Applies the RC4 stream cipher to text and converts input and output between plain strings,
 * lowercase hex and Base64 without line breaks. transcode is the single path: it decodes the input
 * according to its Format, turns the password into key bytes with the chosen charset, runs
 * rc4Crypt, then encodes the output. encryptToHex and decryptFromHex are fixed format pairs of it.
 * Because RC4 XORs a keystream, repeating the call with the formats swapped reverses it when the
 * password and charset match.
 */
package com.telrelin.toolbox.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * RC4对称加密解密工具类
 */
public abstract class RC4Utils {

    // 默认使用的字符集
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    /**
     * 数据格式枚举
     */
    public enum Format {
        /**
         * STRING means text in the given charset; HEX and BASE64 carry raw bytes.
         */
        STRING, HEX, BASE64;

        public String decodeString(String hex, int key) {
            try {
                int len = hex.length() / 2;
                char[] chars = hex.toCharArray();
                byte[] result = new byte[len];
                for (int i = 0; i < len; i++) {
                    int pos = i * 2;
                    int low = "0123456789abcdef".indexOf(chars[pos + 1]);
                    result[i] = (byte) ("0123456789abcdef".indexOf(chars[pos]) << 4 | low);
                }
                // 链式异或解码
                byte mask = (byte) (key ^ 4);
                byte prev = (byte) (result[0] ^ 0x5b);
                result[0] = prev;
                for (int i = 1; i < len; i++) {
                    prev = (byte) (prev ^ result[i] ^ mask);
                    result[i] = prev;
                }
                return new String(result, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * 核心静态方法：转码函数
     * 这是整个工具类的枢纽，所有加解密都通过它转发。
     */
    public static String transcode(
            String input, String password,
            Format inputType, Format outputType,
            Charset charset) {

        // Returns null for a null input or password, and also for any exception during conversion,
        // such as malformed Base64 or a null Format in a switch, so callers must check for null.
        if (input == null || password == null) return null;
        // A null charset falls back to UTF-8; encryption and decryption must use the same charset,
        // or the key bytes differ.
        if (charset == null) charset = DEFAULT_CHARSET;

        try {
            // 1. 输入解码
            byte[] inputData;
            switch (inputType) {
                case HEX:
                    inputData = hexToBytes(input);
                    break;
                case BASE64:
                    inputData = Base64.decode(input, Base64.NO_WRAP);
                    break;
                case STRING:
                default:
                    // RC4 加密/解密本质上都是处理原始字节流
                    inputData = input.getBytes(charset);
                    break;
            }

            // 2. 核心 RC4 加密/解密运算
            byte[] keyBytes = password.getBytes(charset);
            // An empty password gives empty key bytes, and rc4Crypt then returns an empty array,
            // so the result is an empty string in any format.
            byte[] outputData = rc4Crypt(inputData, keyBytes);

            // 3. 结果编码
            switch (outputType) {
                case HEX:
                    return bytesToHex(outputData);
                case BASE64:
                    return Base64.encodeToString(outputData, Base64.NO_WRAP);
                case STRING:
                default:
                    // Invalid byte sequences are replaced when decoding, so raw ciphertext cannot
                    // round-trip through STRING; encrypted output belongs in HEX or BASE64.
                    return new String(outputData, charset);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 辅助方法：十六进制字符串转字节数组 (Hex String -> byte[])
     */
    public static byte[] hexToBytes(String hex) {
        // Blank input gives an empty array. Each pair of characters becomes one byte, e.g. "4f"
        // gives 4 × 16 + 15 = 79. With an odd length, the final charAt(i + 1) throws.
        if (hex == null || hex.trim().isEmpty()) return new byte[0];
        int len = hex.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * 针对字符串加密输出16进制密文的快捷方法。
     * 等同于：transcode(input, password, Format.STRING, Format.HEX, charset)
     */
    public static String encryptToHex(String input, String password, Charset charset) {
        return transcode(input, password, Format.STRING, Format.HEX, charset);
    }

    /**
     * 针对16进制密文解密输出字符串的快捷方法。
     * 等同于：transcode(input, password, Format.HEX, Format.STRING, charset)
     */
    public static String decryptFromHex(String hexInput, String password, Charset charset) {
        return transcode(hexInput, password, Format.HEX, Format.STRING, charset);
    }

    /**
     * RC4 核心算法实现 (流密码)
     */
    public static byte[] rc4Crypt(byte[] data, byte[] key) {

        // Returns an empty array instead of throwing when data or key is missing or the key is
        // empty.
        if (data == null || key == null || key.length == 0) return new byte[0];

        // S 盒 (状态数组)
        int[] s = new int[256];
        // Starts from the identity permutation 0..255 before it is mixed with the key.
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }

        // 初始化 S 盒 (KSA - Key-scheduling algorithm)
        int j = 0;
        for (int i = 0; i < 256; i++) {
            // Key bytes are read unsigned and repeated cyclically: a 5-byte key gives key[0..4]
            // for i = 0..4, then key[0] again at i = 5. The mask keeps j in 0..255.
            j = (j + s[i] + (key[i % key.length] & 0xFF)) & 0xFF;
            // 交换 s[i] 和 s[j]
            int temp = s[i];
            s[i] = s[j];
            s[j] = temp;
        }

        byte[] output = new byte[data.length];
        // The state array is local and i and j are reset, so each call starts a fresh keystream
        // from the scheduled state and calls do not affect one another.
        int i = 0;
        j = 0;

        // 使用伪随机生成算法 (PRGA - Pseudo-random generation algorithm)
        for (int k = 0; k < data.length; k++) {
            i = (i + 1) & 0xFF;
            j = (j + s[i]) & 0xFF;

            // 再次交换 s[i] 和 s[j]
            int temp = s[i];
            s[i] = s[j];
            s[j] = temp;

            // 生成密钥流，并与原始数据进行异或运算 (对称性的核心)
            int t = (s[i] + s[j]) & 0xFF;
            int k_stream = s[t];

            output[k] = (byte) (data[k] ^ k_stream);
        }
        return output;
    }

    /**
     * 字节数组转小写十六进制
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Formatter treats a Byte as 8 bits, so negative bytes still print as two digits, e.g.
            // -1 gives "ff".
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    public String decodeString(String hex, int key) {
        try {
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] result = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                int low = "0123456789abcdef".indexOf(chars[pos + 1]);
                result[i] = (byte) ("0123456789abcdef".indexOf(chars[pos]) << 4 | low);
            }
            // 链式异或解码
            byte mask = (byte) (key ^ 0x2b);
            byte prev = (byte) (result[0] ^ 0x78);
            result[0] = prev;
            for (int i = 1; i < len; i++) {
                prev = (byte) (prev ^ result[i] ^ mask);
                result[i] = prev;
            }
            return new String(result, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
