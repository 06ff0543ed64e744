/*
 * Provides two static helpers: a decoder that packs character pairs into bytes and undoes a
 * rolling XOR seeded by the caller, and a check that a download entity is non-null and has an id
 * other than -1.
 */
package com.velmetra.libs.media2;

import com.arialyy.aria.core.common.AbsEntity;

public abstract class AppUtils {

    public static final String TAG = "AppUtil";

    public static final String ARIA_SHARE_PRE_KEY = "ARIA_SHARE_PRE_KEY";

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
            // Only the first byte uses the fixed constant 0x21. Each later byte is XORed with the
            // byte decoded before it and with key, so when seed is 0x78, key is 0.
            byte key = (byte) (seed ^ 0x78);
            byte current = (byte) (bytes[0] ^ 0x21);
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

    /**
     * 检查下载实体是否有效
     * @param entity 实体对象
     * @return 如果实体为空或无效ID返回false，否则返回true
     */
    public static boolean isValidEntity(AbsEntity entity) {
        return entity != null && entity.getId() != -1;
    }
}
