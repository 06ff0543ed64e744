package app.player

import com.velmetra.libs.videocache.TrackInfo

// The short-drama players read TrackInfo under its obfuscated member names.

internal fun TrackInfo.m_2bf9bf(): String = album ?: ""

internal fun TrackInfo.m_730237(): String? = localPath

internal fun TrackInfo.m_f198e3(): String = artist ?: ""

internal fun TrackInfo.m_bd9eb3(): String = url ?: ""

internal fun TrackInfo.m_e3ffee(path: String?) {
    localPath = path
}

/** The resolved play address is kept as the track's local path. */
internal fun TrackInfo.setPlayUrl(url: String?) {
    localPath = url
}
