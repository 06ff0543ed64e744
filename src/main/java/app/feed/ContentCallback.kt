/*
 * Stores a prefetched video URL on its track as the local path; failed lookups are ignored.
 */
package app.feed

import com.velmetra.libs.videocache.TrackInfo

class ContentCallback internal constructor(private val item: TrackInfo) :
    VideoFeedController.LoadCallback {
    override fun onSuccess(url: String) {
        item.setLocalPath(url)
    }

    override fun onError(message: String) {
        // 预加载失败时不做处理
    }
}
