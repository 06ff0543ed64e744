package app.dispatch

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.telrelin.comic.mhd.MhdSearchActivity
import com.telrelin.novel.qmxs.QmxsSearchActivity

/**
 * Refresh / load-more listener shared by several list screens; [kind] picks the screen and
 * [owner] is that screen. Kinds written so far: 2 comic search, 5 novel search (both refresh:
 * search again from the first page). The other screens' kinds (9, 11, 12, 14, 29) are added by
 * the owners of those screens.
 */
open class ReaderHolder(@JvmField val kind: Int, @JvmField val owner: Any?) : OnRefreshListener, OnLoadMoreListener {

    /** Receives a text result (DispatchTask kind 1). */
    interface Callback {
        fun onResult(result: String)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (kind) {
            2 -> {
                val activity = owner as MhdSearchActivity
                activity.searchComics(activity.keyword)
            }
            5 -> {
                val activity = owner as QmxsSearchActivity
                activity.page = 1
                activity.searchBooks(1, activity.keyword, true)
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }
}
