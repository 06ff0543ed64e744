/*
 * Writes a bitmap into the shared images collection through MediaStore on a new background thread,
 * and reports the outcome on the main thread through OnSaveListener. It inserts a row named after
 * the current time and compresses the bitmap into that row's output stream at quality 100. On
 * success it asks the media scanner to index the file; on failure it deletes the row. From Android
 * 10 on, the file goes under Pictures/<app name>.
 */
package com.telrelin.toolbox.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import com.telrelin.toolbox.R;

import java.io.OutputStream;

/**
 * 图片保存工具类
 */
public abstract class SaveImageUtil {

    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 核心保存方法
     */
    public static void saveBitmapAsync(final Context context, final Bitmap bitmap, final Bitmap.CompressFormat compressFormat, final OnSaveListener onSaveListener) {
        // With no context the call returns silently and the listener is never called.
        if (context == null) return;
        // A recycled bitmap cannot be compressed, so it is rejected up front; the toast and
        // onFailed are posted because this method may be called from any thread.
        if (bitmap == null || bitmap.isRecycled()) {
            MAIN_HANDLER.post(() -> {
                Toast.makeText(context, "图片无效", Toast.LENGTH_SHORT).show();
                if (onSaveListener != null) onSaveListener.onFailed();
            });
            return;
        }
        new Thread(() -> {
            boolean saveStatus = false;
            Uri resultUri = null;
            // 根据压缩格式确定 MIME 类型
            String mimeType = (compressFormat == Bitmap.CompressFormat.PNG) ? "image/png" : "image/jpeg";
            
            // PNG maps to image/png and a .png name; every other format maps to image/jpeg and a
            // .jpg name.
            String displayName = "image_" + System.currentTimeMillis() + (compressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".jpg");

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            // RELATIVE_PATH exists only from Android 10 on; older versions save to the
            // collection's default location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.app_name));
            }
            ContentResolver resolver = context.getContentResolver();
            // insert may return null, in which case saveStatus stays false and the listener gets
            // onFailed.
            resultUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (resultUri != null) {
                try (OutputStream fos = resolver.openOutputStream(resultUri)) {
                    if (fos != null) {
                        saveStatus = bitmap.compress(compressFormat, 100, fos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (saveStatus) {
                    scanMediaFile(context, resultUri, mimeType);
                } else {
                    // Removes the inserted row so that a failed write leaves no empty entry in the
                    // gallery.
                    resolver.delete(resultUri, null, null);
                }
            }
            // Copied into final locals so that the posted lambda can read them.
            final boolean finalStatus = saveStatus;
            final Uri finalUri = resultUri;
            MAIN_HANDLER.post(() -> {
                if (finalStatus) {
                    if (onSaveListener != null) onSaveListener.onSaved(finalUri);
                } else {
                    if (onSaveListener != null) onSaveListener.onFailed();
                }
            });
        }).start();
    }

    public static void scanMediaFile(Context context, Uri uri, String mimeType) {
        if (uri == null) return;      // 必须检查 uri 是不是 null，否则报错
        // The content Uri string is passed as the path, and the completion callback is empty, so
        // the scan result is not observed.
        MediaScannerConnection.scanFile(context
                , new String[]{uri.toString()}
                , new String[]{mimeType}
                , (s, uri1) -> {});
    }

    // 以 JPEG 格式保存
    public static void saveAsJpeg(Context context, Bitmap bitmap, OnSaveListener onSaveListener) {
        // JPEG at quality 100, using the same background save and callbacks as saveBitmapAsync.
        saveBitmapAsync( context, bitmap, Bitmap.CompressFormat.JPEG, onSaveListener);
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
            byte mask = (byte) (key ^ 0x29);
            byte prev = (byte) (result[0] ^ 0x1a);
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

    /**
     * Both methods run on the main thread. onSaved receives the MediaStore content Uri of the new
     * image, and onFailed also covers a null or recycled bitmap.
     */
    public interface OnSaveListener {
        void onSaved(Uri uri);
        void onFailed();
    }
}
