/*
 * Bitmap helpers for resizing by target width and for trimming a uniform background colour. The
 * crop methods read pixels a row or column at a time and stop scanning from each edge at the first
 * pixel whose ARGB value differs exactly from backgroundColor. An optional gutter then widens the
 * found box, clamped to the bitmap edges, before a sub-bitmap is cut out. cropToContent trims all
 * four sides, while cropHorizontal trims only left and right and keeps the full height.
 */
package com.velmetra.libs.pe812;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public abstract class BitmapUtils {
    /**
     * Uses one factor for both axes, so the aspect ratio is kept. For example, 800x600 with
     * dstWidth 400 gives a scale of 0.5 and a 400x300 result, filtered because the last argument
     * is true.
     */
    public static Bitmap scaleBitmap(Bitmap orgBitmap, int dstWidth) {
        int orgWidth = orgBitmap.getWidth();
        int orgHeight = orgBitmap.getHeight();
        float scale = ((float) dstWidth) / ((float) orgWidth);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(orgBitmap, 0, 0, orgWidth, orgHeight, matrix, true);
    }

    public static Bitmap cropToContent(Bitmap src, int gutter, int backgroundColor) {
        if (src == null) {
            return null;
        }
        // top, bottom, left3 and right start at 0. If no pixel differs from the background, they
        // stay at 0 and the result is a square of side gutter+1 at the top-left corner, clamped to
        // the bitmap.
        int top = 0;
        int bottom = 0;
        int srcHeight = src.getHeight();
        int srcWidth = src.getWidth();
        int[] buffer = new int[srcWidth];
        boolean found = false;
        int left = 0;
        // The loop counter named left holds a row index, scanning rows top-down for the first row
        // with content.
        while (true) {
            if (left < srcHeight) {
                src.getPixels(buffer, 0, srcWidth, 0, left, srcWidth, 1);
                int i = 0;
                while (true) {
                    if (i < srcWidth) {
                        if (buffer[i] != backgroundColor) {
                            found = true;
                            top = left;
                            break;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
                if (found) {
                    break;
                }
                left++;
            } else {
                break;
            }
        }
        boolean found2 = false;
        // The counter left2 holds a row index, scanning upward from the last row.
        int left2 = srcHeight - 1;
        while (true) {
            if (left2 >= 0) {
                src.getPixels(buffer, 0, srcWidth, 0, left2, srcWidth, 1);
                int i2 = 0;
                while (true) {
                    if (i2 < srcWidth) {
                        if (buffer[i2] != backgroundColor) {
                            found2 = true;
                            bottom = left2;
                            break;
                        }
                        i2++;
                    } else {
                        break;
                    }
                }
                if (found2) {
                    break;
                }
                left2--;
            } else {
                break;
            }
        }
        int[] buffer2 = new int[srcHeight];
        int left3 = 0;
        boolean found3 = false;
        int i3 = 0;
        while (true) {
            if (i3 < srcWidth) {
                // Reads one column into buffer2, using a stride of 1 so each row's pixel lands in
                // its own slot.
                src.getPixels(buffer2, 0, 1, i3, 0, 1, srcHeight);
                int i4 = 0;
                while (true) {
                    if (i4 < srcHeight) {
                        if (buffer2[i4] != backgroundColor) {
                            found3 = true;
                            left3 = i3;
                            break;
                        }
                        i4++;
                    } else {
                        break;
                    }
                }
                if (found3) {
                    break;
                }
                i3++;
            } else {
                break;
            }
        }
        boolean found4 = false;
        // Scans columns from the last one down to column 1. If none has content, right ends at 0.
        int right = srcWidth - 1;
        while (true) {
            if (right <= 0) {
                break;
            }
            src.getPixels(buffer2, 0, 1, right, 0, 1, srcHeight);
            int i5 = 0;
            while (true) {
                if (i5 < srcHeight) {
                    if (buffer2[i5] != backgroundColor) {
                        found4 = true;
                        break;
                    }
                    i5++;
                } else {
                    break;
                }
            }
            if (found4) {
                break;
            }
            right--;
        }
        // A negative gutter counts as no margin.
        if (gutter < 0) {
            gutter = 0;
        }
        // For example, with content in columns 40 to 120, a gutter of 10 and a width of 200, the
        // crop spans x 30 to 130, which is 101 px wide.
        int left4 = left3 - gutter;
        if (left4 <= 0) {
            left4 = 0;
        }
        int top2 = top - gutter;
        if (top2 <= 0) {
            top2 = 0;
        }
        int right2 = right + gutter;
        if (right2 > srcWidth - 1) {
            right2 = srcWidth - 1;
        }
        int bottom2 = bottom + gutter;
        if (bottom2 > srcHeight - 1) {
            bottom2 = srcHeight - 1;
        }
        // The bounds are inclusive, hence the +1 in width and height.
        return Bitmap.createBitmap(src, left4, top2, right2 - left4 + 1, bottom2 - top2 + 1);
    }

    /**
     * Same column scans as cropToContent, but the full height is always kept. A bitmap with no
     * content yields columns 0 to gutter.
     */
    public static Bitmap cropHorizontal(Bitmap src, int gutter, int backgroundColor) {
        if (src == null) {
            return null;
        }
        int srcHeight = src.getHeight();
        int srcWidth = src.getWidth();
        int[] buffer = new int[srcHeight];
        int left = 0;
        boolean found = false;
        int i = 0;
        while (true) {
            if (i >= srcWidth) {
                break;
            }
            src.getPixels(buffer, 0, 1, i, 0, 1, srcHeight);
            int i2 = 0;
            while (true) {
                if (i2 >= srcHeight) {
                    break;
                } else if (buffer[i2] != backgroundColor) {
                    left = i;
                    found = true;
                    break;
                } else {
                    i2++;
                }
            }
            if (found) {
                break;
            }
            i++;
        }
        int right = 0;
        boolean found2 = false;
        // Column 0 is not scanned here, so right stays 0 when no column from 1 upward has content.
        for (int i3 = srcWidth - 1; i3 > 0; i3--) {
            src.getPixels(buffer, 0, 1, i3, 0, 1, srcHeight);
            int i4 = 0;
            while (true) {
                if (i4 >= srcHeight) {
                    break;
                } else if (buffer[i4] != backgroundColor) {
                    found2 = true;
                    right = i3;
                    break;
                } else {
                    i4++;
                }
            }
            if (found2) {
                break;
            }
        }
        if (gutter < 0) {
            gutter = 0;
        }
        int left2 = left - gutter;
        if (left2 <= 0) {
            left2 = 0;
        }
        int right2 = right + gutter;
        if (right2 > srcWidth - 1) {
            right2 = srcWidth - 1;
        }
        // Only x and width change, and the height is always srcHeight.
        return Bitmap.createBitmap(src, left2, 0, right2 - left2 + 1, srcHeight);
    }

}
