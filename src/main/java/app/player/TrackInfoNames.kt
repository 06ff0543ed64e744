package app.player

import com.velmetra.libs.videocache.TrackInfo

/** The resolved play address is kept as the track's local path. */
internal fun TrackInfo.setPlayUrl(url: String?) {
    localPath = url
}
