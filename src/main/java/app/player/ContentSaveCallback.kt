/*
 * Stores an address resolved ahead of time on its track so that page can later play it without
 * another lookup; failures are ignored.
 */
package app.player

import com.velmetra.libs.videocache.TrackInfo

class ContentSaveCallback(private val video: TrackInfo) :
    VideoPagerController.LoadCallback {
    override fun onSuccess(videoUrl: String) {
        video.localPath = videoUrl
    }

    override fun onError(msg: String) {
    }
}
