/*
 * Shares one local file through the Android send chooser. shareFile checks the path and turns the
 * file into a content URI through a FileProvider whose authority is the package name plus
 * .fileprovider. It then sends the file with a temporary read grant. Any failed check makes it
 * return silently. The class also holds a copy of the rolling-XOR decoder.
 */
package com.velmetra.libs.media2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public abstract class FileShareUtils {

    public static final String TAG = "FileShareUtil";

    /**
     * 获取文件的Uri
     * @param context 上下文
     * @param file    目标文件
     * @return        文件Uri（FileProvider封装的Uri），失败时返回null
     */
    public static Uri getFileUri(Context context, File file) {
        try {
            // getUriForFile throws when no provider matches the authority or the file lies outside
            // the provider's configured paths; both cases return null here.
            return FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".fileprovider",
                    file
            );
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * 分享文件的核心方法
     * @param context   上下文
     * @param filePath  目标文件的绝对路径
     * @param fileType 文件类型（如：image/jpeg、text/plain、video/mp4）
     */
    public static void shareFile(Context context, String filePath, String fileType) {
        if (context == null || filePath == null || filePath.isEmpty()) {
            return;
        }

        // 1. 校验文件是否存在
        File targetFile = new File(filePath);
        // Missing paths and directories are rejected here, before any URI is built.
        if (!targetFile.exists() || !targetFile.isFile()) {
            return;
        }

        // 2. 获取文件的Uri
        Uri fileUri = getFileUri(context, targetFile);
        if (fileUri == null) {
            return;
        }

        // 3. 创建分享Intent
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // 设置传入的MIME类型
        shareIntent.setType(fileType);
        // 传递文件Uri（关键数据）
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        // 赋予接收方临时读权限
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // 4. 启动系统分享弹窗
        context.startActivity(Intent.createChooser(shareIntent, ""));
    }

    // 解码成对字符编码的字符串（滚动异或）
    public static String decodeString(String encoded, int seed) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int low = "".indexOf(chars[pos + 1]);
                bytes[index] = (byte) ("".indexOf(chars[pos]) << 4 | low);
            }
            byte key = (byte) (seed ^ 0x58);
            // When seed is 0x58, key is 0. Every later byte is XORed with the previous decoded
            // value and with key.
            byte current = (byte) (bytes[0] ^ 0xe);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ key);
                bytes[index] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
