package com.telrelin.toolbox.compose

/**
 * The kuwo entries of MusicUrlResolver2.findPlayableUrl's try-each list: ask the music-URL service
 * (MusicUrlResolver2.requestSongUrl) for kuwo song [musicId] at [quality].
 * [mode] 0 ("kuwo_hd", a quality of MusicUrlResolver2.qualityMap) keeps the answer only when its file
 * type is one of that quality's tier formats (KwTier.formats), so a lower tier given in its place
 * leaves the list to the next entry; 1 ("stream": atmos, atmos_plus, master) keeps any answer.
 */
class MusicUrlResolver(
    private val musicId: String,
    private val quality: String,
    private val mode: Int
) : () -> String? {
    override fun invoke(): String? {
        val url = MusicUrlResolver2.requestSongUrl("kw", musicId, quality)
        if (mode != 0) return url
        val tier = MusicUrlResolver2.qualityMap[quality] ?: return null
        val type = url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "").lowercase()
        return if (type in tier.formats) url else null
    }
}
