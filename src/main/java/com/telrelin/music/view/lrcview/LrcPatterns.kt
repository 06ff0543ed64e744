package com.telrelin.music.view.lrcview

/**
 * Tells lyric text in Chinese script from other text, so LyricsView can join an original line
 * with the translation line that follows it.
 */
object LrcPatterns {
    private val CJK = Regex("[\\u3400-\\u4DBF\\u4E00-\\u9FFF\\uF900-\\uFAFF]")

    @JvmStatic
    fun matches(text: String): Boolean = CJK.containsMatchIn(text)
}
