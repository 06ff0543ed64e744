/*
 * Receives the play URL for one track and acts on it only while that track's position is still the
 * controller's current index.
 */
package app.player2

import android.widget.Toast
import com.velmetra.libs.videocache.TrackInfo

class ResultHandler(
    val position: Int,
    val controller: VideoPlayerController,
    val track: TrackInfo
) : VideoPlayerController.ResultListener {

    override fun onSuccess(url: String) {
        if (position != controller.currentIndex) return
        // Kept so that a later playAt on this track plays it without a new request.
        track.localPath = url
        controller.playUrl(url)
    }

    override fun onFailure(error: String) {
        if (position == controller.currentIndex) {
            Toast.makeText(controller.context, error, Toast.LENGTH_SHORT).show()
        }
    }
}
