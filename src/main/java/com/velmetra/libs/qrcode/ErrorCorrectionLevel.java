/*
 * Maps each level to a two-bit value and back. forBits indexes FOR_BITS by that value, so
 * forBits(0x01) gives L, and any value outside 0 to 3 throws IllegalArgumentException.
 */
package com.velmetra.libs.qrcode;

public enum ErrorCorrectionLevel {

  L(0x01),
  M(0x00),
  Q(0x03),
  H(0x02);

  public static final ErrorCorrectionLevel[] FOR_BITS = {M, L, H, Q};

  public final int bits;

  ErrorCorrectionLevel(int bits) {
    this.bits = bits;
  }

  public static ErrorCorrectionLevel forBits(int bits) {
    if (bits < 0 || bits >= FOR_BITS.length) {
      throw new IllegalArgumentException();
    }
    return FOR_BITS[bits];
  }

  public int getBits() {
    return bits;
  }
}
