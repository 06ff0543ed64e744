/*
 * Builds one gray ARGB image whose per-pixel alpha and gray are computed from the luminance of two
 * source images, so that under normal alpha blending it shows the foreground's luminance over
 * white and the mask's luminance over black. generateMirageTankAsync checks its arguments on the
 * caller's thread, then on the shared single-thread executor decodes both Uris with loadBitmap,
 * runs createMirageTankImage and posts the result or the exception to the listener through the
 * main-thread handler. The foreground is recycled on the worker in a finally block, and the mask
 * after a successful post.
 */
package com.telrelin.toolbox.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 幻影坦克图滤镜生成器
 */
public abstract class MirageTankHelper {
    // 单线程执行器
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Shared by every call, as is EXECUTOR, so listener callbacks run on the UI thread and jobs
     * run one at a time in the order they were submitted.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 成功、失败回调接口
     */
    public interface OnMirageTankListener {
        /**
         * Called on the main thread with the newly created bitmap, which the receiver then owns.
         */
        void onSuccess(Bitmap result);
        /**
         * Called on the main thread for decoding failures and any exception from the worker, but
         * called directly on the caller's thread for invalid arguments.
         */
        void onError(Exception e);
    }

    /**
     * 核心处理逻辑
     * @param foreColor     幻影坦克前景位图对象，按亮度取灰度
     * @param maskImage     幻影坦克后景蒙版位图对象
     * @param brightnessFactor  色彩明度亮度因子 默认传入1.0f
     * @return Bitmap 合成好的隐藏图
     */
    public static Bitmap createMirageTankImage(
            Bitmap foreColor,
            Bitmap maskImage,
            float brightnessFactor) {

        // 以黑白前景图的分辨率为标准对齐，确保两张图的像素 1:1 对应
        int width = foreColor.getWidth();
        int height = foreColor.getHeight();

        // Uses the caller's mask when sizes already match; only a scaled copy made here is
        // recycled at the end, so the caller's mask is never recycled by this method.
        Bitmap scaledMaskImage = maskImage;
        if (maskImage.getWidth() != width || maskImage.getHeight() != height) {
            // 使用双线性插值进行缩放
            scaledMaskImage = Bitmap.createScaledBitmap(maskImage, width, height, true);
        }

        // 准备一块画布，用来画最终的隐藏图
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // 读取像素矩阵
        int[] bwPixels = new int[width * height];
        int[] resultPixels = new int[width * height];
        // All three arrays are row-major with stride width, so index i is the same pixel (x = i %
        // width, y = i / width) in the foreground, mask and result.
        foreColor.getPixels(bwPixels, 0, width, 0, 0, width, height);

        int[] maskPixels = new int[width * height];
        scaledMaskImage.getPixels(maskPixels, 0, width, 0, 0, width, height);

        for (int i = 0; i < maskPixels.length; i++) {
            int bwColor = bwPixels[i];
            // 计算黑白前景图的亮度 (Y = 0.299*R + 0.587*G + 0.114*B)
            int bwGray = (int) ((int) (Color.red(bwColor) * 0.299 + Color.green(bwColor) * 0.587 + Color.blue(bwColor) * 0.114) * brightnessFactor);
            // The luminance is truncated to an int before scaling by brightnessFactor, so factors
            // above 1 can exceed 255, e.g. white 255 × 1.2 = 306, which is clamped back to 255.
            bwGray = Math.max(0, Math.min(255, bwGray));
            int maskColor = maskPixels[i];

            // 计算蒙版图的亮度
            int maskGray = (int) (Color.red(maskColor) * 0.299 + Color.green(maskColor) * 0.587 + Color.blue(maskColor) * 0.114);
            // Halving puts the mask into 0..127, the dark half, while the next step puts the
            // foreground into 128..255, so both fit into one pixel.
            maskGray = maskGray / 2;
            // 核心算法：由前景亮度与蒙版亮度计算透明度
            int alpha = 255 - (bwGray / 2 + 128) + maskGray;
            alpha = Math.max(0, Math.min(255, alpha));
            // 由蒙版亮度和透明度反推灰度值
            int r = 0;
            int g = 0;
            int b = 0;
            // Alpha is 0 only when maskGray is 0 and bwGray is 254 or 255; such pixels stay fully
            // transparent black, and the guard avoids dividing by zero.
            if (alpha > 0) {
                // Dividing by alpha makes the visible contribution a·c equal maskGray after
                // blending; in the example above 50 × 255 / 77 = 165.
                r = maskGray * 255 / alpha;
                g = maskGray * 255 / alpha;
                b = maskGray * 255 / alpha;
                r = Math.min(255, r);
                g = Math.min(255, g);
                b = Math.min(255, b);
            }
            // 组合为 ARGB 像素
            resultPixels[i] = (alpha << 24) | (r << 16) | (g << 8) | b;
        }
        resultBitmap.setPixels(resultPixels, 0, width, 0, 0, width, height);
        if (scaledMaskImage != maskImage) {
            scaledMaskImage.recycle();
        }
        return resultBitmap;
    }

    /**
     * Decodes the content Uri into a full-size bitmap. It returns null and logs the cause when
     * opening or decoding throws, and BitmapFactory also returns null for data it cannot decode.
     * The stream is closed in the finally block even if decoding throws.
     */
    public static Bitmap loadBitmap(Context context, Uri uri) {
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            try {
                return BitmapFactory.decodeStream(inputStream);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (Exception e) {
            String message = "Uri 转 Bitmap 失败: " + uri.toString();
            Log.e("MirageTankHelper", message, e);
        }
        return null;
    }

    /**
     * @param foregroundBrightnessFactor 0.0f - 1.0f之间
     */
    public static void generateMirageTankAsync(final Context context,
                                               final Uri foregroundUri,
                                               final Uri maskUri,
                                               final float foregroundBrightnessFactor,
                                               final OnMirageTankListener listener) {
        // Without a listener there is nobody to report to, so no work is queued.
        if (listener == null) return;
        
        // Argument errors are reported synchronously on the calling thread, not posted to the main
        // thread.
        if (context == null || foregroundUri == null || maskUri == null) {
            listener.onError(new IllegalArgumentException("Context 或 Uri 不能为空"));
            return;
        }
        
        if (foregroundBrightnessFactor < 0.0f || foregroundBrightnessFactor > 1.0f) {
            listener.onError(new IllegalArgumentException("foregroundBrightnessFactor 必须在 0.0f 到 1.0f 之间"));
            return;
        }

        // Only the application context is captured by the background task, so a short-lived
        // Activity is not held while the images load.
        final Context applicationContext = context.getApplicationContext();

        // Runs on the single-thread EXECUTOR, so a second request waits until the first one
        // finishes.
        EXECUTOR.execute(() -> {
            Bitmap foreground = null;
            try {
                foreground = loadBitmap(applicationContext, foregroundUri);
                Bitmap mask = loadBitmap(applicationContext, maskUri);
                if (foreground == null || mask == null) {
                    // Thrown so that it reaches the catch below and is delivered through onError
                    // on the main thread.
                    throw new Exception("图片解析失败，无法从 Uri 获取位图");
                }

                Bitmap finalResult = createMirageTankImage(foreground, mask, foregroundBrightnessFactor);

                if (finalResult != null) {
                    MAIN_HANDLER.post(() -> listener.onSuccess(finalResult));
                } else {
                    throw new Exception("幻影坦克图片生成失败");
                }
                if (!mask.isRecycled()) {
                    mask.recycle();
                }
            } catch (Exception e) {
                MAIN_HANDLER.post(() -> listener.onError(e));
            } finally {
                // Recycled whether or not the job succeeded; by now createMirageTankImage has
                // already copied its pixels into its own arrays.
                if (foreground != null && !foreground.isRecycled()) {
                    foreground.recycle();
                }
            }
        });
    }

    public static void generateMirageTank(Context context,
                                          Uri foregroundUri,
                                          Uri maskUri,
                                          OnMirageTankListener listener) {
        // A factor of 1.0f uses the foreground luminance unscaled.
        generateMirageTankAsync(context, foregroundUri, maskUri, 1.0f, listener);
    }

    public String decodeString(String hex, int key) {
        try {
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] result = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                int low = "0123456789abcdef".indexOf(chars[pos + 1]);
                result[i] = (byte) ("0123456789abcdef".indexOf(chars[pos]) << 4 | low);
            }
            // 链式异或解码
            byte mask = (byte) (key ^ 0x10);
            byte prev = (byte) (result[0] ^ 0x45);
            result[0] = prev;
            for (int i = 1; i < len; i++) {
                prev = (byte) (prev ^ result[i] ^ mask);
                result[i] = prev;
            }
            return new String(result, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
