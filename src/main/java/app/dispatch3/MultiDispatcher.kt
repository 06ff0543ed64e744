/*
 * Routes refresh, load-more, HTTP-response and failure events to one of many screens or callbacks,
 * chosen by an integer kind fixed at construction. Each branch casts the untyped target to the
 * type that kind expects, adjusts that screen's paging field, and starts its loader. HTTP branches
 * parse JSON or text on the OkHttp callback thread and hand results to main-thread runnables.
 * Which methods run depends on where an instance is registered: as a refresh or load-more
 * listener, as an OkHttp callback, or through accept for the app list screen. The only state is
 * kind and target, and target is read by every method.
 */
package app.dispatch3

import app.adapter2.AppSearchAdapter
import app.support.AppEntry
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.webkit.WebSettings
import app.ui.support.BoxOfficeCallback
import callbacks.DeviceRankCallback
import callbacks.OilPriceCallback
import com.velmetra.libs.request.RequestBuilder
import com.telrelin.novel.qmxs.fragment.QmxsTwoListFragment
import com.telrelin.toolbox.activity.AppItemClickListener
import com.telrelin.toolbox.activity.AppManagerActivity
import com.telrelin.toolbox.activity.DispatchLambda
import com.telrelin.toolbox.activity.IconSearchActivity
import com.telrelin.toolbox.activity.ProfileDetailActivity
import com.telrelin.toolbox.activity.UiTaskRunnable
import com.telrelin.toolbox.activity.StateSetterFunction2
import com.telrelin.toolbox.activity.TaskDispatcher
import com.telrelin.toolbox.activity.ToggleGroupListener2
import com.telrelin.toolbox.compose.ClickAction
import com.telrelin.toolbox.compose.MusicSingerItem
import com.telrelin.toolbox.compose.MusicUrlResolver3
import com.telrelin.toolbox.compose.SearchStateUpdater
import com.telrelin.toolbox.compose.runOnMainThread
import com.telrelin.toolbox.fragment.BoxOfficeFragment
import com.telrelin.toolbox.fragment.DeviceRankFragment
import com.telrelin.toolbox.fragment.GameFragment
import com.telrelin.toolbox.fragment.OilPriceFragment
import com.telrelin.toolbox.fragment.ProfileTwoFragment
import com.telrelin.toolbox.fragment.RecipeFragment
import com.telrelin.toolbox.fragment.SyWallFragment
import com.telrelin.toolbox.fragment.WallHorizontalFragment
import com.telrelin.toolbox.fragment.WallVerticalFragment
import com.telrelin.video.hgdj.HongguoActivity
import com.telrelin.video.hgdj.HongguoSearchActivity
import com.telrelin.video.hmdj.HemaSearchActivity
import com.telrelin.video.qmdj.TorlebexSearchActivity
import app.dispatch4.DispatchTask
import ui.input.compat.CompositeHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.novel.reader.NovelApi
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import utils.RequestHelper
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.rank.RankScraper
import app.support.DialogHelper2
import app.dispatch.TaskRunner2
import ui.ErrorStateTask
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * One instance serves one role, so kind and the target's type must be paired as the branches below
 * expect, or the cast in the matching branch throws ClassCastException. A kind not listed in a
 * when falls to that when's else branch and is treated as that branch's screen.
 */
class MultiDispatcher(val kind: Int, var target: Any?) : OnLoadMoreListener, OnRefreshListener, Callback {

    /**
     * Advances the target's paging position by that screen's step and asks it to load the next
     * batch. Every call here passes false as the last loader argument, where onRefresh passes
     * true.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (kind) {
            6 -> {
                val activity = target as ProfileTwoFragment
                // Page is an item offset that steps by 30, not a page number, so successive
                // load-mores give 30, 60, 90.
                activity.page = activity.page + 30
                activity.loadAvatars(activity.page, false)
            }

            7 -> {
                val activity = target as RecipeFragment
                activity.page = activity.page + 1
                // recipeId must be set before the first load-more, or the !! throws
                // NullPointerException.
                activity.loadRecipes(activity.page, activity.recipeId!!, false)
            }

            9 -> {
                val activity = target as WallHorizontalFragment
                // Uses the same 30-item offset scheme as kind 6, and categoryId must be non-null.
                activity.skip = activity.skip + 30
                activity.loadWallpapers(
                    activity.skip, activity.categoryId!!, false
                )
            }

            22 -> {
                val activity = target as HongguoActivity
                // This screen steps its offset by 18, so an offset of 18 becomes 36.
                activity.currentPage = activity.currentPage + 18
                activity.loadPage(activity.currentPage, false)
            }

            23 -> {
                val activity = target as HongguoSearchActivity
                activity.page = activity.page + 1
                activity.requestSearch(activity.page, activity.keyword, false)
            }

            26 -> {
                val activity = target as HemaSearchActivity
                activity.page = activity.page + 1
                activity.search(activity.page, activity.keyword, false)
            }

            else -> {
                // Any kind without its own branch lands here. The page number goes to the search
                // request as a string, so page 2 is sent as "2", and keyword must be non-null.
                val activity = target as TorlebexSearchActivity
                activity.page = activity.page + 1
                RequestHelper.searchPlaylet(
                    activity.keyword!!, activity.page.toString(), activity.SearchCallback(false)
                )
            }
        }
    }

    /**
     * Resets the target's paging field to its first position and reloads with true as the last
     * argument. Kinds 1, 2, 3 and 5 instead re-issue a network fetch whose callback refills the
     * screen.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (kind) {
            1 -> {
                val fragment = target as QmxsTwoListFragment
                val categoryId = fragment.categoryId!!
                val categoryType = fragment.categoryType!!
                // NovelApi.prepare runs before every fetchList here, so keep that order if either
                // call moves.
                NovelApi.prepare()
                NovelApi.fetchList("2", categoryId, categoryType, fragment.ListCallback())
            }

            2 -> {
                val fragment = target as BoxOfficeFragment
                // The year in the request comes from categoryId. The request carries the host
                // activity's default WebView user agent, and BoxOfficeCallback receives the
                // result.
                val url = "https://zgdypf.zgdypw.cn/getYearData?year=" + fragment.categoryId!!
                (RequestBuilder().url(url)
                    .header("User-Agent", WebSettings.getDefaultUserAgent(fragment.hostActivity)) as RequestBuilder)
                    .build()
                    .enqueue(BoxOfficeCallback(fragment))
            }

            3 -> {
                val activity = target as DeviceRankFragment
                val url = "https://www.antutu.com/ranking/" + activity.categoryId
                val callback = DeviceRankCallback(activity)
                // The scrape runs on RankScraper's executor rather than the caller's thread.
                // TaskRunner2 gets code 13 with the URL, and DeviceRankCallback receives the
                // outcome.
                RankScraper.executor.execute(
                    TaskRunner2(
                        13, url, callback
                    )
                )
            }

            4 -> {
                val activity = target as GameFragment
                // Page numbers here restart at 1, unlike kind 10 and the else branch, which
                // restart at offset 0.
                activity.page = 1
                activity.loadPage(1, activity.categoryId!!, true)
            }

            5 -> {
                val activity = target as OilPriceFragment
                val url = "https://www.autohome.com.cn/oil/" + activity.categoryId
                val callback = OilPriceCallback(activity)
                if (url.isNullOrEmpty()) {
                    RankScraper.mainHandler.post(DispatchTask(11, callback, "URL 不能为空"))
                } else {
                    // Runs like kind 3 on the same executor, with code 16 and OilPriceCallback.
                    RankScraper.executor.execute(
                        TaskRunner2(
                            16, url, callback
                        )
                    )
                }
            }

            8 -> {
                val activity = target as SyWallFragment
                activity.page = 1
                activity.loadWallpapers(1, activity.categoryId!!, true)
            }

            10 -> {
                val activity = target as WallVerticalFragment
                activity.pageOffset = 0
                activity.loadCategory(0, activity.categoryId!!, true)
            }

            16 -> {
                val activity = target as IconSearchActivity
                activity.page = 1
                activity.searchIcons(1, activity.keyword, true)
            }

            else -> {
                val activity = target as ProfileDetailActivity
                // ProfileDetailActivity restarts at 0 and reloads with its current keyword. Any
                // unlisted kind reaches this cast.
                activity.page = 0
                activity.loadProfiles(0, activity.keyword, true)
            }
        }
    }

    /**
     * Runs on OkHttp's callback thread. Each branch reads the body once and parses it. Every
     * branch except kind 18 moves its screen update to the main thread; kind 18 calls its target
     * directly on this thread.
     */
    override fun onResponse(call: Call, response: Response) {
        when (kind) {
            18 -> {
                try {

                    // Non-2xx responses are closed without calling target. A body that is empty or
                    // not JSON throws into the silent catch below, so the setter sees nothing.
                    if (response.isSuccessful) {
                        val body = response.body?.string()
                        val list = JSONObject(body!!).optJSONArray("list")
                        if (list == null || list.length() == 0) {
                            return
                        }
                        // Only the first entry's vod_content is used. optString with default ""
                        // returns "" when the key is absent, which ends here without an update.
                        val plot = list.getJSONObject(0).optString("vod_content", "")
                        if (plot.isEmpty()) {
                            return
                        }
                        // HTML in the plot is flattened to text, so "<p>A&amp;B</p>" reaches the
                        // setter as "A&B" after trim.
                        val spanned = Html.fromHtml(plot, Html.FROM_HTML_MODE_COMPACT)
                        val cleanPlot = spanned.toString().trim()
                        (target as StateSetterFunction2).invoke(cleanPlot)
                    } else {
                        response.close()
                    }
                } catch (ignored: Exception) {
                }
            }

            19 -> {
                // Starts empty so that a parse failure or a missing artistList still posts an
                // empty list rather than skipping the callback.
                var singers: List<MusicSingerItem> = emptyList()
                val response2 = response.body?.string() ?: ""
                try {
                    val json = JSONObject(response2)
                    val data = json.optJSONObject("data")
                    val list = data?.optJSONArray("artistList")
                    if (list != null) {
                        val result = ArrayList<MusicSingerItem>()
                        for (i in 0 until list.length()) {
                            val item = list.getJSONObject(i)
                            val name = item.optString("name")
                            val pic = item.optString("pic").replace("http://", "https://")
                            val id = item.optString("id")
                            result.add(MusicSingerItem(name, pic, id, ""))
                        }
                        singers = result
                    }
                } catch (ignored: Exception) {
                }

                // The handler is bound to the main looper, so the target lambda receives the
                // parsed list on the UI thread.
                val main = Looper.getMainLooper()
                val handler = Handler(main)
                handler.post(
                    UiTaskRunnable(
                        6,
                        target as (Any?) -> Any?,
                        singers
                    )
                )
            }

            20 -> {
                val callback = target as (Any?, Any?) -> Any?
                try {
                    val responseBody = response.body
                    val html = responseBody?.string() ?: ""
                    var urlResult: String? = null
                    if ("\"url\"\\s*:\\s*\"([^\"]+)\"".isNotBlank()) {
                        try {
                            // Finds the first "url" key with a quoted string value anywhere in the
                            // body and takes its contents up to the next quote. For a body
                            // containing "url" : " abc ", the result is abc after trim. With no
                            // match, the result stays null but is still delivered.
                            val m = Pattern.compile("\"url\"\\s*:\\s*\"([^\"]+)\"").matcher(html)
                            if (m.find()) {
                                val group1 = m.group(1)
                                if (group1 != null) {
                                    urlResult = group1.trim()
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                    }

                    MusicUrlResolver3.runOnMain(
                        UiTaskRunnable(
                            7, urlResult, callback
                        )::run
                    )
                } catch (e: Exception) {
                    // Failures while reading the body reach the same callback through
                    // DispatchLambda with code 9. Network failures use code 10 in onFailure.
                    MusicUrlResolver3.runOnMain(DispatchLambda(9, callback, e))
                }
            }
            else -> {
                val body = response.body?.string() ?: ""
                // Ref holders are passed to ClickAction so it can read the values set inside the
                // let block. They keep "", "" and 0 if parsing fails, and the update is posted in
                // every case.
                val coverUrl = Ref.ObjectRef<String>()
                coverUrl.element = ""
                val infoText = Ref.ObjectRef<String>()
                infoText.element = ""
                val songCount = Ref.IntRef()

                try {
                    val json = JSONObject(body)

                    json.optJSONObject("data")?.let { data ->
                        coverUrl.element = (data.optString("pic300").ifEmpty {
                            data.optString("pic")
                        }).replace("http://", "https://")

                        val birthday = data.optString("birthday")
                        val country = data.optString("country")
                        val gender = data.optString("gener")
                        val language = data.optString("language")
                        val songNum = data.optString("musicNum")
                        val fans = data.optString("artistFans")

                        // Only non-empty fields are included, each with its label, in this fixed
                        // order.
                        val infoList = ArrayList<String>()
                        if (birthday.isNotEmpty()) infoList.add("生日 $birthday")
                        if (country.isNotEmpty()) infoList.add("国籍 $country")
                        if (gender.isNotEmpty()) infoList.add("性别 $gender")
                        // Trailing semicolons are dropped from the language value, so "A;B;" shows
                        // as "A;B".
                        if (language.isNotEmpty()) infoList.add("语种 ${language.trimEnd(';')}")
                        if (songNum.isNotEmpty()) infoList.add("歌曲 $songNum 首")
                        if (fans.isNotEmpty()) infoList.add("粉丝 $fans")

                        // Entries are joined with " · ", so gender 男 and fans 12 alone give "性别 男
                        // · 粉丝 12". No fields give "".
                        infoText.element = infoList.joinToString(" · ")
                        // optInt falls back to 0 when musicNum is missing or not numeric, while
                        // the text line above uses the raw string.
                        songCount.element = data.optInt("musicNum", 0)
                    }
                } catch (ignored: Exception) {
                }

                val screen = target as SearchStateUpdater
                runOnMainThread(
                    ClickAction(
                        screen,
                        coverUrl,
                        infoText,
                        songCount,
                        1
                    )
                )
            }
        }
    }

    /**
     * Reports transport failures to each kind's target on the main thread. Kind 18 ignores them,
     * so its setter is never called on failure.
     */
    override fun onFailure(call: Call, e: IOException) {
        when (kind) {
            18 -> {}
            19->{
                // On failure, the kind 19 lambda is posted through TaskDispatcher with code 3
                // instead of receiving a singer list.
                val resolver = target as (Any?) -> Any?
                android.os.Handler(android.os.Looper.getMainLooper())
                    .post(TaskDispatcher(3, resolver))
            }
            20 -> {
                val resolver = target as (Any?, Any?) -> Any?
                MusicUrlResolver3.runOnMain(
                    DispatchLambda(
                        10,
                        resolver,
                        e
                    )
                )
            }

            else->{
                // Unlisted kinds treat the target as a SearchStateUpdater and post ErrorStateTask
                // with code 15 to the main thread.
                runOnMainThread(
                    ErrorStateTask(
                        15, target as SearchStateUpdater
                    )
                )
            }


        }
    }

    /**
     * Fills the app manager screen with the list in holder.first. It dismisses any loading dialog,
     * animates the list change, installs a new AppSearchAdapter, and attaches click and
     * toggle-group listeners. Any Throwable is printed, and the steps before the failing one keep
     * their effect.
     */
    fun accept(holder: CompositeHolder) {
        val activity = target as AppManagerActivity
        try {
            DialogHelper2.loadingDialog?.dismiss()
            val sceneRoot = activity.binding.rv
            val transition = AutoTransition()
            // beginDelayedTransition must run before the adapter is replaced so that the change on
            // rv is animated.
            TransitionManager.beginDelayedTransition(sceneRoot, transition)

            // holder.first may be null. The adapter then gets an empty copy and an empty apps
            // list.
            val list = holder.first as ArrayList<Any>?
            val dataList: Collection<Any> = list
                ?: emptyList()
            val apps = ArrayList(dataList)

            val appAdapter = AppSearchAdapter(apps)
            appAdapter.apps = ArrayList()
            appAdapter.keyword = ""
            if (list != null) {
                // When holder.first is non-null, apps is that same list object, while the
                // constructor received a separate copy.
                appAdapter.apps = list as ArrayList<AppEntry>
            }
            activity.adapter = appAdapter
            appAdapter.itemClickListener = AppItemClickListener(activity)
            activity.binding.rv.setAdapter(activity.adapter)
            // The toggle-group listener is given the same holder that was used to build the list.
            activity.binding.group.addOnButtonCheckedListener(ToggleGroupListener2(activity, holder))
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

}
