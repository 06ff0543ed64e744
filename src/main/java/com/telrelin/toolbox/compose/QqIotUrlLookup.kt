package com.telrelin.toolbox.compose

/**
 * The QQ entry ("qq_iot", [case] 17) of MusicUrlResolver2.findPlayableUrl's try-each list: asks the
 * music-URL service (MusicUrlResolver2.requestSongUrl) for QQ song [musicId] (its songmid) at [quality].
 */
class QqIotUrlLookup(
    private val case: Int,
    private val musicId: String,
    private val quality: String
) : () -> String? {
    override fun invoke(): String? = MusicUrlResolver2.requestSongUrl("tx", musicId, quality)
}
