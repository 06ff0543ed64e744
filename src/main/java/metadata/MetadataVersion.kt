/*
 * NumericVersion subtype with a shared 1.0.7 instance and an empty one. Reader builds a version
 * from binary input.
 */
package metadata

import version.NumericVersion
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream

/**
 * 元数据版本
 */
class MetadataVersion(vararg numbers: Int) : NumericVersion(*numbers) {

    companion object {
        val INSTANCE = MetadataVersion(1, 0, 7)

        // 空版本（不含版本号）
        val EMPTY = MetadataVersion()
    }

    /**
     * 读取版本
     */
    object Reader {
        @JvmStatic
        @Throws(IOException::class)
        fun read(inputStream: InputStream): MetadataVersion {
            // Reads a big-endian int count, then that many ints. A count of zero or less yields no
            // numbers, and a stream that ends early throws EOFException. The caller's stream is
            // not closed.
            val ints = DataInputStream(inputStream)
                .let { input ->
                    (1..input.readInt()).map {
                        input.readInt()
                    }.toIntArray()
                }
            return MetadataVersion(*ints)
        }
    }
}
