package app.player2

import com.velmetra.libs.videocache.TrackInfo

/** Keeps a prefetched URL on its episode for a later page; failures are ignored. */
class PrefetchCallback(private val info: TrackInfo) : VideoPlayerController.ResultListener {
    override fun onSuccess(url: String) {
        info.localPath = url
    }

    override fun onFailure(error: String) {
    }
}
