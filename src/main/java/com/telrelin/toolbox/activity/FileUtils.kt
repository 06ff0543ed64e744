package com.telrelin.toolbox.activity

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/** 图片工具的文件辅助：把内容 Uri 复制为缓存目录里的文件（EXIF 编辑需要文件）。 */
object FileUtils {

    /** Keeps the source's display name when it has one; throws when the Uri cannot be read. */
    @JvmStatic
    fun createFileFromUri(context: Context, uri: Uri): File {
        var name = "image_${System.currentTimeMillis()}.jpg"
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) name = cursor.getString(0)
        }
        val dir = File(context.cacheDir, "exif").apply { mkdirs() }
        val file = File(dir, name.replace('/', '_'))
        context.contentResolver.openInputStream(uri).use { input ->
            requireNotNull(input) { "cannot open $uri" }
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }
}
