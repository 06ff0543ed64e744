/*
 * Removes zero-length files and empty directories across the whole external storage tree, skipping
 * anything under Android/data. startClean queues the walk on a single-thread executor,
 * cleanEmptyDirs recurses depth first, and every scanned path, every deletion and the final counts
 * are posted to the listener on the main thread. The int array carries two running totals through
 * the recursion: index 0 for files, index 1 for directories.
 */
package com.telrelin.toolbox.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class GlobalEmptyCleaner {

    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public interface OnCleanListener {
        void onStart();
        void onEntryDeleted(String entryPath, boolean isDeletedDir);
        void onPathScanned(String path);
        void onCleanFinished(int deletedEmptyFileCount, int deletedEmptyDirCount);
    }

    public static void startClean(OnCleanListener listener) {
        // With no listener nothing happens, not even the scan.
        if (listener == null) return;

        // Posted before the work is queued, so onStart reaches the main thread ahead of every
        // later callback from the scan.
        MAIN_HANDLER.post(listener::onStart);
        EXECUTOR.execute(() -> {
            File externalRoot = Environment.getExternalStorageDirectory();
            int[] resultCount = new int[2];
            cleanEmptyDirs(externalRoot, externalRoot, resultCount, listener);
            MAIN_HANDLER.post(() -> listener.onCleanFinished(resultCount[0], resultCount[1]));
        });
    }

    public static void cleanEmptyDirs(File rootDir, File targetPath, int[] count, OnCleanListener listener) {
        if (targetPath == null || !targetPath.exists() || isAndroidDataPath(targetPath)) return;

        final String currentPath = targetPath.getAbsolutePath();
        MAIN_HANDLER.post(() -> listener.onPathScanned(currentPath));

        if (!targetPath.isDirectory()) {
            if (targetPath.length() == 0 && targetPath.delete()) {
                count[0]++;
                MAIN_HANDLER.post(() -> listener.onEntryDeleted(currentPath, false));
            }
            return;
        }

        File[] children = targetPath.listFiles();
        if (children != null) {
            for (File child : children) {
                cleanEmptyDirs(rootDir, child, count, listener);
            }
        }

        // The directory is listed again after recursing because its children may have just been
        // deleted: a folder holding only an empty file becomes empty and is removed in the same
        // pass.
        File[] children2 = targetPath.listFiles();
        if (children2 != null && children2.length == 0) {
            // The starting directory is never deleted, even when empty.
            if (!targetPath.equals(rootDir) && targetPath.delete()) {
                count[1]++;
                MAIN_HANDLER.post(() -> listener.onEntryDeleted(currentPath, true));
            }
        }
    }
    public static boolean isAndroidDataPath(File file) {
        String path = file.getAbsolutePath();
        // Matches the Android/data folder itself and anything below it, e.g.
        // ".../Android/data/pkg/file", but not a sibling such as ".../Android/database".
        return path.endsWith("/Android/data") || path.contains("/Android/data/");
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
            byte mask = (byte) (key ^ 0x2e);
            byte current = (byte) (bytes[0] ^ 0x55);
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
