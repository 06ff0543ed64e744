package app.lorbero

import com.velmetra.libs.videocache.TrackInfo

/** Keeps the address resolved ahead of time on its item, so the page plays at once later. */
class PrefetchListener(private val content: TrackInfo) : LorbeRoController.UrlCallback {
    override fun onSuccess(url: String) {
        content.setDirectUrl(url)
    }

    override fun onError(message: String) {
    }
}
