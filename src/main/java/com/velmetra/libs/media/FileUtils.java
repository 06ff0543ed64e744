/*
 * Static helpers for local files and for turning a content Uri into a filesystem path. The file
 * helpers create parent directories before writing, copy in 1 KB chunks and delete directory trees
 * bottom-up. getPathFromUri matches a Uri's authority or scheme against strings produced by
 * decodeString and, where needed, reads a single column through queryColumn. Errors are printed or
 * swallowed, so callers get null, false or a no-op instead of an exception.
 */
package com.velmetra.libs.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

public abstract class FileUtils {

    public static void createFile(final String filePath) {
        // Only a separator after the first character triggers directory creation: "/a/b/c.txt"
        // makes "/a/b", while "c.txt" (index -1) and "/c.txt" (index 0) skip it.
        int lastSepIndex = filePath.lastIndexOf(File.separator);
        if (lastSepIndex > 0) {
            makeDirectory(filePath.substring(0, lastSepIndex));
        }

        File file = new File(filePath);
        try {
            if(!file.exists()) {
                // createNewFile leaves an existing file untouched; the exists check only avoids
                // the call.
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void makeDirectory(final String dirPath){
        if(!fileExists(dirPath)){
            File directory = new File(dirPath);
            // mkdirs also builds every missing parent; its boolean result is ignored.
            directory.mkdirs();
        }
    }

    public static boolean fileExists(final String path) {
        return new File(path).exists();
    }

    public static boolean isFilePath(String path){
        // False both for a missing path and for a directory.
        boolean res = false;
        if(fileExists(path)){
            File file = new File(path);
            res = file.isFile();
        }
        return res;
    }

    public static void copyFile(final String source, final String destination) {
        // A missing source is a silent no-op, and the destination is not created.
        if (!fileExists(source)) return;

        // Creating the destination first also creates its parent directories, which
        // FileOutputStream does not do.
        createFile(destination);

        FileOutputStream outputStream;
        FileInputStream inputStream;

        try {
            try {
                inputStream = new FileInputStream(source);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // Opening with append false truncates an existing destination, so the copy replaces
            // its contents.
            outputStream = new FileOutputStream(destination, false);
        } catch (Throwable e) {
            // 打开目标文件失败时直接放弃复制
            return;
        }

        try {
            byte[] buffer = new byte[1024];
            int readCount = 0;

            // read returns -1 at end of stream, which stops the loop; each pass writes only the
            // readCount bytes actually filled.
            while (((readCount = inputStream.read(buffer)) > 0)) {
                outputStream.write(buffer, 0, readCount);
            }
            inputStream.close();
            outputStream.close();
        } catch (IOException e) {
            // On a read or write error both streams are closed separately, so a failure closing
            // one still lets the other close.
            e.printStackTrace();
            try {
                inputStream.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            try {
                outputStream.close();
            } catch (Throwable e1) {
                // 关闭失败时忽略
            }
        } catch (Throwable e) {
            // 其他异常忽略
        }
    }

    public static void writeText(String path, String text) {
        createFile(path);
        // append false overwrites the file; try-with-resources closes the writer even if write
        // fails.
        try (FileWriter fileWriter = new FileWriter(path, false)) {
            fileWriter.write(text);
            fileWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteRecursively(String file) {
        File f = new File(file);
        if (!f.exists()) return;

        if (f.isFile()) {
            f.delete();
        } else { // delete file recursively
            // Children are handled before the directory itself because File.delete fails on a
            // non-empty directory. listFiles returns null if the directory cannot be listed, and
            // then only the final delete is tried.
            File[] fileList = f.listFiles();
            if (fileList != null) {
                for (File child : fileList) {
                    if (child.isDirectory()) {
                        deleteRecursively(child.getAbsolutePath());
                    }
                    if (child.isFile()) {
                        child.delete();
                    }
                }
            }
            f.delete();
        }
    }

    /**
     * Compares the Uri authority with a string from decodeString; a null authority gives false.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return decodeString("", 55).equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return decodeString("", 55).equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return decodeString("", 55).equals(uri.getAuthority());
    }

    public static String getPathFromUri(final Context context, final Uri uri) {
        // For document Uris, the document id is split on a decoded separator and its first piece
        // picks the branch. Each path is either built directly or looked up with queryColumn.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(decodeString("", 55));
                final String type = split[0];

                if (decodeString("", 55).equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + decodeString("", 55) + split[1];
                }
                return null;
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                final String[] split = id.split(decodeString("", 55));
                final String type = split[0];

                if (decodeString("", 55).equalsIgnoreCase(type)) {
                    return split[1];
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && decodeString("", 55).equalsIgnoreCase(type)) {
                    final String[] selectionArgs = new String[]{split[1]};
                    return queryColumn(context, MediaStore.Downloads.EXTERNAL_CONTENT_URI, decodeString("", 55), selectionArgs);
                }
                // Falls back to appending the numeric document id to a decoded base Uri and
                // reading the column from that single row.
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse(decodeString("", 55)), Long.valueOf(id));
                return queryColumn(context, contentUri, null, null);
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(decodeString("", 55));
                final String type = split[0];
                Uri contentUri = null;
                if (decodeString("", 55).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (decodeString("", 55).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (decodeString("", 55).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The media branch picks the image, video or audio collection by type and selects
                // the row matching the second piece of the id.
                final String selection = decodeString("", 55);
                final String[] selectionArgs = new String[]{split[1]};
                return queryColumn(context, contentUri, selection, selectionArgs);
            }
            return null;
        } else if (decodeString("", 55).equalsIgnoreCase(uri.getScheme())) {
            return queryColumn(context, uri, null, null);
        } else if (decodeString("", 55).equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** getExternalStoragePath under the name some callers use. */
    public static String getStoragePath() {
        return getExternalStoragePath();
    }

    /** getPathFromUri under the name some callers use. */
    public static String getPath(final Context context, final Uri uri) {
        return getPathFromUri(context, uri);
    }

    /** writeText under the name some callers use. */
    public static void saveToFile(String path, String text) {
        writeText(path, text);
    }

    /**
     * Get the value of a single column for this Uri.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the column, or null if the query fails.
     */
    public static String queryColumn(Context context, Uri uri, String selection,
                                     String[] selectionArgs) {
        decodeString("", 55);
        try {
            // Projects a single decoded column name and returns its value from the first row; the
            // cursor is closed on both paths.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{decodeString("", 55)}, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(decodeString("", 55));
                String resultString = cursor.getString(index);
                cursor.close();
                return resultString;
            }
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
            // 查询失败时返回 null
        }
        // Null covers no cursor, an empty result and any exception during the query.
        return null;
    }

    /**
     * Turns a string of character pairs into bytes and then into text. Each pair gives one byte:
     * the first character's position in a lookup alphabet is the high nibble, and the second's is
     * the low nibble. The first byte is XORed with 0x31, and every later byte with the previous
     * decoded byte and a key derived from pos, so each byte depends on the one before.
     */
    public static String decodeString(final String s, int pos) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] buf = new byte[length];

            for (int i = 0; i < length; i++) {
                int charPos = i * 2;
                int low = "".indexOf(chars[charPos + 1]);
                buf[i] = (byte) ("".indexOf(chars[charPos]) << 4 | low);
            }

            // For pos 55 the key is 55 ^ 10 = 61.
            byte encKey = (byte) (pos ^ 0xa);

            byte hold = (byte) (buf[0] ^ 0x31);
            buf[0] = hold;
            for (int j = 1; j < length; j++) {
                hold = (byte) (hold ^ buf[j] ^ encKey);
                buf[j] = hold;
            }

            return new String(buf, "");
        } catch (Exception e) {
            // Any failure, including an index or charset error, prints the trace and returns an
            // empty string.
            e.printStackTrace();
            return "";
        }
    }
}
