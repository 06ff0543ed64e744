/*
 * Builds Aria download tasks and the helpers they rely on. startDownload checks its inputs and
 * takes the file name from the argument or from the URL. It places the file in the public
 * Downloads folder, under a directory named after the app and an optional subfolder. It then
 * creates either a plain task or an M3U8 task with custom URL converters. sanitizeFileName cleans
 * both the file name and the subfolder name, and startM3u8Download always takes the M3U8 branch.
 */
package com.velmetra.libs.media2;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.m3u8.M3U8VodOption;
import com.telrelin.toolbox.R;
import com.velmetra.libs.url.BandwidthUrlConverter;
import com.velmetra.libs.url.KeyUrlConverter;
import com.velmetra.libs.url.VodTsUrlConverter;

import java.io.File;

public abstract class DownloadUtils {

    public static final String EMPTY = "";

    public static String sanitizeFileName(String fileName) {
        // Null or empty input falls back to file_ followed by the current epoch milliseconds. For
        // other input, every match of the regex is replaced by an underscore.
        if (!TextUtils.isEmpty(fileName)) {
            return fileName.replaceAll("", "_");
        }
        return "file_" + System.currentTimeMillis();
    }

    public static void showToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static String getFileNameFromUrl(String url) {
        if (TextUtils.isEmpty(url)) return "file_" + System.currentTimeMillis();

        try {
            // 去除 URL 中的锚点和参数后，截取最后一个斜杠后的内容
            String cleanUrl = url.split("#")[0].split("\\?")[0];
            String fileName = cleanUrl.substring(cleanUrl.lastIndexOf('/') + 1);
            return !TextUtils.isEmpty(fileName) ? fileName : "file_" + System.currentTimeMillis();
        } catch (Exception e) {
            return "file_" + System.currentTimeMillis();
        }
    }

    /**
     * 创建下载任务：extension 非空时为普通下载，否则应用 M3U8 配置
     */
    public static long startDownload(Context context, String url, String fileName, String subDir, String extendField,String extension) {
        // Returns -1 without creating a task. showToast ignores a null context, so no message
        // appears in that case.
        if (context == null || TextUtils.isEmpty(url)) {
            showToast(context, "\u4e0b\u8f7d\u5730\u5740\u4e0d\u80fd\u4e3a\u7a7a");
            return -1;
        }


        // 确定最终文件名：优先使用传入的，其次从URL提取
        String finalFileName = TextUtils.isEmpty(fileName) ? getFileNameFromUrl(url) : fileName;

        // 拼接绝对路径：Downloads目录 + 分类子目录 + 清理后的文件名
        String filePath = new File(getDownloadDir(context, subDir), sanitizeFileName(finalFileName)).getAbsolutePath();

        // Any non-empty extension selects a plain download. EMPTY, as passed by startM3u8Download,
        // falls through to the M3U8 setup below.
        if (!extension.equals(EMPTY)){
            return Aria.download(context)
                    .load(url)
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField(extendField == null ? EMPTY : extendField)
                    .setFilePath(filePath) // 一行代码完成重命名和路径指定
                    .resetState()
                    .create();
        }
        M3U8VodOption option = new M3U8VodOption();
        option.setUseDefConvert(false);
        option.setVodTsUrlConvert(new VodTsUrlConverter());
        option.setKeyUrlConverter(new KeyUrlConverter());
        option.setBandWidthUrlConverter(new BandwidthUrlConverter());
        option.setMaxTsQueueNum(40);
        return Aria.download(context)
                .load(url)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(extendField == null ? EMPTY : extendField)
                .setFilePath(filePath)
                .m3u8VodOption(option)
                .resetState()
                .create();
    }

    public static long startM3u8Download(Context context, String url, String fileName, String subDir, String extendField) {
        return startDownload(context, url, fileName, subDir, extendField,EMPTY);
    }

    public static File getDownloadDir(Context context, String subDir) {
        // Example: subDir videos gives the public Downloads folder, then the app_name string, then
        // videos. The directory is created on demand, and the result of mkdirs is not checked.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + context.getString(R.string.app_name));
        if (!TextUtils.isEmpty(subDir)) {
            dir = new File(dir, sanitizeFileName(subDir));
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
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
            byte key = (byte) (seed ^ 0x30);
            byte current = (byte) (bytes[0] ^ 0xa);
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
