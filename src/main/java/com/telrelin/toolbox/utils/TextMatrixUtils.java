/*
 * Turns a picture into a grid of text characters, each coloured with the image pixel under its
 * cell. generateMatrix checks its inputs, then on a new thread loads a downscaled copy with
 * loadScaledBitmap, renders it with drawTextMatrix, recycles the source and posts the result to
 * the main thread. Every failure after the input check goes through postFailed, so those callbacks
 * arrive on the main thread. Only rejected input calls onFailed directly on the caller's thread.
 */
package com.telrelin.toolbox.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;

public abstract class TextMatrixUtils {

    /**
     * 像素级矩阵绘制核心逻辑
     */
    public static Bitmap drawTextMatrix(Bitmap source, String text, int fontSize, int bgColor) {
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(bgColor);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(fontSize);
        paint.setStyle(Paint.Style.FILL);

        Paint.FontMetrics fm = paint.getFontMetrics();
        float cellH = (fm.descent - fm.ascent);
        // Drawing at y plus -ascent puts the top of each glyph at the top edge of its cell instead
        // of above it.
        float baselineOffset = -fm.ascent;
        float cellW = paint.measureText(String.valueOf(text.charAt(0)));

        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);

        int textLen = text.length();
        int textIndex = 0;

        // A partial cell at the right or bottom edge is still drawn and is clipped by the bitmap's
        // bounds.
        for (float y = 0; y < h; y += cellH) {
            for (float x = 0; x < w; x += cellW) {
                int px = (int) (x + cellW / 2f);
                int py = (int) (y + cellH / 2f);
                
                // Only the upper bound needs clamping, because a centre is never negative. A
                // partial last cell can push it past the edge: w 1000, x 990 and cellW 20 give px
                // 1000, which is clamped to 999.
                if (px >= w) px = w - 1;
                if (py >= h) py = h - 1;

                int color = pixels[py * w + px];
                paint.setColor(color);

                // textIndex keeps running across rows, so each row continues the text where the
                // previous row stopped instead of restarting it.
                String charToDraw = String.valueOf(text.charAt(textIndex % textLen));
                textIndex++;

                canvas.drawText(charToDraw, x, y + baselineOffset, paint);
            }
        }
        return result;
    }

    /**
     * 独立的图片加载与大小优化
     */
    public static Bitmap loadScaledBitmap(Context context, Uri uri, int maxDimension) {
        InputStream is;
        try {
            is = context.getContentResolver().openInputStream(uri);
        } catch (Exception e) {
            return null;
        }
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, opts);
            if (is != null) is.close();

            int width = opts.outWidth;
            int height = opts.outHeight;
            int inSampleSize = 1;
            if (width > maxDimension || height > maxDimension) {
                final int halfHeight = height / 2;
                final int halfWidth = width / 2;
                while ((halfHeight / inSampleSize) >= maxDimension && (halfWidth / inSampleSize) >= maxDimension) {
                    inSampleSize *= 2;
                }
            }

            is = context.getContentResolver().openInputStream(uri);
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = inSampleSize;
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

            Bitmap bitmap = BitmapFactory.decodeStream(is, null, opts);
            if (is != null) is.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (is != null) {
                try { is.close(); } catch (Exception e) {}
            }
        }
    }

    /**
     * 简单的结果回调接口
     */
    public interface MatrixCallback {
        void onSuccess(Bitmap bitmap);
        void onFailed();
    }

    /**
     * 辅助方法：执行失败回调
     */
    public static void postFailed(Handler handler, MatrixCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onFailed();
            }
        });
    }

    /**
     * 全能转换入口：读取图片文件，按原图颜色渲染为字符矩阵，并回调结果
     */
    public static void generateMatrix(final Context context, final Uri uri, final String text, final int fontSize, final int bgColor, final MatrixCallback callback) {
        // Bound to the main looper, so results reach the UI thread whichever thread did the work.
        final Handler handler = new Handler(Looper.getMainLooper());

        // Empty text is refused here because drawTextMatrix reads text.charAt(0). A fontSize of
        // zero or less is also refused, since it would give no usable cell size.
        if (context == null || uri == null || text == null || text.isEmpty() || fontSize <= 0) {
            if (callback != null) callback.onFailed();
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 1. 性能优化：加载并缩放位图
                    Bitmap source = loadScaledBitmap(context, uri, 1080);
                    if (source == null) {
                        postFailed(handler, callback);
                        return;
                    }

                    // 2. 核心处理：矩阵渲染
                    final Bitmap resultBitmap = drawTextMatrix(source, text, fontSize, bgColor);

                    // 3. 资源回收
                    if (source != resultBitmap && source != null && !source.isRecycled()) {
                        source.recycle();
                    }

                    // 4. UI 线程回传
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                if (resultBitmap != null) callback.onSuccess(resultBitmap);
                                else callback.onFailed();
                            }
                        }
                    });

                } catch (Throwable e) {
                    e.printStackTrace();
                    postFailed(handler, callback);
                }
            }
        }).start();
    }

}
