/*
 * Handles the detail response for the player screen. It fills the title, cover, subtitle and
 * introduction from videoInfo, stores chapterList in the activity and the episode adapter, and
 * turns the chapters into the TrackInfo list behind the ViewPager2. It then creates a
 * VideoPlayerController on that list and chooses the start page. A parse failure stops everything
 * before the pager is touched.
 */
package app.player2

import app.support.DialogHelper2
import pager.SjmnPagerAdapter
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.videocache.TrackInfo
import com.telrelin.video.hmdj.player.HemaPlayerActivity
import com.telrelin.video.hmdj.utils.HemaShortDrama.ResultCallback
import java.util.ArrayList
import java.util.HashMap

/**
 * DetailCallback
 *
 * 使用详情 API 返回的 videoInfo 填充视频信息（简介、集数、封面等），
 * 并使用 chapterList 构建完整的剧集列表，支撑所有剧集的切换播放。
 */
class DetailCallback(private val activity: HemaPlayerActivity) : ResultCallback<String> {

    override fun onSuccess(response: String?) {
        val a = activity
        DialogHelper2.loadingDialog?.dismiss()
        try {
            // The whole response is parsed into a map; videoInfo is written back to JSON and
            // parsed again so it can be read as its own map.
            val map = a.gson.fromJson<HashMap<String, Any>>(response, ResponseMapType().type)
            val videoInfo = GsonFactory.getSingletonGson().fromJson<HashMap<String, Any>>(GsonFactory.getSingletonGson().toJson(map["videoInfo"]), VideoInfoType().type)
            a.title = videoInfo["bookName"].toString()
            a.cover = videoInfo["coverWap"].toString()
            a.binding.title.text = a.title
            // A Number count is cut to a whole number, so 80.0 shows as "80集 · " plus the status;
            // a missing count leaves the prefix empty.
            a.binding.subtitle.text = (if (videoInfo["updateNum"] is Number) (videoInfo["updateNum"] as Number).toLong()
                .toString() else "") + "集 · " + videoInfo["finishStatusCn"]
            a.binding.content.text = videoInfo["introduction"].toString()
            com.bumptech.glide.Glide.with(a).load(a.cover).centerCrop().override(Int.MIN_VALUE, Int.MIN_VALUE)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.with(com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(
                    a.binding.image
                )
            a.chapters = a.gson.fromJson<ArrayList<HashMap<String?, Any?>?>?>(a.gson.toJson(map["chapterList"]), ChapterListType().type) as ArrayList<HashMap<String, Any>>
            // With no chapters, no pager adapter, listener or player controller is built.
            if (a.chapters!!.isEmpty()) return
            a.episodeAdapter!!.setData(a.chapters as List<Any>)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val trackList = a.episodes
        try {
            trackList.clear()
            // Each track id is the chapter's list index as text, so page i, episode row i and
            // track i all refer to the same chapter.
            for (i in a.chapters!!.indices) {
                val chapter = a.chapters!![i]
                trackList.add(
                    TrackInfo(
                        i.toString(), chapter["chapterId"].toString(), chapter["chapterName"].toString(), a.bookId!!
                    )
                )
            }

            a.binding.viewPager.adapter = SjmnPagerAdapter(trackList)
            a.pageChangeListener = PageChangeListener(a)
            a.binding.viewPager.registerOnPageChangeCallback(a.pageChangeListener!!)

            a.playerHelper = VideoPlayerController(a)
            a.playerHelper!!.setup(a.binding.viewPager, trackList, a.binding.topBar)

            // An out-of-range start, e.g. 12 with 10 tracks, or -1, falls back to 0.
            val startPos = if ((0 <= a.startPosition) && (a.startPosition < trackList.size)) a.startPosition else 0
            if ((startPos > 0)) {
                a.binding.viewPager.setCurrentItem(startPos, false)
            } else {
                // No page change is requested for page 0, so the count, selection and history
                // updates that PageChangeListener makes are done here directly.
                a.updateEpisodeCount(0, trackList.size)

                val adapter = a.episodeAdapter!!
                val prevPos = adapter.selectedPosition
                // If row 0 is already selected, no row is refreshed; a previous value of -1
                // refreshes only row 0.
                if (prevPos != 0) {
                    if (prevPos >= 0) {
                        adapter.notifyItemChanged(prevPos)
                    }
                    adapter.selectedPosition = 0
                    adapter.notifyItemChanged(0)
                }
                a.saveWatchHistory(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(msg: String) {
        DialogHelper2.loadingDialog?.dismiss()
    }
}
