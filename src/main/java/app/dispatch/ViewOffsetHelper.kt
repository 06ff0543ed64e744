/*
 * Loads the next page of a keyword search into a TorlebexFragment when its refresh layout asks for
 * more.
 */
package app.dispatch

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewParent


import com.telrelin.video.qmdj.fragment.TorlebexFragment
import utils.RequestHelper
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

import java.io.File
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue

class ViewOffsetHelper : OnLoadMoreListener {
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(kind: Int, second: Any?, first: Any?) {
        // This constructor takes second before first, the reverse of the four-argument
        // constructor. Callers must pass the keyword before the fragment here.
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(kind: Int, first: Any?, second: Any?, flag: Boolean) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // second must be a non-null String and first a TorlebexFragment, or these lines throw.
        val keyword = (second as String?)!!
        val torlebexFragment = first as TorlebexFragment
        // The counter is incremented before the request, so a fragment on page 1 requests page 2.
        // The fragment keeps 2 whatever the request's outcome.
        val page = (++torlebexFragment.page).toString()
        RequestHelper.searchPlaylet(keyword, page, torlebexFragment.ListCallback(false))
    }
}
