package com.telrelin.toolbox.activity

import android.util.Base64
import java.nio.charset.Charset

/**
 * The special-text screen's converters (SpecialTextActivity's list, one per entry). Each takes the
 * whole input and returns the converted text; none of them throws on any input.
 */

/** JavaScript escape(): letters, digits and @*_+-./ stay, other chars below 256 become %XX, the rest %uXXXX. */
fun String.toBianMa(): String {
    val out = StringBuilder()
    for (c in this) {
        when {
            c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c in "@*_+-./" -> out.append(c)
            c.code < 256 -> out.append('%').append(String.format("%02X", c.code))
            else -> out.append("%u").append(String.format("%04X", c.code))
        }
    }
    return out.toString()
}

/**
 * UTF-7 (RFC 2152): the directly encoded set (letters, digits, '(),-./:? space, tab, CR, LF) stays,
 * '+' becomes "+-", every other run becomes '+', the modified Base64 of its UTF-16BE (no padding), '-'.
 */
fun String.toUTF7(): String {
    val out = StringBuilder()
    var i = 0
    while (i < length) {
        val c = this[i]
        if (c == '+') {
            out.append("+-")
            i++
        } else if (isUtf7Direct(c)) {
            out.append(c)
            i++
        } else {
            val start = i
            while (i < length && this[i] != '+' && !isUtf7Direct(this[i])) i++
            val bytes = substring(start, i).toByteArray(Charsets.UTF_16BE)
            out.append('+')
                .append(Base64.encodeToString(bytes, Base64.NO_WRAP or Base64.NO_PADDING))
                .append('-')
        }
    }
    return out.toString()
}

private fun isUtf7Direct(c: Char): Boolean =
    c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c in "'(),-./:? \t\r\n"

/** UTF-8 bytes: ASCII stays, every byte of any other char is written as \xHH. */
fun String.toUtf8(): String = escapeBytes(Charsets.UTF_8)

/** Every UTF-16 unit as a \uXXXX escape. */
fun String.toUnicode(): String {
    val out = StringBuilder()
    for (c in this) out.append("\\u").append(String.format("%04x", c.code))
    return out.toString()
}

/** The text as a JSON string literal: quoted, with ", \ and control chars escaped. */
fun String.toJson(): String {
    val out = StringBuilder("\"")
    for (c in this) {
        when (c) {
            '"' -> out.append("\\\"")
            '\\' -> out.append("\\\\")
            '\b' -> out.append("\\b")
            '\u000C' -> out.append("\\f")
            '\n' -> out.append("\\n")
            '\r' -> out.append("\\r")
            '\t' -> out.append("\\t")
            else -> if (c.code < 0x20) out.append(String.format("\\u%04x", c.code)) else out.append(c)
        }
    }
    return out.append('"').toString()
}

/**
 * Upside-down text: the chars in reverse order (code points, so surrogate pairs stay whole), each
 * Latin letter, digit and punctuation mark that has a turned look-alike replaced by it.
 */
fun String.toDSJ(): String {
    val out = StringBuilder()
    var i = length
    while (i > 0) {
        val cp = Character.codePointBefore(this, i)
        i -= Character.charCount(cp)
        val turned = if (cp < 0x80) UPSIDE_DOWN[cp.toChar()] else null
        if (turned != null) out.append(turned) else out.appendCodePoint(cp)
    }
    return out.toString()
}

private val UPSIDE_DOWN: Map<Char, String> = mapOf(
    'a' to "ɐ", 'b' to "q", 'c' to "ɔ", 'd' to "p", 'e' to "ǝ", 'f' to "ɟ", 'g' to "ƃ", 'h' to "ɥ",
    'i' to "ᴉ", 'j' to "ɾ", 'k' to "ʞ", 'l' to "l", 'm' to "ɯ", 'n' to "u", 'o' to "o", 'p' to "d",
    'q' to "b", 'r' to "ɹ", 's' to "s", 't' to "ʇ", 'u' to "n", 'v' to "ʌ", 'w' to "ʍ", 'x' to "x",
    'y' to "ʎ", 'z' to "z",
    'A' to "∀", 'B' to "ᗺ", 'C' to "Ɔ", 'D' to "ᗡ", 'E' to "Ǝ", 'F' to "Ⅎ", 'G' to "⅁", 'H' to "H",
    'I' to "I", 'J' to "ſ", 'K' to "ʞ", 'L' to "˥", 'M' to "W", 'N' to "N", 'O' to "O", 'P' to "Ԁ",
    'Q' to "Ό", 'R' to "ᴚ", 'S' to "S", 'T' to "⊥", 'U' to "∩", 'V' to "Λ", 'W' to "M", 'X' to "X",
    'Y' to "⅄", 'Z' to "Z",
    '0' to "0", '1' to "Ɩ", '2' to "ᄅ", '3' to "Ɛ", '4' to "ㄣ", '5' to "ϛ", '6' to "9", '7' to "ㄥ",
    '8' to "8", '9' to "6",
    '.' to "˙", ',' to "'", '\'' to ",", '"' to "„", '?' to "¿", '!' to "¡", '(' to ")", ')' to "(",
    '[' to "]", ']' to "[", '{' to "}", '}' to "{", '<' to ">", '>' to "<", '_' to "‾", '&' to "⅋",
    ';' to "؛",
)

/** Base64 of the UTF-8 bytes, on one line. */
fun String.toBase64(): String =
    Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

/**
 * Letters become regional-indicator emoji (🇦..🇿, a zero-width space between two of them so that
 * pairs are not drawn as flags), digits keycap emoji (0️⃣..9️⃣); everything else stays.
 */
fun String.toEmoji(): String {
    val out = StringBuilder()
    var lastWasLetter = false
    for (c in this) {
        val lower = c.lowercaseChar()
        if (lower in 'a'..'z') {
            if (lastWasLetter) out.append('\u200B')
            out.appendCodePoint(0x1F1E6 + (lower - 'a'))
            lastWasLetter = true
        } else {
            if (c in '0'..'9') out.append(c).append('\uFE0F').append('\u20E3') else out.append(c)
            lastWasLetter = false
        }
    }
    return out.toString()
}

/** Percent-encoding for URLs (RFC 3986): unreserved chars stay, every other UTF-8 byte is %XX. */
fun String.toHttp(): String {
    val out = StringBuilder()
    for (b in toByteArray(Charsets.UTF_8)) {
        val v = b.toInt() and 0xFF
        val c = v.toChar()
        if (v < 0x80 && (c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9' || c in "-._~")) {
            out.append(c)
        } else {
            out.append('%').append(String.format("%02X", v))
        }
    }
    return out.toString()
}

/** GBK bytes: ASCII stays, every byte of any other char is written as \xHH; chars GBK lacks stay as they are. */
fun String.unicodeToGbK(): String = escapeBytes(Charset.forName("GBK"))

/** Each visible char framed: a combining enclosing square (U+20DE) after every non-blank code point. */
fun String.toSuoBian(): String {
    val out = StringBuilder()
    var i = 0
    while (i < length) {
        val cp = codePointAt(i)
        i += Character.charCount(cp)
        out.appendCodePoint(cp)
        if (!Character.isWhitespace(cp) && !Character.isISOControl(cp)) out.append('\u20DE')
    }
    return out.toString()
}

/** ASCII stays; any other code point is written as its bytes in charset, each \xHH (or kept when the charset lacks it). */
private fun String.escapeBytes(charset: Charset): String {
    val encoder = charset.newEncoder()
    val out = StringBuilder()
    var i = 0
    while (i < length) {
        val cp = codePointAt(i)
        val ch = String(Character.toChars(cp))
        i += Character.charCount(cp)
        if (cp < 0x80 || !encoder.canEncode(ch)) {
            out.append(ch)
        } else {
            for (b in ch.toByteArray(charset)) out.append("\\x").append(String.format("%02X", b.toInt() and 0xFF))
        }
    }
    return out.toString()
}
