/*
 * Saves the bitmap as a PNG named by the current time in the app cache and gets a content Uri for
 * it from FileShareUtils. It then opens the system chooser with a send intent for that Uri. If any
 * step fails (null input, directory not made, write error, no Uri), the method returns silently.
 */
package com.velmetra.libs.media2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 分享图片：先存成缓存目录 share_images 下的 PNG，再经 FileProvider 交给系统分享面板。
 */
public abstract class ShareHelper {

    public static void shareImage(Context context, Bitmap bitmap, String title) {
        if (context == null || bitmap == null) {
            return;
        }
        File dir = new File(context.getCacheDir(), "share_images");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // The millisecond timestamp gives each share its own file name; this method does not
        // delete the files afterwards.
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Uri uri = FileShareUtils.getFileUri(context, file);
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets the app chosen in the chooser open the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, title);
        // NEW_TASK lets a context that is not an Activity, such as the application, start the
        // chooser.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
