package refresh

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.telrelin.video.hmdj.fragment.HemaFragment
import com.telrelin.video.hmdj.utils.HemaShortDrama

/**
 * Paging of one Hema channel list: kind 0 (refresh) loads page 1 again, kind 1 (load more) the
 * page after the last one loaded.
 */
class RefreshListener(
    private val fragment: HemaFragment,
    private val channelId: String?,
    private val channelName: String?,
    private val kind: Int = 0,
) : OnRefreshListener, OnLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.pageNumber = 1
        HemaShortDrama.fetchVideos(channelId, channelName, "1", fragment.PageLoadCallback(true))
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.pageNumber = fragment.pageNumber + 1
        HemaShortDrama.fetchVideos(channelId, channelName, fragment.pageNumber.toString(), fragment.PageLoadCallback(false))
    }
}
