/*
 * Pulls the first URL_PATTERN match out of free text, adding a scheme when the match has none. The
 * class also includes a copy of the rolling-XOR decoder.
 */
package com.velmetra.libs.media2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class UrlUtils {
    public static final Pattern URL_PATTERN = Pattern.compile("");

    public static final String EMPTY = "";

    public static String extractUrl(String input) {
        // Null or empty input gives null, while non-empty input with no match gives EMPTY, so
        // callers must handle both results.
        if (input == null || input.isEmpty()) {
            return null;
        }

        Matcher matcher = URL_PATTERN.matcher(input);
        if (matcher.find()) {
            String url = matcher.group();

            if (!url.startsWith("http://")
                    && !url.startsWith("https://")
                    && !url.startsWith("ftp://")) {
                return "http://" + url;
            }
            return url;
        }

        return EMPTY;
    }

    // 解码成对字符编码的字符串（滚动异或）
    public static String decodeString(String encoded, int seed) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int low = "".indexOf(chars[pos + 1]);
                bytes[index] = (byte) ("".indexOf(chars[pos]) << 4 | low);
            }
            byte key = (byte) (seed ^ 0x5e);
            // Only the first byte uses 0x43. Later bytes also need their decoded predecessor, so
            // the loop cannot be reordered.
            byte current = (byte) (bytes[0] ^ 0x43);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ key);
                bytes[index] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
