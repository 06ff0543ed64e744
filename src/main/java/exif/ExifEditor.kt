package exif

import androidx.exifinterface.media.ExifInterface
import java.io.File

/** 读写图片文件的 EXIF 标签（androidx ExifInterface）；写入后 [save] 一次写回文件。 */
class ExifEditor(val file: File) {
    private val exif = ExifInterface(file)

    /** null when the tag is absent. */
    fun readTag(tag: String): String? = exif.getAttribute(tag)

    /** A null value removes the tag. */
    fun writeTag(tag: String, value: String?) {
        exif.setAttribute(tag, value)
    }

    fun save() {
        exif.saveAttributes()
    }
}
