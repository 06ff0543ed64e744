/*
 * Static audio helpers: getting the system AudioManager, reading a stream's volume as a
 * percentage, and turning a character-pair encoded string back into UTF-8 text.
 */
package com.velmetra.libs.p83e7;

import android.content.Context;
import android.media.AudioManager;

public abstract class AudioUtils {

    public static void setStreamVolume(Context context, int streamType, int i) {
        AudioManager audioManager = getAudioManager(context);
        throw null;
    }

    /**
     * Each pair of characters becomes one byte, and an odd trailing character is dropped. Byte 0
     * is XORed with a constant, and each later byte with the i-derived key and the previous output
     * byte.
     */
    public static String unscramble(String s, int i) {
        try {
            byte[] bytes = new byte[s.length() / 2];
            // each pair of characters encodes one byte
            char[] chars = s.toCharArray();
            byte[] bytes2 = new byte[bytes.length];
            for (int j = 0; j < bytes2.length; j++) {
                bytes2[j] = (byte) ("".indexOf(chars[j * 2]) << 4 | "".indexOf(chars[j * 2 + 1]));
            }
            byte b = (byte) (i ^ 0x70);
            byte b2 = (byte) (bytes2[0] ^ 0x7b);
            bytes[0] = b2;
            int i2 = 1;
            while (i2 < bytes.length) {
                b2 = (byte) ((bytes2[i2] ^ b) ^ b2);
                bytes[i2] = b2;
                i2++;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Float division then truncation: volume 7 of max 15 gives 46.67, returned as 46.
     */
    public static int getVolumePercent(Context context, int streamType) {
        AudioManager audioManager = getAudioManager(context);
        return (int) ((float) audioManager.getStreamVolume(streamType) / audioManager.getStreamMaxVolume(streamType) * 100.0F);
    }

    public static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
