package loading

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.telrelin.comic.mhd.fragment.MhdFragment

/** Load-more of a comic tag list (kind 1): the page after the last one loaded. */
class LoadMoreCallback(private val kind: Int, private val fragment: MhdFragment, private val tagId: String?) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.page = fragment.page + 1
        fragment.loadComics(tagId, fragment.page.toString(), false)
    }
}
