/*
 * Joins log arguments into one pipe-separated string, using Android's Log to render stack traces.
 * logDebug and logError run that formatting only while the static debugEnabled flag is set.
 */
package com.velmetra.libs.util2;

import android.util.Log;

/**
 * 模拟log日志
 */
public abstract class LogUtil {
    public static boolean debugEnabled;

    public static void logDebug(String message, Object... params) {
        if (LogUtil.debugEnabled) formatArgs(message, params);
    }

    public static void logError(String message, Object... params) {
        if (LogUtil.debugEnabled) formatArgs(message, params);
    }

    /**
     * msg is never read, so the result is built from args alone. Null or empty args give an empty
     * string.
     */
    public static String formatArgs(String msg, Object[] args){
        if (args == null)
            return "";
        if (args.length == 0)
            return "";
        StringBuffer sb = null;
        try {
            sb = new StringBuffer();
            for (int i = 0, l = args.length; i < l; i++) {
                Object ao = args[i];
                // Nulls are skipped, but the separator test uses the index. For example, {null,
                // "a"} gives "|a" and {"a", null, "b"} gives "a|b".
                if (ao == null) {
                    continue;
                }
                if (i != 0) {
                    sb.append("|");
                }
                // If one element's toString throws, that element's text is dropped but the pipe
                // already appended stays, and the loop goes on.
                try {
                    // A Throwable contributes its full stack trace text instead of its toString.
                    if (ao instanceof Throwable) {
                        sb.append(Log.getStackTraceString((Throwable) ao));
                    } else {
                        sb.append(ao.toString());
                    }
                } catch (Exception e) {
                }
            }
        } catch (Throwable e1) {
            e1.toString();
            // Any Throwable that escapes the loop, such as an Error, returns this fixed text
            // instead of the partial buffer.
            return "converArrayToString null";
        }
        return sb.toString();
    }
}
