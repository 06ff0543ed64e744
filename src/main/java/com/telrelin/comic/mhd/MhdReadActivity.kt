/*
 * Shows a comic as one vertical list of page images and adds whole chapters as the reader scrolls.
 * Setup fetches the chapter catalog, fills chapters and picks a start chapter. loadChapter
 * requests that chapter's image list and appends its pages to pages, and reaching the bottom of
 * the list calls loadNextChapter for the chapter after the last loaded page. A bottom sheet holds
 * the catalog; picking an entry clears pages and both id sets and bumps loadGeneration, so replies
 * still in flight are dropped. Scrolling keeps the catalog's current mark on the first visible
 * page's chapter, and onPause saves that page as history.
 */
package com.telrelin.comic.mhd

import adapter.ChapterAdapter
import app.dispatch.ReaderHolder
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.hjq.gson.factory.GsonFactory
import com.velmetra.libs.model2.NamedValue
import com.velmetra.libs.network.StringNetworkRequest
import com.velmetra.libs.request.HttpRequestBuilder
import com.telrelin.novel.qmxs.bean.ChapterBean
import com.telrelin.novel.qmxs.bean.ReadHistoryBean
import com.telrelin.toolbox.R
import com.telrelin.toolbox.base.BaseActivity
import com.telrelin.toolbox.databinding.ActivityMangaReadBinding
import com.telrelin.comic.mhd.utils.MhdHistoryManager
import java.util.Collections
import java.util.regex.Pattern
import okhttp3.Call
import app.adapter.CardListAdapter
import app.support.DialogHelper2

/**
 * Reader screen whose state lives in the lists and sets below; every callback that changes them is
 * a UI or network callback of this activity.
 */
class MhdReadActivity : BaseActivity<ActivityMangaReadBinding>() {

    var readRecycler: RecyclerView? = null
    var bottomSheet: BottomSheetBehavior<*>? = null
    var catalogRecycler: RecyclerView? = null
    lateinit var shadowView: View
    var catalogDialog: BottomSheetDialog? = null

    /**
     * Flat list of every loaded page across chapters, in reading order; each entry's getName is
     * its chapter id, which the scroll and history code use to map a position back to a chapter.
     */
    val pages = ArrayList<NamedValue>()
    /**
     * Catalog in display order, filled once from the catalog response and shared with
     * catalogAdapter.
     */
    val chapters = ArrayList<ChapterBean>()
    /**
     * Chapters with a request in flight, so repeated bottom-of-list scroll events don't request
     * the same chapter twice.
     */
    val loadingChapterIds = HashSet<String>()
    /**
     * Chapters whose pages are already in pages; a chapter is added only after a non-empty image
     * list arrives.
     */
    val loadedChapterIds = HashSet<String>()
    // Bumped on every catalog jump, so responses requested before the jump are dropped.
    var loadGeneration = 0

    var comicId: String? = null
    var bookName: String? = null
    var coverUrl: String? = null
    var lastChapterId: String? = null

    var readAdapter: CardListAdapter? = null
    var catalogAdapter: ChapterAdapter? = null

    override fun initContent() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(resources.configuration.uiMode != 33)
        bar.navigationBarDarkIcon(resources.configuration.uiMode != 33)
        bar.init()

        comicId = intent.getStringExtra("id")
        bookName = intent.getStringExtra("bookName")
        coverUrl = intent.getStringExtra("coverUrl")
        lastChapterId = intent.getStringExtra("lastChapterId")
        intent.getIntExtra("lastPageIndex", 1)

        readRecycler = binding.rvMangaRead
        shadowView = binding.viewShadow

        // Tapping the dimmed overlay closes the sheet; its onStateChanged callback then hides the
        // overlay.
        shadowView.setOnClickListener { if (bottomSheet != null) bottomSheet!!.setState(BottomSheetBehavior.STATE_HIDDEN) }
        // Opens the catalog sheet half way, closing catalogDialog first if one is set.
        binding.btnCatalog.setOnClickListener { v: View? ->
            if (catalogDialog != null) catalogDialog!!.dismiss()
            if (bottomSheet != null) bottomSheet!!.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
        }
        // The overlay is visible exactly while the sheet is not hidden, so back closes an open
        // sheet first and only leaves the screen when it is already closed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (bottomSheet != null && shadowView.visibility == View.VISIBLE) {
                    bottomSheet!!.setState(BottomSheetBehavior.STATE_HIDDEN)
                } else {
                    finish()
                }
            }
        })

        val layoutManager = LinearLayoutManager(this)
        readRecycler!!.setLayoutManager(layoutManager)
        readAdapter = CardListAdapter(pages)
        // retry from the list footer
        readAdapter!!.footerListener = ReaderHolder(1, this)
        readRecycler!!.setAdapter(readAdapter)

        // Runs on every scroll step: the catalog mark follows the first visible page, and once the
        // list can't move further down the next chapter is requested; repeats while at the bottom
        // are absorbed by the id sets in loadChapter.
        readRecycler!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                syncCurrentChapter(layoutManager.findFirstVisibleItemPosition())
                if (!recyclerView.canScrollVertically(1)) {
                    loadNextChapter()
                }
            }
        })

        val gestureDetector =
            GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
                // A single tap on the pages toggles the sheet: hidden if it is showing, otherwise
                // collapsed so its header appears.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    if (bottomSheet != null) {
                        if (shadowView.visibility == View.VISIBLE) bottomSheet!!.setState(BottomSheetBehavior.STATE_HIDDEN)
                        else bottomSheet!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    }
                    return true
                }
            })

        readRecycler!!.setOnTouchListener { v: View?, event: MotionEvent -> gestureDetector.onTouchEvent(event) }
        val behavior = BottomSheetBehavior.from(findViewById<View>(R.id.cl_rule_content))
        bottomSheet = behavior
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN)

        // The overlay's alpha shows how far the sheet is open: 0.4 when fully expanded or while
        // sliding, 0.12 in any other shown state, gone when hidden.
        bottomSheet!!.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) shadowView.visibility = View.GONE
                else {
                    shadowView.visibility = View.VISIBLE
                    shadowView.setAlpha(if (newState == BottomSheetBehavior.STATE_EXPANDED) 0.4f else 0.12f)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                shadowView.alpha = 0.4f
            }
        })
        findViewById<MaterialButton>(R.id.btn_show_list).setOnClickListener { v: View? ->
            if (bottomSheet != null) bottomSheet!!.setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        catalogRecycler = findViewById<RecyclerView>(R.id.rv_catalog)
        catalogRecycler!!.setLayoutManager(LinearLayoutManager(this))
        // A jump discards everything loaded so far and restarts from the chosen chapter; bumping
        // loadGeneration before loadChapter makes replies for the old position fail their
        // generation check.
        catalogAdapter = ChapterAdapter(chapters, object : ChapterAdapter.ChapterClickListener { override fun onChapterClick(chapter: ChapterBean, position: Int) {
            val index = indexOfChapter(chapter.chapterId)
            if (index != -1) {
                if (bottomSheet != null) bottomSheet!!.setState(BottomSheetBehavior.STATE_HIDDEN)
                pages.clear()
                loadedChapterIds.clear()
                loadingChapterIds.clear()
                loadGeneration++
                if (readAdapter != null) readAdapter!!.notifyDataSetChanged()
                loadChapter(index, true, null)
            }
        } })
        catalogRecycler!!.setAdapter(catalogAdapter)

        // The dialog is dismissed in both callbacks below, before the parse, so it also closes
        // when parsing fails.
        DialogHelper2.CommonUtils.showLoadingDialog(getContext())
        val catalogUrl = "https://api.comicsource.example/bqgmh/bqgmh.php?type=chapterlist&comicid=" + comicId
        (HttpRequestBuilder().url(catalogUrl)
            .addHeader("User-Agent", WebSettings.getDefaultUserAgent(getContext())) as HttpRequestBuilder)
            .build().execute(object : StringNetworkRequest() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    DialogHelper2.loadingDialog?.dismiss()
                    Toast.makeText(this@MhdReadActivity, "获取目录失败: " + e?.message, Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(response: Any?, id: Int) {
                    val json = response as String
                    DialogHelper2.loadingDialog?.dismiss()
                    try {
                        // The body is read as a generic map and its "list" entry is converted
                        // again into a list of maps, so each chapter's fields come out as plain
                        // Gson values.
                        val map =
                            GsonFactory.getSingletonGson().fromJson<Any>(json,
                                object : TypeToken<HashMap<String, Any>>() {

                                }.type) as HashMap<*, *>
                        val list = GsonFactory.getSingletonGson().fromJson<Any>(
                            GsonFactory.getSingletonGson().toJson(map["list"]),
                            object : TypeToken<ArrayList<HashMap<String, Any>>>() {

                            }.type) as ArrayList<HashMap<String, Any>>
                        chapters.clear()
                        // The reversed order becomes the catalog and reading order, so the chapter
                        // after the current one is the next index.
                        Collections.reverse(list)
                        for (item in list) {
                            // Gson reads JSON numbers in untyped maps as doubles, so a numeric id
                            // 123 arrives as 123.0 and becomes "123" through toLong; a string id
                            // "456.0" is trimmed to "456" the same way, so ids match the ones sent
                            // in image requests.
                            val idObj = if (item["id"] != null) item["id"] else item["chapterid"]
                            val id: String
                            if (idObj == null) {
                                id = ""
                            } else if (idObj is Number) {
                                id = idObj.toLong().toString()
                            } else {
                                var temp = idObj.toString()
                                if (temp.endsWith(".0")) temp = temp.substring(0, temp.length - 2)
                                id = temp
                            }
                            // The title is taken from the first present field among title, name
                            // and chapter_name, and is empty when none is there.
                            val title =
                                if (item["title"] != null) item["title"].toString()
                                else if (item["name"] != null) item["name"].toString()
                                else if (item["chapter_name"] != null) item["chapter_name"].toString()
                                else ""
                            chapters.add(ChapterBean(id, title, null, false))
                        }
                        if (catalogAdapter != null) catalogAdapter!!.notifyDataSetChanged()
                        // With no chapters there is nothing to open; the catalog stays empty and
                        // no page request is made.
                        if (chapters.isEmpty()) return
                        var startIdx = -1
                        // Resumes at the chapter passed in as lastChapterId when it is still in
                        // the catalog, otherwise falls back to the lowest-numbered chapter.
                        if (!TextUtils.isEmpty(lastChapterId)) {
                            startIdx = indexOfChapter(lastChapterId!!)
                            if (startIdx == -1) startIdx = findStartChapterIndex()
                        } else {
                            startIdx = findStartChapterIndex()
                        }
                        chapters[startIdx].isCurrent = true
                        // After the first chapter is ready the list is put back at its first page.
                        loadChapter(startIdx, true, Runnable {
                            if (readRecycler != null) readRecycler!!.scrollToPosition(0)
                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(this@MhdReadActivity, "解析目录失败", Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    override fun onPause() {
        super.onPause()
        // Saves nothing until pages exist, and skips a first-visible position outside pages, such
        // as -1 from an empty layout.
        if (pages.isEmpty()) return
        val layoutManager = if (readRecycler != null) readRecycler!!.getLayoutManager() else null
        if (layoutManager == null) return
        val firstVisible = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        if (firstVisible < 0 || firstVisible >= pages.size) return
        val current = pages[firstVisible]
        // Without a book name the history entry is labelled with the comic id instead.
        val name =
            if (TextUtils.isEmpty(bookName)) "漫画 " + comicId else bookName!!
        // The history entry stores the first visible page's getName (its chapter id), getLabel and
        // getStart, plus the current time.
        MhdHistoryManager.save(
            this, ReadHistoryBean(
                comicId!!, name, coverUrl!!,
                current.getName(), current.getLabel(), current.getStart(),
                System.currentTimeMillis()
            )
        )
    }

    /**
     * Marks as current only the chapter whose id matches the page at index, clearing the mark
     * elsewhere, and refreshes the catalog only when some flag changed, which keeps the catalog
     * from rebinding on every scroll step.
     */
    fun syncCurrentChapter(index: Int) {
        if (pages.isEmpty() || index < 0 || index >= pages.size) return
        val chapterId = pages[index].getName()
        var changed = false

        for (c in chapters) {
            val shouldCurrent = c.chapterId == chapterId
            if (c.isCurrent != shouldCurrent) {
                c.isCurrent = shouldCurrent
                changed = true
            }
        }
        if (changed && catalogAdapter != null) catalogAdapter!!.notifyDataSetChanged()
    }

    /**
     * The next chapter is found from the last page in the list, not the visible one; for example,
     * if the last page belongs to chapters[4], chapters[5] is loaded, and if chapters[4] is the
     * last entry the footer shows the end state.
     */
    fun loadNextChapter() {
        if (pages.isEmpty() || chapters.isEmpty()) return
        val last = pages[pages.size - 1]
        val lastId = last.getName()
        var idx = indexOfChapter(lastId)
        if (idx != -1 && idx + 1 < chapters.size) loadChapter(idx + 1, false, null)
        // 2: no more chapters
        else if (idx + 1 >= chapters.size) readAdapter!!.setFooterState(2)
    }

    /**
     * Loads one chapter's pages and appends them after whatever is already in pages, so chapters
     * stay in the order they were requested.
     */
    fun loadChapter(chapterIndex: Int, scrollToTop: Boolean, readyCallback: Runnable?) {
        if (chapterIndex < 0 || chapterIndex >= chapters.size) return
        val current = chapters[chapterIndex]
        val chapterId = current.chapterId
        // An already loaded or in-flight chapter is not requested again, but readyCallback still
        // runs at once.
        if (loadedChapterIds.contains(chapterId) || loadingChapterIds.contains(chapterId)) {
            if (readyCallback != null) readyCallback.run()
            return
        }
        loadingChapterIds.add(chapterId)
        // Captures the generation at request time; a catalog jump in between makes this reply
        // stale.
        val generation = loadGeneration
        if (scrollToTop) DialogHelper2.CommonUtils.showLoadingDialog(getContext())
        val imgUrl = "https://api.comicsource.example/bqgmh/bqgmh.php?type=comicimage&chapterid=" + chapterId
        (HttpRequestBuilder().url(imgUrl)
            .addHeader("User-Agent", WebSettings.getDefaultUserAgent(getContext())) as HttpRequestBuilder)
            .build().execute(object : StringNetworkRequest() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    if (scrollToTop) DialogHelper2.loadingDialog?.dismiss()
                    // The dialog is dismissed before the stale check so a stale reply can't leave
                    // it on screen.
                    if (generation != loadGeneration) return
                    loadingChapterIds.remove(chapterId)
                    // 1: load failed
                    readAdapter!!.setFooterState(1)
                }

                override fun onResponse(response: Any?, id: Int) {
                    val json = response as String
                    if (scrollToTop) DialogHelper2.loadingDialog?.dismiss()
                    if (generation != loadGeneration) return
                    loadingChapterIds.remove(chapterId)
                    try {
                        val map =
                            GsonFactory.getSingletonGson().fromJson<Any>(json,
                                object : TypeToken<HashMap<String, Any>>() {

                                }.type) as HashMap<*, *>
                        val list = GsonFactory.getSingletonGson().fromJson<Any>(
                            GsonFactory.getSingletonGson().toJson(map["list"]),
                            object : TypeToken<ArrayList<HashMap<String, Any>>>() {

                            }.type) as ArrayList<HashMap<String, Any>>
                        // An empty image list does not mark the chapter loaded, so a later
                        // bottom-of-list scroll requests it again.
                        if (list.isEmpty()) {
                            if (readyCallback != null) readyCallback.run()
                            return
                        }
                        Collections.reverse(list)
                        loadedChapterIds.add(chapterId)

                        // Appended pages carry 1-based page numbers and the chapter's page count;
                        // for example, 3 images added when pages holds 10 entries take positions
                        // 10 to 12, numbered 1, 2 and 3 of 3.
                        val startPos = pages.size
                        val total = list.size
                        for (i in list.indices) {
                            val pageIndex = i + 1
                            pages.add(
                                NamedValue(
                                    chapterId,
                                    current.title,
                                    list[i]["imgurl"].toString(),
                                    pageIndex,
                                    total
                                )
                            )
                        }
                        readAdapter!!.notifyItemRangeInserted(startPos, total)
                        // 0: more chapters may follow
                        readAdapter!!.setFooterState(0)
                        if (readyCallback != null) readyCallback.run()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        readAdapter!!.setFooterState(1)
                        if (readyCallback != null) readyCallback.run()
                    }
                }
            })
    }

    /**
     * Picks the chapter with the smallest number in its title, first from counter forms such as
     * "第3话" and, if no title has one, from the first digit run anywhere in the title. Titles
     * "第12话" and "第3话" give the index of "第3话"; ties keep the earlier index because only a
     * strictly smaller number replaces the best. Null titles are skipped, and 0 is returned when
     * no title has a number.
     */
    fun findStartChapterIndex(): Int {
        var bestIdx = -1
        var bestNum = Int.MAX_VALUE
        for (i in chapters.indices) {
            val title = chapters[i].title ?: continue
            var m = Pattern.compile("第\\s*(\\d+)\\s*[话回章节集卷篇]").matcher(title)
            if (m.find()) {
                val n = m.group(1).toInt()
                if (n < bestNum) {
                    bestNum = m.group(1).toInt()
                    bestIdx = i
                }
            }
        }
        if (bestIdx >= 0) return bestIdx
        bestNum = Int.MAX_VALUE
        for (i in chapters.indices) {
            val title = chapters[i].title ?: continue
            var m = Pattern.compile("(\\d+)").matcher(title)
            if (m.find()) {
                val n = m.group(1).toInt()
                if (n < bestNum) {
                    bestNum = m.group(1).toInt()
                    bestIdx = i
                }
            }
        }
        return if (bestIdx < 0) 0 else bestIdx
    }

    /**
     * Linear scan returning the first index with a matching id, or -1 when none matches.
     */
    fun indexOfChapter(chapterId: String): Int {
        for (i in chapters.indices) if (chapters[i].chapterId == chapterId) return i
        return -1
    }
}
