package app.dispatch3

import app.adapter2.AppSearchAdapter
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.webkit.WebSettings
import androidx.compose.material3.e2_2
import androidx.compose.material3.i4_2
import androidx.compose.ui.node.A0_2
import androidx.compose.ui.node.n_2
import androidx.compose.ui.node.z_2
import app.ui.support.BoxOfficeCallback
import callbacks.DeviceRankCallback
import callbacks.OilPriceCallback
import checks.Preconditions
import com.velmetra.libs.request.RequestBuilder
import com.telrelin.novel.qmxs.fragment.QmxsTwoListFragment
import com.telrelin.toolbox.activity.AppItemClickListener
import com.telrelin.toolbox.activity.AppManagerActivity
import com.telrelin.toolbox.activity.DispatchLambda
import com.telrelin.toolbox.activity.IconSearchActivity
import com.telrelin.toolbox.activity.ProfileDetailActivity
import com.telrelin.toolbox.activity.ResultPoster
import com.telrelin.toolbox.activity.StateSetterFunction2
import com.telrelin.toolbox.activity.TaskDispatcher
import com.telrelin.toolbox.activity.ToggleGroupListener2
import com.telrelin.toolbox.compose.ClickAction
import com.telrelin.toolbox.compose.MusicSingerItem
import com.telrelin.toolbox.compose.MusicUrlResolver3
import com.telrelin.toolbox.compose.SearchStateUpdater
import com.telrelin.toolbox.compose.SingerSongsKt
import com.telrelin.toolbox.databinding.ActivityAppManagerBinding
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
import concurrent.BackgroundTasks
import core.VisitorData
import app.descriptors.DescriptorVisitor
import declarations.FunctionDescriptor
import descriptors.ClassDescriptor
import descriptors.ConstructorDescriptor
import descriptors.EnumEntryDescriptor
import descriptors.FunctionDeclaration
import descriptors.ModuleDescriptor
import descriptors.PackageFragmentDescriptor
import descriptors.PropertyDescriptor
import descriptors.SetterAccessorDescriptor
import descriptors.TypeAliasDeclaration
import descriptors.TypeAliasDescriptor
import descriptors.TypeParameterDescriptor
import descriptors.ValueParameterDescriptor
import app.dispatch4.DispatchTask
import functions.Callback2
import functions.OneArgFunction
import ui.input.compat.CompositeHolder
import layout.RefreshLayout
import app.novel.reader.NovelApi
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import playlet.PlayletApi
import reflect.DeclarationContainer
import reflect.FunctionImpl
import reflect.MutablePropertyImpl0
import reflect.MutablePropertyImpl1
import reflect.MutablePropertyImpl2
import reflect.PropertyImpl0
import reflect.PropertyImpl1
import reflect.PropertyImpl2
import reflect.ReflectionError
import refresh.OnLoadMoreListener
import refresh.OnRefreshListener
import scraper.PageScraper
import app.rank.RankScraper
import app.support.DialogHelper2
import tasks.FetchTask
import ui.ErrorStateTask
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * One object serves many callback roles. `kind` picks the branch in every method, and `target`
 * must have the type that branch casts to, or a ClassCastException is thrown. Kinds not listed
 * fall into each method's else branch.
 */
class MultiDispatcher(val kind: Int, var target: Any?) : OnLoadMoreListener, OnRefreshListener, Callback, DescriptorVisitor {

    /**
     * Kind 25 is the descriptor-visitor role. The container becomes `target`, and every
     * FunctionImpl and property implementation built below is bound to it.
     */
    constructor(container: DeclarationContainer) : this(25, container)

    constructor(view: View, scope: kotlinx.coroutines.H_2) : this(14, view)

    /**
     * Builds its own `target`. Kind 13 gives the A0_2 that add, remove and toString use. Kind 28
     * gives the l_2, built from the shared background tasks with minutes as the unit. Kind 29
     * gives an insertion-ordered set. Any other kind gives an insertion-ordered map, which `put`
     * relies on.
     */
    constructor(kind: Int) : this(kind, null) {
        target = when (kind) {
            13 -> A0_2<z_2>(n_2.a)
            28 -> {
                val unit = TimeUnit.MINUTES
                okhttp3.internal.connection.l_2(BackgroundTasks.shared, unit)
            }
            29 -> LinkedHashSet<Any?>()
            else -> LinkedHashMap<Any?, Any?>()
        }
    }

    // 函数类描述符 → 函数实现
    override fun visitFileDescriptor(container: FunctionDescriptor, data: Any?): Any? {
        // `data` must be a non-null VisitorData, or this cast throws before anything is built.
        data as VisitorData
        val t = target as DeclarationContainer
        return FunctionImpl(t, container)
    }

    // ---- 透传 / 默认返回 ----
    override fun visitFunction(function: FunctionDeclaration, data: Any?): Any? = null
    override fun visitValueParameter(descriptor: ValueParameterDescriptor, data: Any?): Any? = null
    /**
     * Setters, type alias descriptors and constructors go through visitFileDescriptor, so each one
     * also becomes a FunctionImpl.
     */
    override fun visitSetterAccessor(descriptor: SetterAccessorDescriptor, data: Any?): Any? = visitFileDescriptor(descriptor, data)
    override fun visitTypeParameter(descriptor: TypeParameterDescriptor, data: Any?): Any? = null
    override fun visitTypeAliasDescriptor(descriptor: TypeAliasDescriptor, data: Any?): Any? = visitFileDescriptor(descriptor, data)
    override fun visitTypeAlias(descriptor: TypeAliasDeclaration, data: Any?): Any? = null
    override fun visitEnumEntry(descriptor: EnumEntryDescriptor, data: Any?): Any? = null
    override fun visitPackageFragment(descriptor: PackageFragmentDescriptor, data: Any?): Any? = null
    override fun visitConstructorDescriptor(constructor: ConstructorDescriptor, data: Any?): Any? = visitFileDescriptor(constructor, data)
    override fun visitClassDescriptor(descriptor: ClassDescriptor, data: Any?): Any? = null
    override fun visitModuleDescriptor(descriptor: ModuleDescriptor, data: Any?): Any? = null

    // ---- 属性委托分发 ----
    override fun createPropertyDelegate(descriptor: PropertyDescriptor, data: Any?): Any? {
        data as VisitorData
        val hasGetter = descriptor.getter != null
        val hasSetter = descriptor.setter != null
        // 按非空项个数选择 0/1/2 参数的属性实现
        val count = (if (hasGetter) 1 else 0) + (if (hasSetter) 1 else 0)

        val isVar = descriptor.isVar
        val t = target as DeclarationContainer

        // For example, a var with both getter and setter gives count 2 and a MutablePropertyImpl2.
        // A val with only a getter gives count 1 and a PropertyImpl1. Count is always 0, 1 or 2
        // here.
        if (isVar) {
            return when (count) {
                0 -> MutablePropertyImpl0<Any?>(t, descriptor)
                1 -> MutablePropertyImpl1<Any?, Any?>(t, descriptor)
                2 -> MutablePropertyImpl2<Any?, Any?, Any?>(t, descriptor)
                else -> throw ReflectionError("Unsupported property: $descriptor")
            }
        } else {
            return when (count) {
                0 -> PropertyImpl0<Any?>(t, descriptor)
                1 -> PropertyImpl1<Any?, Any?>(t, descriptor)
                2 -> PropertyImpl2<Any?, Any?, Any?>(t, descriptor)
                else -> throw ReflectionError("Unsupported property: $descriptor")
            }
        }
    }

    /**
     * Advances the paging cursor first and then loads from it with `false`. Offsets move by 30 for
     * kinds 6 and 9, so 30 becomes 60, and by 18 for kind 22. Page numbers move by 1.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        when (kind) {
            6 -> {
                val activity = target as ProfileTwoFragment
                activity.getSize = activity.getSize + 30
                activity.loadProfileSvg(activity.getSize, false)
            }

            7 -> {
                val activity = target as RecipeFragment
                activity.page = activity.page + 1
                // `recipeId`, `categoryId` and `keyword` are asserted non-null with `!!`. Paging
                // before they are set throws.
                activity.loadRecipes(activity.page, activity.recipeId!!, false)
            }

            9 -> {
                val activity = target as WallHorizontalFragment
                activity.offset = activity.offset + 30
                activity.loadWallpapers(
                    activity.offset, activity.categoryId!!, false
                )
            }

            22 -> {
                val activity = target as HongguoActivity
                activity.offset = activity.offset + 18
                activity.loadPage(activity.offset, false)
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
                // Every kind not listed above is treated as this search screen. The page number is
                // sent as a string.
                val activity = target as TorlebexSearchActivity
                activity.page = activity.page + 1
                PlayletApi.searchPlaylet(
                    activity.keyword!!, activity.page.toString(), activity.SearchCallback(false)
                )
            }
        }
    }

    /**
     * Resets the cursor to the first page, 1 or 0 depending on the screen, and reloads with
     * `true`. The reset comes first so the next load-more continues from the first page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        when (kind) {
            1 -> {
                val fragment = target as QmxsTwoListFragment
                val categoryId = fragment.categoryId!!
                val categoryType = fragment.categoryType!!
                NovelApi.prepare()
                NovelApi.fetchList("2", categoryId, categoryType, fragment.ListCallback())
            }

            2 -> {
                val fragment = target as BoxOfficeFragment
                // The year comes from `categoryId`. A null value throws before any request is
                // made.
                val url = "https://zgdypf.zgdypw.cn/getYearData?year=" + fragment.categoryId!!
                (RequestBuilder().url(url)
                    .header("User-Agent", WebSettings.getDefaultUserAgent(fragment.hostActivity)) as RequestBuilder)
                    .build()
                    .enqueue(BoxOfficeCallback(fragment))
            }

            3 -> {
                val activity = target as DeviceRankFragment
                val url = com.google.android.material.internal.h.i("https://www.antutu.com/ranking/", activity.categoryId)
                val callback = DeviceRankCallback(activity)
                RankScraper.executor.execute(
                    FetchTask(
                        13, url, callback
                    )
                )
            }

            4 -> {
                val activity = target as GameFragment
                activity.page = 1
                activity.loadPage(1, activity.categoryId!!, true)
            }

            5 -> {
                val activity = target as OilPriceFragment
                val url = com.google.android.material.internal.h.i("https://www.autohome.com.cn/oil/", activity.categoryId)
                val callback = OilPriceCallback(activity)
                // If the URL is null or empty, no fetch starts. The callback gets the error
                // message on the main thread instead.
                if (url.isNullOrEmpty()) {
                    PageScraper.mainHandler.post(DispatchTask(11, callback, "URL 不能为空"))
                } else {
                    PageScraper.executor.execute(
                        FetchTask(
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
                activity.page = 0
                activity.loadProfiles(0, activity.keyword, true)
            }
        }
    }

    /**
     * Every branch hands its result to the callback object stored in `target`.
     */
    override fun onResponse(call: Call, response: Response) {
        when (kind) {
            18 -> {
                try {

                    // Only a successful response with a non-empty "list" and non-empty
                    // "vod_content" reaches the target. Every other case, including parse errors,
                    // returns without calling it.
                    if (response.isSuccessful) {
                        val body = response.body?.string()
                        val list = JSONObject(body!!).optJSONArray("list")
                        if (list == null || list.length() == 0) {
                            return
                        }
                        val plot = list.getJSONObject(0).optString("vod_content", "")
                        if (plot.isEmpty()) {
                            return
                        }
                        // The plot arrives as HTML. It is reduced to plain text and trimmed before
                        // being passed on.
                        val spanned = Html.fromHtml(plot, Html.FROM_HTML_MODE_COMPACT)
                        val cleanPlot = spanned.toString().trim()
                        (target as StateSetterFunction2).invoke(cleanPlot)
                    }
                } catch (ignored: Exception) {
                }
            }

            19 -> {
                var singers: List<MusicSingerItem> = emptyList()
                // A missing body becomes an empty string. Parsing then fails inside the try, and
                // an empty list is posted.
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
                            // Picture links are rewritten from http to https.
                            val pic = item.optString("pic").replace("http://", "https://")
                            val id = item.optString("id")
                            result.add(MusicSingerItem(name, pic, id, ""))
                        }
                        singers = result
                    }
                } catch (ignored: Exception) {
                }

                // The list is always posted on the main looper, even when it is empty because of a
                // parse failure or a missing "artistList".
                val main = Looper.getMainLooper()
                val handler = Handler(main)
                handler.post(
                    ResultPoster(
                        4,
                        target as OneArgFunction,
                        singers
                    )
                )
            }

            20 -> {
                val callback = target as Callback2
                try {
                    val responseBody = response.body
                    val html = responseBody?.string() ?: ""
                    var urlResult: String? = null
                    // The first `"url"` string value in the body is taken. For example, `"url" : "
                    // a.mp3"` gives "a.mp3" after trimming. If there is no match, `urlResult`
                    // stays null and null is posted.
                    if ("\"url\"\\s*:\\s*\"([^\"]+)\"".isNotBlank()) {
                        try {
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
                        androidx.compose.material3.internal.a_2(
                            10, urlResult, callback
                        )
                    )
                } catch (e: Exception) {
                    // An error while reading the body goes to the callback as a failure, on the
                    // main thread.
                    MusicUrlResolver3.runOnMain(DispatchLambda(9, callback, e))
                }
            }
            else -> {
                val body = response.body?.string() ?: ""
                // Ref holders let the values set inside `let` reach ClickAction. If parsing fails,
                // empty strings and 0 are posted.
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

                        // Only non-empty fields are listed. For example, birthday and country
                        // alone give "生日 X · 国籍 Y". Trailing semicolons are cut from the language,
                        // so "国语;" gives "国语".
                        val infoList = ArrayList<String>()
                        if (birthday.isNotEmpty()) infoList.add("生日 $birthday")
                        if (country.isNotEmpty()) infoList.add("国籍 $country")
                        if (gender.isNotEmpty()) infoList.add("性别 $gender")
                        if (language.isNotEmpty()) infoList.add("语种 ${language.trimEnd(';')}")
                        if (songNum.isNotEmpty()) infoList.add("歌曲 $songNum 首")
                        if (fans.isNotEmpty()) infoList.add("粉丝 $fans")

                        infoText.element = infoList.joinToString(" · ")
                        // The song count is read again as an int. It falls back to 0 when missing
                        // or not numeric.
                        songCount.element = data.optInt("musicNum", 0)
                    }
                } catch (ignored: Exception) {
                }

                val screen = target as SearchStateUpdater
                SingerSongsKt.postToUi(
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
     * Kind 18 ignores failures. Other kinds report the error on the main thread to the same target
     * type their onResponse uses.
     */
    override fun onFailure(call: Call, e: IOException) {
        when (kind) {
            18 -> {}
            19->{
                val resolver = target as OneArgFunction
                android.os.Handler(android.os.Looper.getMainLooper())
                    .post(TaskDispatcher(3, resolver))
            }
            20 -> {
                val resolver = target as Callback2
                MusicUrlResolver3.runOnMain(
                    e2_2(
                        17,
                        resolver,
                        e
                    )
                )
            }

            else->{
                SingerSongsKt.postToUi(
                    ErrorStateTask(
                        15, target as SearchStateUpdater
                    )
                )
            }


        }
    }

    /**
     * Needs kind 13. `node.k()` must be true, otherwise an illegal state is reported before the
     * insertion.
     */
    fun add(node: z_2) {
        if (!node.k()) {
            Preconditions.reportIllegalState("DepthSortedSet.add called on an unattached node")
        }
        (target as A0_2<z_2>).add(node)
    }

    /**
     * Needs a map target, meaning the kind-only constructor with a kind other than 13, 28 or 29. A
     * repeated key replaces its earlier value.
     */
    fun put(key: i4_2, value: Float) {
        (target as LinkedHashMap<i4_2, Float>).put(key, value)
    }

    /**
     * Needs an AppManagerActivity target. The loading dialog is dismissed and a delayed transition
     * starts on the list before the adapter is swapped, so the change animates.
     */
    fun showAppList(holder: CompositeHolder) {
        val activity = target as AppManagerActivity
        try {
            DialogHelper2.loadingDialog?.dismiss()
            val sceneRoot = (activity.binding as ActivityAppManagerBinding).rv
            val transition = AutoTransition()
            TransitionManager.beginDelayedTransition(sceneRoot, transition)

            // A null list gives an empty adapter. The constructor gets a copy, while `apps` holds
            // the holder's own list.
            val list = holder.primary as ArrayList<Any>?
            val dataList: Collection<Any> = list
                ?: emptyList()
            val apps = ArrayList(dataList)

            val appAdapter = AppSearchAdapter(apps)
            appAdapter.apps = ArrayList()
            appAdapter.keyword = ""
            if (list != null) {
                appAdapter.apps = list
            }
            activity.adapter = appAdapter
            appAdapter.itemClickListener = AppItemClickListener(activity)
            (activity.binding as ActivityAppManagerBinding).rv.setAdapter(activity.adapter)
            (activity.binding as ActivityAppManagerBinding).group.m(ToggleGroupListener2(activity, holder))
        } catch (t: Throwable) {
            // Any failure is printed and not rethrown, so setup may stop partway.
            t.printStackTrace()
        }
    }

    fun remove(node: z_2): Boolean {
        if (!node.k()) {
            Preconditions.reportIllegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (target as A0_2<z_2>).remove(node)
    }

    /**
     * Kind 13 prints the A0_2 contents. Other kinds use the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            13 -> (target as A0_2<*>).toString()
            else -> super.toString()
        }
    }
}
