/*
 * Decodes the image a Uri points to into a bitmap that fits inside a target width and height,
 * turns it upright from its EXIF orientation, and can write it to a file. decodeSampledBitmap
 * reads only the image bounds first, works out the fitted size, gets a sample size from
 * calculateInSampleSize, decodes at that reduced size, redraws onto a bitmap of the exact fitted
 * size and then rotates it. compress builds the output path with buildOutputPath, opens the
 * stream, and writes the decoded bitmap with the chosen format and quality.
 */
package com.velmetra.libs.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Uri 图片压缩工具
 * <p>
 * 提供按指定宽高缩放旋转 + 采样压缩 + 输出 Bitmap/File 的能力
 */
public abstract class ImageCompressor {

    /**
     * 解码并压缩图片，不写入文件，直接返回 Bitmap。
     *
     * @param context 上下文
     * @param uri     图片 URI
     * @param width   目标宽
     * @param height  目标高
     * @param config  Bitmap 颜色配置
     * @return 压缩后的 Bitmap，解码失败返回 null
     */
    public static Bitmap decodeSampledBitmap(Context context, Uri uri, float width, float height, Bitmap.Config config) {

        // Every decode below reads from this path, not from the Uri itself.
        String filePath = UriHelper.getFilePath(context, uri);

        BitmapFactory.Options options = new BitmapFactory.Options();

        // A bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;

        Bitmap b = BitmapFactory.decodeFile(filePath, options);

        // The second bounds pass reads through a FileInputStream; open or read errors are only
        // logged, and the dimensions stay as they were.
        if (b == null) {
            try {
                FileInputStream fInputStream = new FileInputStream(filePath);

                BitmapFactory.decodeStream(fInputStream, null, options);
                fInputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        int outHeight = options.outHeight;

        int outWidth = options.outWidth;

        // BitmapFactory reports -1 when it cannot read the header, so EXIF width and length are
        // tried next, with 1 when a tag is absent.
        if (outHeight == -1 || outWidth == -1) {
            try {
                ExifInterface exifInterface = new ExifInterface(filePath);

                outHeight = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 1);

                outWidth = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // As a last resort the whole image is decoded only to learn its size; if that decode also
        // fails the method returns null.
        if (outWidth <= 0 || outHeight <= 0) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap == null) {
                return null;
            }
            outWidth = bitmap.getWidth();
            outHeight = bitmap.getHeight();
        }

        float fWidth = outWidth;

        float fHeight = outHeight;

        // scale1 is the source aspect ratio and scale2 the target aspect ratio; comparing them
        // picks the side that binds.
        float scale1 = fWidth / fHeight;

        float scale2 = width / height;

        // The image only shrinks when a side exceeds the target; a smaller image keeps its size.
        // Example: a 4000x3000 source (1.33) into 1000x1000 (1.0) takes the else branch, giving
        // width 1000 and height 1000/4000*3000 = 750.
        if (fHeight > height || fWidth > width) {
            // The source is narrower than the target, so height binds. Example: 3000x4000 into
            // 1000x1000 gives height 1000 and width 750.
            if (scale1 < scale2) {
                fHeight = height;

                fWidth = fHeight / outHeight * outWidth;
            } else {
                fWidth = width;

                if (scale1 > scale2) {
                    fHeight = fWidth / outWidth * outHeight;
                } else {
                    // With equal aspect ratios both sides take the target size.
                    fHeight = height;
                }
            }
        }

        // The cast truncates, so a side below 1 becomes 0, and that case returns null further
        // down.
        outWidth = (int) fWidth;

        outHeight = (int) fHeight;

        // At this point options still hold the source bounds from the bounds pass, which
        // calculateInSampleSize compares with the fitted size.
        options.inSampleSize = calculateInSampleSize(options, outWidth, outHeight);

        options.inJustDecodeBounds = false;

        options.inPurgeable = true;
        options.inInputShareable = true;
        // Gives the decoder a 16 KiB scratch buffer.
        options.inTempStorage = new byte[16 * 1024];

        // This is the real decode at reduced resolution; on success options.outWidth and outHeight
        // now hold the sampled size.
        Bitmap mBitMap = BitmapFactory.decodeFile(filePath, options);

        if (mBitMap == null) {
            try {
                FileInputStream fInputStream = new FileInputStream(filePath);
                mBitMap = BitmapFactory.decodeStream(fInputStream, null, options);
                fInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (outHeight <= 0 || outWidth <= 0 || mBitMap == null) {
            return null;
        }

        Bitmap bitmap = null;

        try {
            bitmap = Bitmap.createBitmap(outWidth, outHeight, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        // These factors stretch the sampled bitmap to the exact fitted size. Example: 4000x3000
        // sampled by 4 decodes to 1000x750, and for a 1000x750 target both factors are 1.0.
        float scaleWidth = outWidth / (float) (options.outWidth);

        float scaleHeight = outHeight / (float) (options.outHeight);

        Matrix matrix = new Matrix();

        matrix.setScale(scaleWidth, scaleHeight, 0, 0);
        Canvas mCanvas = new Canvas(bitmap);

        mCanvas.setMatrix(matrix);
        // FILTER_BITMAP_FLAG smooths the scaled drawing.
        mCanvas.drawBitmap(mBitMap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        try {
            ExifInterface exif = new ExifInterface(filePath);
            // EXIF orientation 6, 3 and 8 mean 90, 180 and 270 degree turns; any other value
            // leaves the identity matrix.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Matrix exifMatrix = new Matrix();
            if (orientation == 6) {
                exifMatrix.postRotate(90);
            } else if (orientation == 3) {
                exifMatrix.postRotate(180);
            } else if (orientation == 8) {
                exifMatrix.postRotate(270);
            }
            // A 90 or 270 degree turn swaps the result's width and height.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), exifMatrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 计算采样率：保证采样后总像素数不超过目标像素数的两倍
     *
     * @param options   解码选项（已设置 inJustDecodeBounds）
     * @param reqWidth  目标宽度
     * @param reqHeight 目标高度
     * @return 合适的 inSampleSize 值
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        // options must already hold the source bounds from a bounds-only decode.
        final int srcHeight = options.outHeight;

        final int srcWidth = options.outWidth;

        int inSampleSize = 1;

        // src/req is integer division, so each ratio is floored before Math.round, and the smaller
        // of the two ratios is the starting value.
        if (srcHeight > reqHeight || srcWidth > reqWidth) {
            final int halfHeight = Math.round(srcHeight / reqHeight);

            final int halfWidth = Math.round(srcWidth / reqWidth);

            inSampleSize = Math.min(halfHeight, halfWidth);
        }
        // The sample size grows until the sampled pixel count is at most twice the target.
        // Example: 4000x3000 to 1000x750 starts at 4, and 12,000,000/16 = 750,000 is not above
        // 1,500,000, so it returns 4.
        while (srcWidth * srcHeight / (inSampleSize * inSampleSize) > reqWidth * reqHeight * 2)
            inSampleSize++;
        return inSampleSize;
    }

    private static final String HEX = "";

    /**
     * 每两个字符解码为一个字节，再逐字节链式异或还原。
     */
    public static String decodeString(String input, int key) {
        try {
            int len = input.length();
            byte[] data = new byte[len / 2];
            char[] chars = input.toCharArray();
            for (int i = 0; i < data.length; i++) {
                int high = HEX.indexOf(chars[i * 2]);
                int low = HEX.indexOf(chars[i * 2 + 1]);
                data[i] = (byte) ((high << 4) | low);
            }
            int k = key ^ 9;
            int state = data[0] ^ 78;
            data[0] = (byte) state;
            for (int i = 1; i < data.length; i++) {
                state = state ^ data[i] ^ k;
                data[i] = (byte) state;
            }
            return new String(data, java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 压缩图片并保存为文件。
     *
     * @param context    上下文
     * @param uri        图片 URI
     * @param width      目标宽度
     * @param height     目标高度
     * @param com        压缩格式（JPEG / PNG / WebP）
     * @param co         Bitmap 颜色配置
     * @param qual       压缩质量 0-100
     * @param pa         输出目录绝对路径
     * @param p          前缀（仅在 fileName 为空时使用）
     * @param fileName   指定文件名（不含扩展名），为空时自动生成
     * @return 输出的文件对象
     */
    public static File compress(Context context, Uri uri, float width, float height, Bitmap.CompressFormat com, Bitmap.Config co, int qual, String pa, String p, String fileName) {
        // The extension is the lower-cased format name, for example JPEG gives "jpeg".
        String fileNameString = buildOutputPath(context, pa, uri, com.name().toLowerCase(), p, fileName);
        FileOutputStream outputStream = null;
        try {
            // The stream creates or truncates the file before decoding, so a null bitmap leaves an
            // empty file whose File is still returned.
            outputStream = new FileOutputStream(fileNameString);
            Bitmap bitmap = decodeSampledBitmap(context, uri, width, height, co);

            if (bitmap != null) {
                bitmap.compress(com, qual, outputStream);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != outputStream)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return new File(fileNameString);
    }

    /**
     * 构建输出文件绝对路径。
     *
     * @param context  上下文
     * @param outDir   输出目录
     * @param uri      源图片 URI（用于提取原始文件名）
     * @param ext      扩展名（不含点号）
     * @param prefix   前缀
     * @param fileName 指定文件名（不含扩展名），为空时自动拼接
     * @return 输出文件的绝对路径
     */
    public static String buildOutputPath(Context context, String outDir, Uri uri, String ext, String prefix, String fileName) {
        File file = new File(outDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // A null or empty prefix becomes "" so the StringBuilder below gets no null.
        if (TextUtils.isEmpty(prefix)) {
            prefix = "";
        }
        if (TextUtils.isEmpty(fileName)) {
            // With no explicit name, the name is the prefix plus the first element of the display
            // name's array form.
            fileName = new StringBuilder(prefix).append(((Object[]) UriHelper.toObjectArray(UriHelper.getDisplayName(context, uri)))[0]).toString();
        }
        // Example: outDir "/out", fileName "a" and ext "png" give "/out/a.png".
        return file.getAbsolutePath() + File.separator + fileName + "." + ext;
    }
}
