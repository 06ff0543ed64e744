package app.dispatch

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.telrelin.comic.mhd.MhdSearchActivity
import com.telrelin.novel.qmxs.QmxsSearchActivity
import com.telrelin.toolbox.fragment.GameCollectionFragment
import com.telrelin.toolbox.fragment.StickerOneFragment
import com.telrelin.toolbox.fragment.StickerTwoFragment
import com.telrelin.toolbox.fragment.WallTwoFragment

/**
 * Refresh / load-more listener shared by several list screens; [kind] picks the screen and
 * [owner] is that screen. Kinds written so far: 2 comic search, 5 novel search (both refresh:
 * search again from the first page); 9 game collection and 11 sticker list (refresh); 12 sticker
 * list and 14 vertical wallpapers (load-more). Kind 29 (wallpaper search) is added by the owner of
 * that screen.
 */
open class ReaderHolder(@JvmField val kind: Int, @JvmField val owner: Any?) : OnRefreshListener, OnLoadMoreListener, TextHandler {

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
            // Kinds 9 and 11 are set as refresh listeners by the two fragments below: the
            // collection is read again from its store; the sticker list restarts at page 1.
            9 -> (owner as GameCollectionFragment).reloadCollection()
            11 -> {
                val fragment = owner as StickerOneFragment
                fragment.page = 1
                fragment.loadStickers(1, true)
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Kinds 12 and 14 are set as load-more listeners: the next page is stored before it is
        // requested (page numbers for the stickers, an offset of 30 items for the wallpapers).
        when (kind) {
            12 -> {
                val fragment = owner as StickerTwoFragment
                fragment.page = fragment.page + 1
                fragment.loadStickers(fragment.page, false)
            }
            14 -> {
                val fragment = owner as WallTwoFragment
                fragment.pageOffset = fragment.pageOffset + 30
                fragment.loadWallpapers(fragment.pageOffset, false)
            }
        }
    }

    /** Kind 26 reports the empty-file cleaner's deletions on its screen. */
    override fun handle(path: String, isDirectory: Boolean) {
        if (kind == 26) {
            ((owner as com.telrelin.toolbox.activity.FileCleanActivity).binding).text.text =
                (if (isDirectory) "已删除空文件夹:\n" else "已删除空文件:\n") + path
        }
    }
}
