package app.text.measure

/**
 * Decodes a string hidden by the project's scheme: each pair of characters gives one byte, then a
 * rolling XOR runs over the bytes (the constants of the other decoders of app.support). The
 * callers' inputs are blank, which gives "".
 */
fun decodeText(s: String): String {
    return try {
        val length = s.length / 2
        val chars = s.toCharArray()
        val bytes = ByteArray(length)
        for (i in 0 until length) {
            val j = i * 2
            val low = "".indexOf(chars[j + 1])
            bytes[i] = ("".indexOf(chars[j]) shl 4 or low).toByte()
        }
        val mask: Byte = 91
        var previous = (bytes[0].toInt() xor 0x53).toByte()
        bytes[0] = previous
        for (i in 1 until length) {
            previous = (previous.toInt() xor bytes[i].toInt() xor mask.toInt()).toByte()
            bytes[i] = previous
        }
        String(bytes, Charsets.UTF_8)
    } catch (e: Exception) {
        ""
    }
}
