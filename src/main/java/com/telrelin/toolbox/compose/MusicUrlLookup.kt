package com.telrelin.toolbox.compose

/**
 * Entries of MusicUrlResolver2.findPlayableUrl's try-each list that post the song to the music-URL
 * service (MusicUrlResolver2.requestSongUrl) under its source code, with the quality name their
 * place in the list gives: [case] 4 ("common") the app's quality code, 7 ("haitang") the level name
 * findPlayableUrl maps it to (standard, exhigh, lossless, hires, ...).
 */
class MusicUrlLookup(
    private val source: String,
    private val musicId: String,
    private val quality: String,
    private val case: Int
) : () -> String? {
    override fun invoke(): String? = MusicUrlResolver2.requestSongUrl(source, musicId, quality)
}
