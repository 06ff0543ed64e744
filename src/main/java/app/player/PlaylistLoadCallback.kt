/*
 * Handles the playlist response by parsing the JSON into episode maps and filling the episode
 * list. It then builds one TrackInfo for each episode that has a play URL and wires the ViewPager2
 * adapter, the page callback and the VideoPagerController, in that order. Both success and error
 * first dismiss the dialog held by DialogHelper2. The start page is activity.startPosition when it
 * is in range, otherwise 0. For the first episode, the label, list highlight and history are
 * updated by hand because setCurrentItem is not called for it.
 */
package app.player

import app.support.DialogHelper2

import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2

import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.videocache.TrackInfo
import com.telrelin.toolbox.databinding.ActivityHemaPlayerBinding
import com.telrelin.video.hgdj.player.HongguoPlayerActivity

import pager.SjmnPagerAdapter
import com.telrelin.video.hgdj.utils.HongGuoShortDrama

class PlaylistLoadCallback(val activity: HongguoPlayerActivity) : HongGuoShortDrama.RequestCallback<String> {
    override fun onError(error: String) {
        val dialog: AlertDialog? = DialogHelper2.dialog
        dialog?.dismiss()
    }

    override fun onSuccess(result: Any?) {
        val jsonString = result as String
        val dialog: AlertDialog? = DialogHelper2.dialog
        dialog?.dismiss()

        val episodes: ArrayList<HashMap<String, Any>>
        try {
            val gson = GsonFactory.getSingletonGson()
            val gson2 = GsonFactory.getSingletonGson()
            // The response is parsed to a map, then item_cell_list is serialized again and parsed
            // as a list of maps. Any failure here is printed and ends the callback.
            val responseMap = GsonFactory.getSingletonGson()
                .fromJson<Any>(jsonString, ResponseMapType().type) as HashMap<*, *>
            val itemCellListJson = gson2.toJson(responseMap["item_cell_list"])
            episodes = gson.fromJson<Any>(
                itemCellListJson,
                CellListType().type
            ) as ArrayList<HashMap<String, Any>>
            activity.episodes = episodes
            // An empty list returns before the subtitle, adapter or pager is touched.
            if (episodes.isEmpty()) return

            activity.getBinding().subtitle.setText(episodes.size.toString() + "集")
            activity.episodeAdapter!!.setItems(episodes as List<Any>)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        val trackInfoList = activity.episodeItems
        try {
            // Clearing first keeps a repeated response from appending to the old tracks.
            trackInfoList.clear()
            for (i in episodes.indices) {
                val gson = GsonFactory.getSingletonGson()
                // Each level (videoInfo, playAddr, playUrlList) goes through toJson and back
                // through fromJson to get a typed value.
                val gsonInstance = gson.fromJson<Any>(
                    gson.toJson(episodes[i]["videoInfo"]),
                    VideoInfoType().type
                ) as HashMap<*, *>
                val playAddr = gson.fromJson<Any>(
                    gson.toJson(gsonInstance["playAddr"]),
                    PlayAddrType().type
                ) as HashMap<*, *>
                //获取播放地址列表
                val playUrlList = gson.fromJson<ArrayList<String?>?>(
                    gson.toJson(playAddr["playUrlList"]),
                    PlayUrlListType().type
                )
                //安全检查：确保列表不为空才操作
                if (playUrlList != null && !playUrlList.isEmpty()) {
                    // Episodes without a URL are skipped, but the id and title still come from the
                    // episode index i. So if episode 1 is skipped, the track at position 1 has id
                    // "2" and title "3".
                    val trackInfo = TrackInfo(i.toString(), "", (i + 1).toString(), "")
                    trackInfo.setPlayUrl(playUrlList.get(0) as String) //设置首选播放地址
                    trackInfoList.add(trackInfo)
                }
            }
            //设置ViewPager适配器
            activity.getBinding().viewPager.setAdapter(
                SjmnPagerAdapter(trackInfoList)
            )

            activity.pageChangeListener =
                PageChangeListener(activity)
            activity.getBinding().viewPager.registerOnPageChangeCallback(
                activity.pageChangeListener!!
            )
            // The controller is built after the adapter and page callback are in place, and it
            // gets the same trackInfoList.
            activity.playerHolder = VideoPagerController(activity)
            activity.playerHolder!!.setup(
                activity.getBinding().viewPager,
                trackInfoList,
                activity.getBinding().topBar
            )

            // Out-of-range starts fall back to 0, e.g. startPosition 5 with 3 tracks, or -1.
            val targetIndex =
                if (activity.startPosition >= 0 && activity.startPosition < trackInfoList.size) activity.startPosition else 0
            if (targetIndex > 0) {
                //目标不是第一集时直接跳转，由页面切换回调更新UI
                activity.getBinding().viewPager.setCurrentItem(
                    targetIndex,
                    false
                ) //false表示不带滑动动画
                return
            }
            //停留在第一集时手动更新“正在播放”的UI
            activity.updateEpisodeLabel(0, trackInfoList.size)
            //更新适配器的选中状态
            val adapter = activity.episodeAdapter!!
            val old = adapter.selectedPosition
            if (old != 0) {
                // Rows are redrawn only when the selection moves, and a negative old value is
                // skipped.
                if (old >= 0) adapter.notifyItemChanged(old)
                adapter.selectedPosition = 0
                adapter.notifyItemChanged(0)
            }

            activity.addToHistory(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * These subclasses let Gson see the full generic types at runtime.
     */
    class ResponseMapType : TypeToken<HashMap<String?, Any?>?>()

    class CellListType : TypeToken<ArrayList<HashMap<String?, Any?>?>?>()

    class PageChangeListener(val activity: HongguoPlayerActivity) :
        ViewPager2.OnPageChangeCallback() {
        /**
         * Keeps one row highlighted by redrawing the old and new rows only when they differ. It
         * then always refreshes the label with the track count and records the page in history.
         */
        override fun onPageSelected(position: Int) {
            val adapter = activity.episodeAdapter!!
            val oldIndex = adapter.selectedPosition
            if (oldIndex != position) {
                if (oldIndex >= 0) adapter.notifyItemChanged(oldIndex)
                adapter.selectedPosition = position
                if (position >= 0) adapter.notifyItemChanged(position)
            }
            activity.updateEpisodeLabel(position, activity.episodeItems.size)
            activity.addToHistory(position)
        }
    }

    class VideoInfoType : TypeToken<HashMap<String, Any>>()

    class PlayAddrType : TypeToken<HashMap<String?, Any?>?>()

    class PlayUrlListType : TypeToken<ArrayList<String?>?>()
}
