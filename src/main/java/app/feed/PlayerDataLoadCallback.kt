/*
 * Handles the result of the player data request. Either way it closes the shared loading dialog,
 * and on success it decodes the response into the activity's episodes, title, cover and header
 * text. Each episode becomes a TrackInfo in activity.pendingItems, the list behind the pager
 * adapter, the controller and the start-index check. Two page-change callbacks go on the same
 * pager, the episode-sync one first, and a start page is then chosen.
 */
package app.feed

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.ViewCompat
import app.background.DispatchAdapter
import app.listener.DispatchClickListener
import com.telrelin.toolbox.R
import pager.SjmnPagerAdapter
import utils.RequestHelper
import app.support.DialogHelper2
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.button.MaterialButton
import com.velmetra.libs.videocache.TrackInfo
import com.telrelin.toolbox.activity.ViewClickHandler
import com.telrelin.video.qmdj.player.TorlebexPlayerActivity
import java.util.ArrayList
import java.util.HashMap

class PlayerDataLoadCallback(private val activity: TorlebexPlayerActivity) : RequestHelper.ResultCallback<String> {
    /**
     * A failed request only closes the dialog; the activity's fields and the pager stay as they
     * were.
     */
    override fun onError(error: String) {
        DialogHelper2.loadingDialog?.dismiss()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(data: String?) {
        DialogHelper2.loadingDialog?.dismiss()
        val gson = activity.gson
        val success = gson.fromJson<HashMap<String, Any>>(data as String, PlayerResponseToken().getType())
        // The data field is written back to JSON and re-read as a map; if the body or that field
        // decodes to null, resultData is null and nothing below runs.
        val resultData: HashMap<String, Any>? = if (success != null) gson.fromJson<HashMap<String, Any>>(gson.toJson(success.get("data")), PlayerDataToken().getType()) else null
        if (success != null && resultData != null) {
            val playList = resultData.get("play_list")
            activity.episodes = activity.gson.fromJson<ArrayList<HashMap<String, Any>>?>(
                activity.gson.toJson(playList), PlayListToken().getType()
            ) as ArrayList<HashMap<String, Any>>
            // toString on a missing key gives the text "null", which is then shown as is.
            activity.title = resultData.get("title").toString()
            activity.cover = resultData.get("image_link").toString()

            val imageUrl = activity.cover
            // Int.MIN_VALUE on both sides keeps the image at its original size
            val request = (Glide.with(activity).load(imageUrl).centerCrop() as RequestBuilder<*>)
                .override(Int.MIN_VALUE, Int.MIN_VALUE)
            DispatchAdapter.applyOptions(true, request as RequestBuilder<Drawable>)
                .into(activity.getBinding().image)

            activity.getBinding().title.setText(activity.title)
            activity.getBinding().subtitle.setText(
                resultData.get("total_episode_num").toString() + "集" + " · " + resultData.get("tags").toString()
            )
            activity.getBinding().content.setText(resultData.get("intro").toString())

            val episodeAdapter = activity.episodeAdapter!!
            episodeAdapter.submitList(activity.episodes as List<Any>)

            // Cleared first so a repeated success rebuilds the tracks instead of appending to
            // them.
            activity.pendingItems.clear()
            for (i in 0 until activity.episodes!!.size) {
                val episode = activity.episodes!!.get(i)
                // Each track takes its list index as text, then the episode's video_id and sort
                // values; the video URL is set after construction.
                val info = TrackInfo(
                    i.toString(),
                    episode.get("video_id").toString(),
                    episode.get("sort").toString(),
                    ""
                )
                info.setVideoUrl(episode.get("video_url").toString())
                activity.pendingItems.add(info)
            }
            activity.getBinding().viewPager.setAdapter(
                SjmnPagerAdapter(activity.pendingItems)
            )
            // Registered before the controller's callback; ViewPager2 notifies callbacks in
            // registration order, so the episode row and history update first on each page change.
            activity.pageListener = PlayerPageChangeCallback(activity)
            activity.getBinding().viewPager.registerOnPageChangeCallback(
                activity.pageListener!!
            )

            val controller = VideoFeedController(activity)
            activity.playerManager = controller
            val viewPager = activity.getBinding().viewPager
            val topBar = activity.getBinding().topBar
            controller.viewPager = viewPager
            controller.items = activity.pendingItems
            controller.overlayLayout = topBar
            ViewCompat.setOnApplyWindowInsetsListener(topBar, com.telrelin.video.PlayerBarInsetsListener(12))
            val topBarView = controller.overlayLayout
            if (topBarView != null) {
                val topBarAction = topBarView.findViewById<View>(R.id.top_bar_action)
                topBarAction?.setOnClickListener(ViewClickHandler(18, controller))
                val speedButton = controller.overlayLayout!!.findViewById<MaterialButton>(R.id.speed)
                if (speedButton != null) {
                    speedButton.setText(VideoFeedController.formatSpeed(controller.playbackSpeed))
                    speedButton.setOnClickListener(DispatchClickListener(10, controller, speedButton))
                }
            }
            viewPager.registerOnPageChangeCallback(FeedPageChangeCallback(controller, viewPager))

            val requestedStartIndex = activity.startPosition
            val startIndex: Int
            // A requested start outside the track list falls back to page 0: with 5 tracks, a
            // start of 5 or -1 becomes 0, while 3 is kept.
            if (requestedStartIndex in 0..<activity.pendingItems.size) {
                startIndex = activity.startPosition
            } else {
                startIndex = 0
            }
            // The pager already shows page 0 after the adapter is set, and ViewPager2 does not
            // report a move to the current page, so the label, row highlight and history that
            // PlayerPageChangeCallback would update are set here directly.
            if (startIndex == 0) {
                activity.updateEpisodeLabel(0, activity.pendingItems.size)
                val selectedAdapter = activity.episodeAdapter!!
                val previousPosition = selectedAdapter.selectedPosition
                if (previousPosition != 0) {
                    if (previousPosition >= 0) {
                        selectedAdapter.notifyItemChanged(previousPosition)
                    }
                    selectedAdapter.selectedPosition = 0
                    selectedAdapter.notifyItemChanged(0)
                }
                activity.saveHistory(0)
            } else {
                // Any other start goes through the pager, whose callbacks then update the label,
                // selection and history.
                activity.getBinding().viewPager.setCurrentItem(
                    startIndex,
                    false
                )
            }
        }
    }
}
