/*
 * Holds shared image-export constants and mutable static defaults (format names, scale, preference
 * keys, two colors), plus a static helper that turns an encoded character string into text; the
 * class keeps no per-instance state.
 */
package com.velmetra.libs.pe812;

import android.graphics.Color;

public abstract class ImageSettings {
  public final static String FORMAT_JPG = "JPG";
  public final static String FORMAT_PNG = "PNG";


  public static int defaultScale = 2;

  public final static String SP_SIGN_SETTING = "sp_sign_setting";
  public final static String PATH = "path";

  public static int primaryColor = Color.parseColor("");
  public static int secondaryColor = Color.parseColor("");

  /**
   * Reads the input two characters at a time, each mapped to a 4-bit value by its position in a
   * lookup string, so an odd trailing character is ignored; any exception is printed and the empty
   * string is returned.
   */
  public static String unscramble(String in, int key) {
      String out = "";
      try {
          int length = in.length() / 2;
          char[] chars = in.toCharArray();
          byte[] data = new byte[length];
          for (int i = 0; i < data.length; i++) {
              int val = "".indexOf(chars[i * 2]);
              data[i] = (byte) ((val << 4) | "".indexOf(chars[i * 2 + 1]));
          }
          // The first byte is XORed with a fixed constant; each later byte is XORed with k and
          // then with the already transformed previous byte, so bytes must be processed in order.
          byte k = (byte) (key ^ 0x40);
          data[0] = (byte) (data[0] ^ 0x4d);
          for (int i = 1; i < length; i++) {
              data[i] ^= k;
              data[i] ^= data[i - 1];
          }
          out = new String(data, "UTF-8");
      } catch (Exception e) {
          e.printStackTrace();
      }
      return out;
  }
}
