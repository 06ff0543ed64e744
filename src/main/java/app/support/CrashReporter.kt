/*
 * Wraps another uncaught-exception handler. It copies a text crash report to the clipboard, then
 * passes the same thread and throwable on to the wrapped handler. The report holds the time,
 * thread name, device maker and model, Android release and API level, followed by the full stack
 * trace. Any failure while building or copying the report is swallowed, so the wrapped handler
 * still runs. When that handler is null, nothing more is done.
 */
package app.support

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.icu.text.SimpleDateFormat
import com.telrelin.toolbox.application.Application
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date

/**
 * 全局崩溃处理器（将兜底崩溃栈复制到剪贴板）。
 */
class CrashReporter(
    application: Application,
    val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    /**
     * 应用上下文。
     */
    val appContext: Context = application.applicationContext

    /**
     * 将崩溃信息复制到剪贴板，然后转交给原处理器。
     */
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Catching Throwable, not just Exception, means even an Error while building the report
        // cannot skip the hand-off below.
        try {
            val clipboard = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
            val threadName = thread.name
            val manufacturer = android.os.Build.MANUFACTURER
            val model = android.os.Build.MODEL
            val androidVersion = android.os.Build.VERSION.RELEASE
            val sdkInt = android.os.Build.VERSION.SDK_INT
            val errWriter = StringWriter()
            val printWriter = PrintWriter(errWriter)
            // printStackTrace also writes any chained causes, so the report includes their "Caused
            // by" sections.
            throwable.printStackTrace(printWriter)
            printWriter.flush()
            val stackTrace = errWriter.toString()
            val crashReport = buildString {
                append("=== 百宝盒 崩溃日志 ===\n")
                append("时间: ").append(timestamp).append("\n")
                append("线程: ").append(threadName).append("\n")
                append("设备: ").append(manufacturer).append(" ").append(model).append("\n")
                append("Android版本: ").append(androidVersion).append(" (API ").append(sdkInt).append(")\n")
                append("\n")
                append("=== 崩溃堆栈 ===\n")
                append(stackTrace)
            }
            try { printWriter.close() } catch (_: Exception) { }
            clipboard.setPrimaryClip(ClipData.newPlainText("崩溃日志", crashReport))
        } catch (_: Throwable) {
            // 忽略复制失败
        }
        // 转交给原处理器
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
