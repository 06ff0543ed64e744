/*
 * Encodes text into a QR bitmap with ZXing and can stamp a logo in its centre; it also reads a QR
 * code back from an image Uri. Decoding opens the Uri through the current Application, which it
 * gets by reflection. If that fails, it reads the Uri's file path instead. The resulting bitmap
 * goes to QrDecoder, which returns null for a null bitmap or when no code is found.
 */
package com.velmetra.libs.qrcode;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成与识别（ZXing）。
 */
public abstract class QrCodeUtils {

    /**
     * 生成边长 size 的二维码，码点为 color，背景白色；logo 不为空时画在中间（占边长的 1/5）。
     * 内容为空或编码失败时返回 null。
     */
    public static Bitmap createQrCode(String content, int size, Bitmap logo, int color) {
        // A size of zero or less also returns null before ZXing is called.
        if (TextUtils.isEmpty(content) || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Sets the quiet zone to one module instead of ZXing's wider default, so the code fills
        // more of the bitmap.
        hints.put(EncodeHintType.MARGIN, 1);
        // 带 logo 时用最高纠错等级，遮住的中心部分仍可识别
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        // The matrix's own size is used, not size: ZXing can return a matrix larger than requested
        // when the code needs more room.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The fill is row-major: pixel (x, y) sits at y * width + x, and set modules get
                // color while all others are white.
                pixels[y * width + x] = matrix.get(x, y) ? color : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // Example: a 500 x 500 matrix gives a 100-pixel logo with left and top at 200, drawn
            // over 200..300 with the whole logo scaled into that square.
            int logoSize = Math.min(width, height) / 5;
            int left = (width - logoSize) / 2;
            int top = (height - logoSize) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        }
        return bitmap;
    }

    /**
     * 识别所选图片中的二维码，图片读不出或识别不到时返回 null。
     */
    public static String decodeQrCode(Uri uri) {
        if (uri == null) {
            return null;
        }
        Bitmap bitmap = null;
        Application app = currentApplication();
        if (app != null) {
            // try-with-resources closes the stream; any error is logged, and the file-path
            // fallback below is tried next.
            try (InputStream in = app.getContentResolver().openInputStream(uri)) {
                if (in != null) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This fallback covers file Uris whose path can be read directly; for other Uris
        // decodeFile just yields null.
        if (bitmap == null && uri.getPath() != null) {
            bitmap = BitmapFactory.decodeFile(uri.getPath());
        }
        return QrDecoder.decode(bitmap);
    }

    // 调用方只传 Uri，读取内容需要当前进程的 Application
    private static Application currentApplication() {
        // Calls the hidden ActivityThread.currentApplication by reflection; any failure returns
        // null, and decoding then depends on the path fallback.
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
