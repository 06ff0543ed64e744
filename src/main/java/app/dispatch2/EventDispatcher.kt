/*
 * Routes refresh, load-more and permission-result events to one of many screens, with the integer
 * kind deciding which screen type target is cast to and which of its load methods is called.
 * Load-more advances the screen's page or offset counter before requesting the next batch with
 * false, while refresh mostly resets the counter and requests with true. Kind is fixed per
 * instance, so a kind paired with the wrong target type fails at the cast with ClassCastException.
 */
package app.dispatch2

import android.webkit.WebSettings
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.ui.support.MaxTemperatureLoader
import app.ui.support.MinTemperatureLoader
import app.ui.support.WeatherRankingCallback
import com.velmetra.libs.request.GetRequestBuilder
import com.velmetra.libs.permission.PermissionCallback
import com.telrelin.novel.qmxs.QmxsSearchActivity
import com.telrelin.toolbox.activity.CallActivity
import com.telrelin.toolbox.fragment.CctvFragment
import com.telrelin.toolbox.fragment.HotNewFragment
import com.telrelin.toolbox.fragment.ProfileTwoFragment
import com.telrelin.toolbox.fragment.QxWallFragment
import com.telrelin.toolbox.fragment.RecipeFragment
import com.telrelin.toolbox.fragment.StickerOneFragment
import com.telrelin.toolbox.fragment.WallHorizontalFragment
import com.telrelin.toolbox.fragment.WallThreeFragment
import com.telrelin.toolbox.fragment.WeatherRankingFragment
import com.telrelin.video.hgdj.HongguoActivity
import com.telrelin.video.hgdj.HongguoSearchActivity
import com.telrelin.video.hmdj.HemaSearchActivity
import com.telrelin.video.qmdj.TorlebexSearchActivity
import utils.RequestHelper

// Shared implementation behind many small callbacks; [kind] selects the behaviour and [target] holds the wrapped object.
open class EventDispatcher(val kind: Int, var target: Any?) :
    OnLoadMoreListener,
    OnRefreshListener,
    PermissionCallback {

    /**
     * Only an empty denied list makes the qx view get new text and become disabled. Any denial
     * leaves the view untouched, and the granted list is never read.
     */
    override fun onResult(granted: List<Any?>, denied: List<Any?>) {
        val activity = target as CallActivity
        if (denied.isEmpty()) {
            activity.binding().qx.setText("\u5df2\u83b7\u53d6")
            activity.binding().qx.isEnabled = false
        }
    }

    /**
     * Each branch writes the incremented counter back to the target before loading, so the
     * target's later loads start from it. For example, page 2 becomes 3, and page 3 is requested
     * with false.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (this.kind) {
            1 -> {
                val qsa = target as QmxsSearchActivity
                val next = qsa.page + 1
                qsa.page = next
                qsa.searchBooks(next, qsa.keyword, false)
            }
            2 -> {
                val cf = target as CctvFragment
                val next = cf.pageIndex + 1
                cf.pageIndex = next
                // The non-null assertion throws if channelId is null, but pageIndex has already
                // been incremented by then.
                val ch = cf.channelId!!
                cf.fetchPage(next, ch, false)
            }
            5 -> {
                val qwf = target as QxWallFragment
                val next = qwf.page + 1
                qwf.page = next
                // As above, a null categoryId throws only after page has already advanced.
                val cat = qwf.categoryId!!
                qwf.loadWall(next, cat, false)
            }
            7 -> {
                val soF = target as StickerOneFragment
                val next = soF.page + 1
                soF.page = next
                soF.loadStickers(next, false)
            }
            else -> {
                // Any kind without its own branch here, including refresh-only kinds, lands on
                // WallThreeFragment. It pages by offset in steps of 30, so a skip of 60 becomes
                // 90.
                val w3 = target as WallThreeFragment
                val lp = w3.skip + 30
                w3.skip = lp
                // The load goes through the class rather than the instance w3, so only the new
                // offset is handed over.
                WallThreeFragment.loadPage(lp)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Each refresh resets its target's counter to its first page, which is 0 or 1 depending on
        // the target, and passes true to that target's load call. Kinds not listed fall to
        // TorlebexSearchActivity.
        when (this.kind) {
            // No counter is reset here. categoryId itself serves as the request URL, and the
            // response goes to the fragment's ListCallback. A null categoryId throws at the first
            // assertion.
            3 -> {
                val hnf = target as HotNewFragment
                hnf.categoryId!!
                val req = GetRequestBuilder().url(hnf.categoryId!!) as GetRequestBuilder
                req.build().enqueue(hnf.ListCallback())
            }
            4 -> {
                val pf = target as ProfileTwoFragment
                pf.page = 0
                pf.loadAvatars(0, true)
            }
            6 -> {
                val rf = target as RecipeFragment
                rf.page = 1
                val rid = rf.recipeId!!
                rf.loadRecipes(1, rid, true)
            }
            8 -> {
                val whf = target as WallHorizontalFragment
                whf.skip = 0
                val cat = whf.categoryId!!
                whf.loadWallpapers(0, cat, true)
            }
            10 -> {
                // The category must equal one of three fixed strings to choose an endpoint and its
                // callback, and any other value sends no request. The appended current time makes
                // each request URL distinct. The header carries the default WebView user agent for
                // hostActivity.
                val wrf = target as WeatherRankingFragment
                val cat = wrf.categoryId!!
                if ("\u5f53\u524d\u6e29\u5ea6" == cat) { // 当前温度
                    val u = "http://www.nmc.cn/rest/category/0f209d1067e2421194a33752490e33ee?_=" + System.currentTimeMillis()
                    val wua = WebSettings.getDefaultUserAgent(wrf.hostActivity)
                    val req = GetRequestBuilder().url(u).header("User-Agent", wua) as GetRequestBuilder
                    req.build().enqueue(WeatherRankingCallback(wrf))
                }
                if ("\u6700\u9ad8\u6e29" == cat) { // 最高温
                    val u = "http://www.nmc.cn/rest/category/6dc1710eb0b941ff9e56c2150cb465ba?_=" + System.currentTimeMillis()
                    val wua = WebSettings.getDefaultUserAgent(wrf.hostActivity)
                    val req = GetRequestBuilder().url(u).header("User-Agent", wua) as GetRequestBuilder
                    req.build().enqueue(MaxTemperatureLoader(wrf))
                }
                if ("\u6700\u4f4e\u6e29" == cat) { // 最低温
                    val u = "http://www.nmc.cn/rest/category/e7a71f702d4f430cae817cbcf1799a8b?_=" + System.currentTimeMillis()
                    val wua = WebSettings.getDefaultUserAgent(wrf.hostActivity)
                    val req = GetRequestBuilder().url(u).header("User-Agent", wua) as GetRequestBuilder
                    req.build().enqueue(MinTemperatureLoader(wrf))
                }
            }
            // Kind 24 restarts at page 0. The two search kinds below restart at page 1 and reuse
            // the keyword already stored on their target.
            24 -> {
                val ha = target as HongguoActivity
                ha.currentPage = 0
                ha.loadPage(0, true)
            }
            25 -> {
                val hsa = target as HongguoSearchActivity
                hsa.page = 1
                hsa.requestSearch(1, hsa.keyword, true)
            }
            26 -> {
                val hsa = target as HemaSearchActivity
                hsa.page = 1
                hsa.search(1, hsa.keyword, true)
            }
            else -> {
                // With no keyword, the callback's onError is called with an empty message and
                // nothing is requested. Otherwise the search runs with the page passed as the
                // string "1".
                val qsa = target as TorlebexSearchActivity
                qsa.page = 1
                val kw = qsa.keyword ?: return qsa.SearchCallback(true).onError("")
                val client = RequestHelper.client
                RequestHelper.searchPlaylet(kw!!, 1.toString(), qsa.SearchCallback(true))
            }
        }
    }

}
