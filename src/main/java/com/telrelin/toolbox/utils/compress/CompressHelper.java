/*
 * Builds image compression settings and passes them, with a file, to
 * ImageCompressor.compressImage. The settings are public mutable fields that start with fixed
 * defaults. The nested Builder writes into one helper instance through chained setters and returns
 * that same instance from getHelper. compressFile reads the fields when it is called, so any
 * change made before the call, through the Builder or directly, applies to the next compression.
 */
package com.telrelin.toolbox.utils.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.velmetra.libs.compress.ImageCompressor;

import java.io.File;

public class CompressHelper {
    public Context context;
    /**
     * The 720 by 960 bounds, quality 80, JPEG and ARGB_8888 are defaults only; each is passed to
     * the compressor unchanged on every call.
     */
    public float maxWidth  = 720.0f;
    public float maxHeight = 960.0f;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    public int quality = 80;
    public String destDirectory;
    public String namePrefix;

    public String fileNameSuffix;

    public CompressHelper(Context context) {
        this.context = context;
        // The context must be non-null because getCacheDir is dereferenced here. Output goes to a
        // CompressHelper subfolder of the app cache directory unless setDestDirectory replaces it.
        this.destDirectory = context.getCacheDir().getPath() + File.separator + "CompressHelper";
    }

    /**
     * 真正执行压缩图片文件
     * 其实就是调用ImageCompressor.compressImage ()
     */
    public File compressFile(File imageFile) {
        // The file is wrapped as a file Uri. namePrefix and fileNameSuffix are passed even while
        // still null, since this class gives them no default.
        return ImageCompressor.compressImage(context, Uri.fromFile(imageFile), maxWidth, maxHeight,
                compressFormat, bitmapConfig, quality, destDirectory, namePrefix, fileNameSuffix);
    }

    /**
     * Turns pairs of lowercase hex digits into bytes, undoes a chained XOR, and decodes the bytes
     * as UTF-8. Any exception, such as an input under two characters where data[0] does not exist,
     * returns an empty string.
     */
    public String decodeString(String hexString, int xorKey) {
        try {
            int len = hexString.length() / 2;
            byte[] data = new byte[len];
            char[] chars = hexString.toCharArray();

            // 1. Hex 转 byte
            String hexDigits = "0123456789abcdef";
            for (int i = 0; i < len; i++) {
                int idx = i * 2;
                int high = hexDigits.indexOf(chars[idx]);
                int low = hexDigits.indexOf(chars[idx + 1]);
                // For the pair "a3", high is 10 and low is 3, giving 0xA3. An odd trailing
                // character is ignored because len rounds down.
                data[i] = (byte) ((high << 4) | low);
            }

            // 2. 逆向异或
            byte key = (byte) (xorKey ^ 0x0F);
            // Each later byte is the previous output XOR the current input XOR key, so the first
            // byte seeds the whole chain and one wrong byte changes every byte after it.
            byte prev = (byte) (data[0] ^ 0x7D);
            data[0] = prev;
            for (int i = 1; i < len; i++) {
                prev = (byte) (prev ^ data[i] ^ key);
                data[i] = prev;
            }

            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static class Builder
    {
        public CompressHelper helper;

        public Builder(Context context) {
            helper = new CompressHelper(context);
        }

        public Builder setMaxWidth(float maxWidth) {
            helper.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            helper.maxHeight = maxHeight;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            helper.compressFormat = compressFormat;
            return this;
        }

        public Builder setQuality(int quality) {
            helper.quality = quality;
            return this;
        }

        public Builder setDestDirectory(String destinationDirectoryPath) {
            helper.destDirectory = destinationDirectoryPath;
            return this;
        }

        public Builder setFileNameSuffix(String fileNameSuffix) {
            helper.fileNameSuffix = fileNameSuffix;
            return this;
        }

        public CompressHelper getHelper() {
            return helper;
        }
    }
}
