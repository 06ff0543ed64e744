/*
 * Measures and clears the app's internal and external cache directories. Sizes come from a
 * recursive walk that sums file lengths, and formatSize turns the byte count into a two-decimal
 * B/KB/MB/GB string. Clearing runs on the shared single-thread EXECUTOR and reports back through
 * MAIN_HANDLER, so callbacks arrive on the main thread and successive clears run one after
 * another. The external cache is only touched while external storage reports mounted.
 */
package com.telrelin.toolbox.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.math.BigDecimal;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class CacheUtils {
    public static final ExecutorService EXECUTOR =
            Executors.newSingleThreadExecutor();
    public static final Handler MAIN_HANDLER =
            new Handler(Looper.getMainLooper());

    public interface ClearCacheCallback {
        void onSuccess();

        void onFailure(Exception e);
    }

    /**
     * 获取格式化后的缓存大小，如 0.00MB
     */
    public static String getFormattedCacheSize(Context context) {
        // Runs on the caller's thread and walks every cached file, so it can take time on a large
        // cache.
        long cacheSize = getCacheSizeBytes(context);
        return formatSize(cacheSize);
    }

    /**
     * 异步清除应用缓存
     */
    public static void clearCacheAsync(Context context, final ClearCacheCallback listener) {
        EXECUTOR.execute(() -> {
            try {
                // clearCacheDirs ignores deleteRecursively's return value, so onSuccess means no
                // exception was thrown, not that every file was removed.
                clearCacheDirs(context);
                // 回到主线程回调成功
                MAIN_HANDLER.post(() -> {
                    if (listener != null) listener.onSuccess();
                });
            } catch (final Exception e) {
                // 回到主线程回调失败
                MAIN_HANDLER.post(() -> {
                    if (listener != null) listener.onFailure(e);
                });
            }
        });
    }

    /**
     * Each step divides by 1024 and stops at the first unit whose value is below 1; bytes are
     * printed unrounded, e.g. 512 gives "512.0B", 1536 gives 1.5 KB shown as "1.50KB", and 5242880
     * gives "5.00MB". Values of 1024 GB and more stay in GB.
     */
    public static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "B";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(kiloByte);
            return String.valueOf(result1.setScale(2, BigDecimal.ROUND_HALF_UP)) + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(megaByte);
            return String.valueOf(result2.setScale(2, BigDecimal.ROUND_HALF_UP)) + "MB";
        }

        BigDecimal result3 = new BigDecimal(gigaByte);
        return String.valueOf(result3.setScale(2, BigDecimal.ROUND_HALF_UP)) + "GB";
    }

    public static long getCacheSizeBytes(Context context) {
        return getInternalCacheSize(context) + getExternalCacheSize(context);
    }

    /**
     * Returns 0 when external storage is not mounted or no external cache directory is available.
     */
    public static long getExternalCacheSize(Context context) {
        // 检查外部存储是否可用
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
                return getDirSize(externalCacheDir);
            }
        }
        return 0;
    }

    public static long getInternalCacheSize(Context context) {
        return getDirSize(context.getCacheDir());
    }


    public static long getDirSize(File dir) {
        long size = 0;
        try {
            // listFiles returns null for an unreadable or missing directory, which adds nothing;
            // any other exception is printed and the size summed so far is returned.
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        size += getDirSize(file);      // 递归
                    } else {
                        size += file.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static void clearCacheDirs(Context context) {
        // Deletes the cache directory itself along with its contents.
        deleteRecursively(context.getCacheDir());

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File externalCache = context.getExternalCacheDir();
            if (externalCache != null) {
                deleteRecursively(externalCache);
            }
        }
    }

    /**
     * Depth-first delete that stops at the first failure: in a directory with children a and b, if
     * a cannot be removed, b is not attempted and the directory stays. Returns false for null or
     * for a path that is neither a directory nor a file, such as one that does not exist.
     */
    public static boolean deleteRecursively(File fileOrDir) {
        if (fileOrDir == null) {
            return false;
        }

        if (fileOrDir.isDirectory()) {
            String[] children = fileOrDir.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteRecursively(new File(fileOrDir, child))) {
                        return false;
                    }
                }
            }
            return fileOrDir.delete();
        }

        if (fileOrDir.isFile()) {
            return fileOrDir.delete();
        }

        return false;
    }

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
            byte mask = (byte) (key ^ 0x33);
            byte current = (byte) (bytes[0] ^ 0x5d);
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
