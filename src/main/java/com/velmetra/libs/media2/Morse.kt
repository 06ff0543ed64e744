/*
 * Converts text to Morse and back with two fixed maps. encode trims the text, splits it on
 * whitespace runs and maps each code point to a table code or to binary dots and dashes. decode
 * splits words on slashes and symbols on spaces, trying the reverse map before binary.
 */
package com.velmetra.libs.media2

/**
 * 摩斯电码：字母、数字与常用标点按国际摩斯电码表；其他字符（如汉字）按其 Unicode 码位的二进制，
 * 0 记为 "."、1 记为 "-"。字符之间以空格分隔，单词之间以 "/" 分隔。
 */
class Morse {

    /**
     * Keys are upper case only, which is why encode upper-cases first and decode yields capitals.
     */
    private val table: Map<Char, String> = mapOf(
        'A' to ".-", 'B' to "-...", 'C' to "-.-.", 'D' to "-..", 'E' to ".", 'F' to "..-.",
        'G' to "--.", 'H' to "....", 'I' to "..", 'J' to ".---", 'K' to "-.-", 'L' to ".-..",
        'M' to "--", 'N' to "-.", 'O' to "---", 'P' to ".--.", 'Q' to "--.-", 'R' to ".-.",
        'S' to "...", 'T' to "-", 'U' to "..-", 'V' to "...-", 'W' to ".--", 'X' to "-..-",
        'Y' to "-.--", 'Z' to "--..",
        '0' to "-----", '1' to ".----", '2' to "..---", '3' to "...--", '4' to "....-",
        '5' to ".....", '6' to "-....", '7' to "--...", '8' to "---..", '9' to "----.",
        '.' to ".-.-.-", ',' to "--..--", '?' to "..--..", '\'' to ".----.", '!' to "-.-.--",
        '/' to "-..-.", '(' to "-.--.", ')' to "-.--.-", '&' to ".-...", ':' to "---...",
        ';' to "-.-.-.", '=' to "-...-", '+' to ".-.-.", '-' to "-....-", '_' to "..--.-",
        '"' to ".-..-.", '$' to "...-..-", '@' to ".--.-."
    )
    /**
     * associate keeps the last entry if two characters shared a code.
     */
    private val reverse: Map<String, Char> = table.entries.associate { (k, v) -> v to k }

    /** Letters come out upper case: "sos" gives "... --- ...". */
    fun encode(text: String): String =
        text.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.joinToString(" / ") { word ->
            word.codePoints().toArray().joinToString(" ") { cp ->
                val c = if (cp < 0x10000) cp.toChar().uppercaseChar() else null
                // The fallback uses the original code point: 'é' (233, binary 11101001) gives
                // "---.-..-".
                c?.let { table[it] } ?: Integer.toBinaryString(cp).replace('0', '.').replace('1', '-')
            }
        }

    /** Codes not in the table are read back as binary code points; anything else throws. */
    fun decode(code: String): String =
        code.trim().split(Regex("\\s*/\\s*")).filter { it.isNotBlank() }.joinToString(" ") { word ->
            word.trim().split(Regex("\\s+")).joinToString("") { symbol ->
                reverse[symbol]?.toString() ?: run {
                    require(symbol.all { it == '.' || it == '-' }) { "not morse: $symbol" }
                    // Binary symbols too long for an int throw from parseInt, and values above the
                    // Unicode range throw from toChars.
                    String(Character.toChars(Integer.parseInt(symbol.replace('.', '0').replace('-', '1'), 2)))
                }
            }
        }
}
