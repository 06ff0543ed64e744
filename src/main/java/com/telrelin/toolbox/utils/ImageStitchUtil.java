/*
 * Joins a list of bitmaps into one, either stacked top to bottom or placed side by side, with a
 * fixed gap that shows the background colour. Every non-null image is scaled, keeping its aspect
 * ratio, to the largest width (vertical) or height (horizontal) among them, and the output length
 * is the sum of those scaled lengths plus the gaps. Null entries are skipped and do not count
 * toward the gaps.
 */
package com.telrelin.toolbox.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;

import java.util.List;

public abstract class ImageStitchUtil {

    public enum Direction {
        HORIZONTAL, VERTICAL;

        // 解码经十六进制编码并逐字节异或处理的字符串
        public String decodeString(String hex, int key) {
            try {
                int length = hex.length() / 2;
                char[] chars = hex.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int pos = i * 2;
                    int low = "0123456789abcdef".indexOf(chars[pos + 1]);
                    bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos]) << 4 | low);
                }
                byte mask = (byte) (key ^ 0x35);
                byte current = (byte) (bytes[0] ^ 0x78);
                bytes[0] = current;
                for (int i = 1; i < length; i++) {
                    current = (byte) (current ^ bytes[i] ^ mask);
                    bytes[i] = current;
                }
                return new String(bytes, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    public static Bitmap stitchImages(List<Bitmap> bitmaps, Direction direction, int spacing, int bgColor) {
        if (bitmaps == null || bitmaps.isEmpty()) return null;
        // A one-element list returns that bitmap itself, with no background, spacing or scaling,
        // or null if that element is null.
        if (bitmaps.size() == 1) return bitmaps.get(0);

        int count = 0;
        for (Bitmap b : bitmaps) {
            if (b != null) count++;
        }
        if (count == 0) return null;

        int totalWidth = 0;
        int totalHeight = 0;
        if (direction == Direction.VERTICAL) {
            for (Bitmap b : bitmaps) {
                if (b != null) totalWidth = Math.max(totalWidth, b.getWidth());
            }
            for (Bitmap b : bitmaps) {
                if (b != null) {
                    float ratio = (float) totalWidth / b.getWidth();
                    int scaledH = (int) (b.getHeight() * ratio);
                    totalHeight += scaledH;
                }
            }
            // Example: 100x50 and 200x100 stacked vertically with spacing 10 give width 200; the
            // first scales by 2 to height 100, the second stays at 100, so the height is 100 + 100
            // + 10 = 210.
            totalHeight += spacing * (count - 1);
        } else {
            for (Bitmap b : bitmaps) {
                if (b != null) totalHeight = Math.max(totalHeight, b.getHeight());
            }
            for (Bitmap b : bitmaps) {
                if (b != null) {
                    float ratio = (float) totalHeight / b.getHeight();
                    int curW = (int) (b.getWidth() * ratio);
                    totalWidth += curW;
                }
            }
            totalWidth += spacing * (count - 1);
        }
        // Covers zero-sized inputs or a negative spacing large enough to shrink the canvas to
        // nothing, since createBitmap rejects non-positive sizes.
        if (totalWidth <= 0 || totalHeight <= 0) return null;

        Bitmap result = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Filled before drawing, so the gaps between images keep the background colour.
        canvas.drawColor(bgColor);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);


        int offsetX = 0, offsetY = 0;
        for (Bitmap b : bitmaps) {
            if (b == null) continue;
            // 兼容 Android 8.0+ 硬件 Bitmap
            Bitmap safeBmp = b;
            boolean isCopy = false;
            // Android 版本大于等于 Android 8.0(API 26) 才有 Config.HARDWARE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && b.getConfig() == Bitmap.Config.HARDWARE) {
                // A software Canvas cannot draw hardware bitmaps, so these are copied to ARGB_8888
                // before drawing.
                safeBmp = b.copy(Bitmap.Config.ARGB_8888, false);
                isCopy = true;
            }

            if (direction == Direction.VERTICAL) {
                float ratio = (float) totalWidth / safeBmp.getWidth();
                // Uses the same truncated height as the size pass, so the offsets add up exactly
                // to the allocated height.
                int curH = (int) (safeBmp.getHeight() * ratio);
                canvas.drawBitmap(safeBmp, null,
                        new RectF(0, offsetY, totalWidth, offsetY + curH),
                        paint);
                offsetY += curH + spacing;
            } else {
                float ratio = (float) totalHeight / safeBmp.getHeight();
                int curW = (int) (safeBmp.getWidth() * ratio);
                canvas.drawBitmap(safeBmp, null,
                        new RectF(offsetX, 0, offsetX + curW, totalHeight),
                        paint);
                offsetX += curW + spacing;
            }
            // 拷贝的新图需要手动回收
            if (isCopy && safeBmp != null) {
                // Only the temporary copy is recycled; the caller's bitmaps are left untouched.
                safeBmp.recycle();
            }
        }
        return result;
    }

}
