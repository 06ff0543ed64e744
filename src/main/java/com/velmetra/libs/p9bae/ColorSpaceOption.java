/*
 * The two color spaces a caller can choose: sRGB or Display P3.
 */
package com.velmetra.libs.p9bae;

public enum ColorSpaceOption {
    SRGB, DISPLAY_P3
}
