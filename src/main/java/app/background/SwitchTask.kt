/*
 * Runs one of five jobs chosen by taskKind, casting target, payload and callback to the types that
 * job needs: paging a reader chapter, a delayed download notice, listing installed apps, scraping
 * a listing page into JSON, and resolving a sniffed video address. Jobs 3, 4 and 5 do their work
 * on whatever thread calls run() and then post their results to a Handler. A taskKind outside 2 to
 * 6 does nothing, and an argument of the wrong type fails at its cast.
 */
package app.background

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.util.Pair
import android.webkit.WebView
import app.dispatch.ActionRunnable
import app.dispatch.ChapterLoadCallback
import app.dispatch.TaskRunner2
import app.dispatch3.MultiDispatcher
import app.download.DownloadHelper
import app.click.ActionRunnable as FailureRunnable
import app.sniff.VideoSniffer
import app.support.AppEntry
import com.telrelin.novel.qmxs.QmxsReadActivity
import com.telrelin.novel.qmxs.bean.ChapterBean
import com.telrelin.toolbox.activity.HistoryActivity
import com.telrelin.toolbox.utils.sniff.SniffingVideo
import org.json.JSONArray
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.internal.StringUtil
import ui.input.compat.CompositeHolder
import java.net.URL

class SwitchTask(
    val target: Any?,
    val payload: Any?,
    val callback: Any?,
    val taskKind: Int
) : Runnable {
    override fun run() {
        when (taskKind) {
            2 -> {
                // 【安卓端独有能力】本地小说阅读器分页：章节分页后追加到全局页列表
                val activity = this.target as QmxsReadActivity
                val onDone = this.payload as Runnable?
                if (activity.pager!!.width > 0 && activity.pager!!.height > 0) {
                    val chapter = this.callback as ChapterBean
                    var hasNext: Boolean
                    val pages = activity.pages
                    // The loop scans the existing pages for this chapter's chapterId; reaching the
                    // end without a match means the chapter still needs paging.
                    val iterator = pages.iterator()
                    do {
                        hasNext = iterator.hasNext()
                        if (!hasNext) {
                            // 未加载，执行分页
                            val density = activity.resources.displayMetrics.density
                            // Fixed margins of 40dp and 85dp are converted with the density; a
                            // 1080x1920 pager at density 3.0 leaves 960 by 1665 pixels for text.
                            val contentWidth = activity.pager!!.width - (40 * density).toInt()
                            val contentHeight = activity.pager!!.height - (85 * density).toInt()
                            val newPages = activity.splitPages(chapter, contentWidth, contentHeight)
                            if (newPages.isNotEmpty()) {
                                // The chapter's first global index is the list size before
                                // insertion, so 12 existing pages give index 12, and the insert
                                // notification starts at that same position.
                                chapter.startGlobalPageIndex = pages.size
                                val oldSize = pages.size
                                pages.addAll(newPages) // 将新页面加入列表
                                activity.pageAdapter!!.notifyItemRangeInserted(oldSize, newPages.size)
                            }

                            // 更新目录选中状态
                            val catalogAdapter = activity.catalogAdapter
                            if (catalogAdapter != null) {
                                catalogAdapter.notifyDataSetChanged()
                            }
                            if (onDone != null) {
                                onDone.run()
                            }
                            return
                        }
                        if (iterator.next().chapterId == chapter.chapterId) {
                            // 已加载过的章节
                            activity.pager!!.post(TaskRunner2(4, activity, onDone))
                            return
                        }
                    } while (true)
                }
                // Pager 尚未完全布局完成，直接执行回调
                if (onDone != null) {
                    onDone.run()
                }
            }

            3 -> {
                val helper = this.target as DownloadHelper
                val handler = helper.handler
                val message = this.payload as String?
                val listener = this.callback as DownloadHelper.Listener?
                try {
                    // The 300 ms sleep blocks the calling thread; an interrupt lands in the catch
                    // and is reported as a failure.
                    Thread.sleep(300L)
                    // Both outcomes go to the helper's handler: ChapterLoadCallback kind 10
                    // carries the message, and ActionRunnable kind 12 carries the exception.
                    handler.post(ChapterLoadCallback(10, listener, message))
                } catch (e: Exception) {
                    handler.post(ActionRunnable(12, listener, e))
                }
            }

            4 -> {
                val context = target as Context
                val handler = payload as Handler
                val dispatcher = callback as MultiDispatcher?

                val composite = CompositeHolder(3, false)
                composite.primary = ArrayList<AppEntry>()
                composite.secondary = ArrayList<AppEntry>()

                try {
                    val packageManager = context.getPackageManager()
                    // GET_META_DATA asks for each app's meta-data bundle, and the returned list is
                    // subject to the platform's package-visibility rules.
                    val installedApps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)

                    for (applicationInfo in installedApps) {
                        val appEntry = AppEntry()
                        appEntry.label = applicationInfo.loadLabel(packageManager).toString()
                        appEntry.packageName = applicationInfo.packageName
                        // Labels and icons are loaded here for every app before posting, so this
                        // loop can be slow when many packages are installed.
                        appEntry.icon = applicationInfo.loadIcon(packageManager)
                        appEntry.sourceDir = applicationInfo.sourceDir

                        val cacheArray = (if (
                            (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0 ||
                            (applicationInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
                        ) {
                            composite.secondary
                        } else {
                            composite.primary
                        }) as ArrayList<AppEntry>
                        cacheArray.add(appEntry)
                    }

                    handler.post(ChapterLoadCallback(11, dispatcher, composite))
                } catch (e: Exception) {
                    // On failure the same composite is posted, holding whatever entries were added
                    // before the exception.
                    handler.post(ActionRunnable(14, dispatcher, composite))
                }
            }

            5 -> {
                // 【安卓端独有能力】通过 Jsoup 从页面提取结构化内容
                val activity = this.target as String?
                val handler = this.payload as Handler
                val loadCallback = this.callback as HistoryActivity.LoadCallback
                try {
                    // Here target is the page URL; a null URL throws inside the try and is
                    // reported through the failure runnable.
                    val doc = Jsoup.connect(activity!!)
                    // doc.get() performs a blocking fetch and parse with a 5000 ms timeout and a
                    // desktop browser user agent.
                    doc.timeout(5000)
                    doc.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36")
                    val document = doc.get()

                    // Each matched item becomes one JSON object, and an item missing a sub-element
                    // simply lacks that key.
                    val elements = document.select("div.tih-list dl.tih-item")

                    val result = JSONArray()

                    for (element in elements) {
                        val item = JSONObject()

                        // 1. 编号（如 2. ）
                        val dt = element.selectFirst("dt")
                        if (dt != null) {
                            val em = dt.select("em")
                            // Joins the text of every em under dt with single spaces, using
                            // Jsoup's pooled builder, which releaseBuilder returns to the pool.
                            val number = StringUtil.borrowBuilder()
                            for (i in 0 until em.size) {
                                if (number.length != 0) number.append(" ")
                                number.append(em[i].text())
                            }
                            item.put("index", StringUtil.releaseBuilder(number).trim())
                            // Strips a leading number and dot, so "2. Title" becomes "Title"; text
                            // without that prefix is only trimmed.
                            val title = Regex("^\\d+\\.\\s*").replace(dt.text(), "").trim()
                            item.put("title", title)
                        }

                        // 2. 描述
                        val descDiv = element.selectFirst("div.desc")
                        if (descDiv != null) {
                            item.put("desc", descDiv.text().trim())
                        }

                        // 3. 图片地址
                        val img = element.selectFirst("img.item-img")
                        if (img != null) {
                            var imgUrl = img.attr("data-src")
                            if (imgUrl.isEmpty()) {
                                imgUrl = img.attr("src")
                            }
                            if (imgUrl.startsWith("//")) {
                                imgUrl = "https:" + imgUrl
                            }
                            item.put("imgUrl", imgUrl)
                        }

                        // 4. 链接地址
                        val btn = element.selectFirst("a.read-btn")
                        if (btn != null) {
                            // The abs: prefix resolves href against the document's base URL and
                            // yields an empty string when it cannot be resolved.
                            val link = btn.attr("abs:href")
                            item.put("link", link)
                        }

                        result.put(item)
                    }

                    // 将结构化结果回传给回调
                    handler.post(ChapterLoadCallback(15, loadCallback, result.toString()))

                } catch (e: Exception) {
                    // FailureRunnable is the click-package ActionRunnable imported under an alias,
                    // not the dispatch ActionRunnable used by the other jobs.
                    handler.post(FailureRunnable(loadCallback, e))
                }
            }

            6 -> {
                // 【安卓端独有能力】视频嗅探核心：补全相对URL、判定视频格式并回调
                val activity = this.target as VideoSniffer
                val vinee = this.payload as WebView
                var smgDomain = this.callback as String

                // 1. 拦截条件
                // 已经拿到结果 || 已经冻结(stopped) → 直接返回
                if (activity.pendingVideo != null || activity.stopped) return

                // 2. 补全相对URL
                if (!smgDomain.startsWith("http://") && !smgDomain.startsWith("https://")) {
                    // 相对URL：优先用当前页面URL，没有就用 currentUrl
                    var baseUrl: String? = vinee.url
                    // A missing or about:blank WebView URL falls back to the sniffer's currentUrl
                    // as the base address.
                    if (baseUrl.isNullOrEmpty() || baseUrl == "about:blank") {
                        baseUrl = activity.currentUrl
                    }
                    if (!baseUrl.isNullOrEmpty()) {
                        try {
                            smgDomain = URL(URL(baseUrl), smgDomain).toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // 3. 判定格式
                val format = if (smgDomain.contains("m3u8")) "m3u8" else "1a277e"

                // 4. 设置结果并回调
                activity.pendingVideo = SniffingVideo(0, smgDomain, "video/$format", format)
                // Once pendingVideo is set, later calls return early at the guard above until it
                // is cleared, so only the first address found is reported.
                activity.onSniffFinished(-1)
            }
        }
    }
}
