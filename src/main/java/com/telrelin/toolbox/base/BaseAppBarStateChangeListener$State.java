/*
 * Lists three app-bar states and carries a helper that turns a lowercase hex string into bytes,
 * then undoes a running XOR chain before reading them as UTF-8.
 */
package com.telrelin.toolbox.base;

public enum BaseAppBarStateChangeListener$State {
        EXPANDED,
        COLLAPSED,
        IDLE;

        // Decodes a hex string whose bytes are chained with XOR under the given key
        public String decryptHexXor(String hexStr, int key) {
            try {
                // Two characters make one byte, so an odd trailing character is ignored; a3
                // becomes 0xA3.
                int len = hexStr.length() / 2;
                byte[] result = new byte[len];
                char[] chars = hexStr.toCharArray();
                for (int i = 0; i < len; i++) {
                    int pos = i * 2;
                    result[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | ("0123456789abcdef".indexOf(chars[pos]) << 4));
                }
                key = key ^ 0x5a;
                result[0] = (byte) (result[0] ^ 0x69);
                for (int i = 1; i < len; i++) {
                    // Each byte is XORed with the already decoded previous byte and the low eight
                    // bits of the adjusted key.
                    result[i] = (byte) (result[i - 1] ^ result[i] ^ key);
                }
                return new String(result, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }
