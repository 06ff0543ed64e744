/*
 * Installs a process-wide uncaught exception handler that builds a crash report with time, thread
 * name, device and Android version plus the full stack trace, copies it to the clipboard, and then
 * passes the crash on to whichever handler was installed before it. init has to have run before a
 * crash for the report to be made.
 */
package com.telrelin.toolbox.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.icu.text.SimpleDateFormat;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler defaultHandler;
    private final Context context;

    public CrashHandler(Context context, Thread.UncaughtExceptionHandler defaultHandler) {
        this.context = context.getApplicationContext();
        this.defaultHandler = defaultHandler;
    }

    public static void init(Context context) {
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous default handler is kept for chaining; calling init again wraps the existing
        // CrashHandler in a new one.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(context, defaultHandler));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Any Throwable while building the log or writing the clipboard is swallowed, so the
        // chained handler still receives the original crash.
        try {
            // 拼装崩溃信息
            String stackTrace = collectStackTrace(throwable);
            String log = "=== " + "元匣工具箱"
                    + " 崩溃日志 ===\n"
                    + "时间: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "\n"
                    + "线程: " + thread.getName() + "\n"
                    + "设备: " + Build.MANUFACTURER + " " + Build.MODEL + "\n"
                    + "Android版本: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")\n\n"
                    + "=== 崩溃堆栈 ===\n" + stackTrace;

            // 写入系统剪切板
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("崩溃日志", log));
        } catch (Throwable ignored) {}
        // 交给系统默认处理
        if (defaultHandler != null) {
            // With no previous handler the method simply returns after copying the log.
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
    /** 收集异常堆栈信息 */
    private String collectStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        // printStackTrace also writes the cause chain, so nested causes appear in the report.
        throwable.printStackTrace(pw);
        pw.flush();
        String stackTrace = writer.toString();
        try {
            pw.close();
        } catch (Exception ignored) {
        }
        return stackTrace;
    }
}
