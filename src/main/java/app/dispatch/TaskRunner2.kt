/*
 * Runs one of many small jobs picked by the integer kind, with target and payload cast to whatever
 * types the chosen branch expects. Some branches do blocking work (Jsoup page fetches, a Glide
 * download, waiting on the camera provider future) and hand the result or error to another
 * Runnable through a Handler or runOnUiThread. The rest update views, Compose state, toasts and
 * dialogs, so they touch UI objects directly. Several branches dismiss the shared
 * DialogHelper2.dialog before showing their outcome. The caller must pair each kind with matching
 * argument types, because a mismatch throws ClassCastException inside run.
 */
package app.dispatch

import adapter.GameAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.MutableState
import com.telrelin.toolbox.utils.parser.OilPriceScraper.OilPriceCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.common.util.concurrent.ListenableFuture
import com.hjq.gson.factory.GsonFactory
import com.telrelin.novel.qmxs.QmxsReadActivity
import com.telrelin.novel.qmxs.bean.PageBean
import com.telrelin.toolbox.activity.ActivityClickListener
import com.telrelin.toolbox.activity.DayReadActivityHolder
import app.player.MapTypeToken
import com.telrelin.toolbox.activity.FangtoupaiActivity
import com.telrelin.toolbox.activity.GameSearchActivity
import com.telrelin.toolbox.activity.HideImageSaveHandler
import com.telrelin.toolbox.activity.ImageCompressActivity
import com.telrelin.toolbox.activity.LoginActivity
import com.telrelin.toolbox.activity.StringListTypeToken
import com.telrelin.toolbox.activity.PhotoViewActivity
import com.telrelin.toolbox.activity.TemperatureActivity
import com.telrelin.toolbox.activity.TextImageCallback
import com.telrelin.toolbox.activity.TaskDispatcher
import com.telrelin.toolbox.activity.UserActivity
import com.telrelin.toolbox.compose.MovieHomeItem
import com.telrelin.toolbox.compose.SigninState
import com.telrelin.toolbox.fragment.GameItemClickListener
import com.telrelin.toolbox.fragment.GameFragment
import app.support.GameListTypeToken
import com.telrelin.toolbox.fragment.GameIconBinder
import com.telrelin.toolbox.utils.parser.DeviceRankingUtils
import com.telrelin.toolbox.utils.parser.OilPriceScraper
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.jsoup.Jsoup
import tasks.MainThreadTask
import com.telrelin.toolbox.activity.TranslationCallback
import app.support.CopyDialogCallback
import app.support.DialogHelper
import app.support.DialogHelper2

/**
 * Kind picks the branch in run, and target and payload mean something different in each one. Any
 * kind without its own branch, 0 through 3 among them, falls to the list-merge branch at the end.
 */
class TaskRunner2(val kind: Int, val target: Any?, val payload: Any?) : Runnable {

    override fun run() {
        when (kind) {
            // Splits every chapter of the reader into pages sized to the pager, then tries to keep
            // the reader on the same place. A Runnable payload is run once the work is done, or
            // straight away when the pager has not been laid out yet.
            4 -> {
                val activity = target as QmxsReadActivity
                if (activity.pager!!.getWidth() <= 0 || activity.pager!!.getHeight() <= 0) {
                    if (payload != null) (payload as Runnable).run()
                    return
                }
                val density = activity.getResources().getDisplayMetrics().density
                // Horizontal and vertical padding are given in dp and turned into pixels. With
                // density 2.0 and a 1080x1920 pager, the content area is 1080-80 = 1000 by
                // 1920-170 = 1750 pixels.
                val textPadding = (40f * density).toInt()
                val contentWidth = activity.pager!!.getWidth() - textPadding
                val verticalPadding = (85f * density).toInt()
                val contentHeight = activity.pager!!.getHeight() - verticalPadding
                val newPages = ArrayList<PageBean>()
                for (chapter in activity.chapters) {
                    // Chapters with no raw content get no pages, and their startGlobalPageIndex is
                    // not touched.
                    if (TextUtils.isEmpty(chapter.rawContent)) continue
                    // Records where this chapter's pages will start in the combined list, before
                    // its pages are added.
                    chapter.startGlobalPageIndex = newPages.size
                    val chapterPages = activity.splitPages(chapter, contentWidth, contentHeight)
                    newPages.addAll(chapterPages)
                }
                // The anchor is read from the old page list, before that list is replaced, so it
                // describes what the reader was looking at.
                val currentIndex = activity.pager!!.getCurrentItem()
                var anchorChapter: String? = null
                var anchorPageIndex = 1
                // The index check covers a pager whose current item lies past the end of the old
                // list. In that case no anchor is set and the position is not restored.
                if (activity.pages.isNotEmpty() && currentIndex < activity.pages.size) {
                    val anchor = activity.pages[currentIndex]
                    anchorChapter = anchor.chapterId
                    anchorPageIndex = anchor.pageIndex
                }
                activity.pages.clear()
                activity.pages.addAll(newPages)
                activity.pageAdapter!!.notifyDataSetChanged()
                // The position is only restored when no payload Runnable was given. When there is
                // one, placing the pager is left to that Runnable.
                if (payload == null && anchorChapter != null) {
                    // Same page of the same chapter, else its highest page, else its first page
                    var newPos = -1
                    var chapterStart = -1
                    var fallbackPos = -1
                    var fallbackPageIndex = -1
                    // Example: the anchor is chapter c3, page 5, and c3 now has pages 1 to 4 at
                    // positions 40 to 43. No page matches 5, so the highest page, 4, is chosen at
                    // position 43. If c3 has no pages at all, newPos stays -1 and the pager is
                    // left alone.
                    for (i in 0..<activity.pages.size) {
                        val p = activity.pages[i]
                        if (p.chapterId != anchorChapter) continue
                        if (chapterStart == -1) chapterStart = i
                        if (p.pageIndex == anchorPageIndex) {
                            newPos = i
                            break
                        }
                        // This only tracks pages seen before an exact match. The loop stops at the
                        // first matching page.
                        if (p.pageIndex > fallbackPageIndex) {
                            fallbackPageIndex = p.pageIndex
                            fallbackPos = i
                        }
                    }
                    if (newPos == -1) newPos = if (fallbackPos != -1) fallbackPos else chapterStart
                    if (newPos != -1) activity.pager!!.setCurrentItem(newPos, false)
                }
                if (activity.catalogAdapter != null) activity.catalogAdapter!!.notifyDataSetChanged()
                if (payload != null) (payload as Runnable).run()
            }
            5 -> {
                // Only the argument types are checked here
                (payload as Ref.IntRef).element
                target as QmxsReadActivity
            }
            // Passes the string to the handler with false as its second argument.
            9 -> { val t = target as TextHandler; t.handle(payload as String, false) }
            // Error path: closes the shared progress dialog, then shows the exception message in a
            // short toast.
            10 -> { val c = target as HideImageSaveHandler; val e = payload as Exception; DialogHelper2.dialog?.dismiss(); Toast.makeText(c.activity.currentContext(), "生成失败: " + e.message, Toast.LENGTH_SHORT).show() }
            // The bitmap is stored on the activity as well as shown, so later code can use the
            // generated image.
            11 -> { val a = target as TextImageCallback; val bitmap = payload as Bitmap; DialogHelper2.dialog?.dismiss(); a.activity.bitmap = bitmap; a.activity.requireBinding().image.setImageBitmap(bitmap) }
            // A null exception message is sent on as an empty string.
            12 -> { val e = payload as Exception; val b = target as TranslationCallback; b.onError(e.message ?: "") }
            // Fetches the ranking page and parses it on the calling thread; connection.get()
            // blocks until the response arrives or the 1000 ms timeout passes. Both success and
            // failure are handed to the callback by posting to DeviceRankingUtils.MAIN_HANDLER.
            13 -> {
                val callback = payload as DeviceRankingUtils.Callback
                val url = target as String
                try {
                    val connection = Jsoup.connect(url)
                    connection.userAgent("Mozilla/5.0 (Linux; Android 14; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36")
                    connection.timeout(1000)
                    val result = DeviceRankingUtils.parseRankingDocument(connection.get())
                    DeviceRankingUtils.MAIN_HANDLER.post(MainThreadTask(10, callback, result))
                } catch (e: Exception) {
                    // Any failure, whether network, timeout or parsing, lands here and is posted
                    // with the exception.
                    DeviceRankingUtils.MAIN_HANDLER.post(CallbackRunner(callback, e, 11))
                }
            }
            // Handles the JSON text of one game list page.
            14 -> {
                val t3 = target as GameFragment.PageRequest
                val content = payload as String
                // Loading more appends a page; refreshing replaces the list
                if (!t3.isReload) {
                    t3.fragment.getBinding().`srl`.finishLoadMore()
                    try {
                        val list = GsonFactory.getSingletonGson().fromJson<Any>(content, GameListTypeToken().type) as ArrayList<HashMap<String, Any>>
                        t3.fragment.cachedItems = list
                        t3.fragment.items.addAll(list)
                        // Inserted range example: 20 items were shown and 10 arrive, so items
                        // grows to 30 and the insert covers positions 20 to 29.
                        t3.fragment.getBinding().`rv`.adapter!!.notifyItemRangeInserted(t3.fragment.items.size - t3.fragment.cachedItems.size, t3.fragment.cachedItems.size)
                    } catch (e: Exception) {
                        // A page that fails to parse steps the fragment's page counter back by
                        // one, so the next load-more asks for the same page again.
                        t3.fragment.page--
                        e.printStackTrace()
                    }
                } else {
                    t3.fragment.getBinding().`srl`.finishRefresh()
                    try {
                        // A refresh replaces the whole list and builds a new adapter instead of
                        // notifying the old one, after starting an AutoTransition on the
                        // RecyclerView.
                        t3.fragment.items = GsonFactory.getSingletonGson().fromJson<Any>(content, GameListTypeToken().type) as ArrayList<HashMap<String, Any>>
                        TransitionManager.beginDelayedTransition(t3.fragment.getBinding().`rv`, AutoTransition())
                        val adapter = GameAdapter(t3.fragment.items)
                        // Both listeners are given the same page request, so they can reach its
                        // fragment.
                        adapter.itemClickListener = GameItemClickListener(t3)
                        adapter.onItemLongClick = GameIconBinder(t3)
                        t3.fragment.getBinding().`rv`.adapter = adapter
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            15 -> {
                val t = target as GameSearchActivity.SearchCallback
                val error = payload as Exception
                // Stops the refresh spinner first, then offers the error text in a dialog with a
                // copy action. A null message is copied as the text "null".
                t.`this$0`.requireBinding().srl.finishRefresh()
                val context = t.`this$0`.currentContext()
                val msg = error.message
                DialogHelper.showDialog(context, "", msg, "复制", "取消", CopyDialogCallback(context, msg.toString()))
            }
            // Scrapes a price table and turns it into a JSON array of {province, price} objects,
            // posted as a string to OilPriceScraper.MAIN_HANDLER. The fetch blocks the calling
            // thread for up to 1000 ms.
            16 -> {
                val c = payload as OilPriceCallback
                val url = target as String
                try {
                    val connection = Jsoup.connect(url)
                    connection.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36")
                    connection.timeout(1000)
                    val document = connection.get()
                    val rowElements = document.select("table.form_table__qzSm4 tbody tr")
                    // If no row matches the selector, a message is sent to the callback instead of
                    // an empty array.
                    if (rowElements.isEmpty()) {
                        OilPriceScraper.MAIN_HANDLER.post(MainThreadTask(11, c, "未能定位到数据表格，请确认该网页结构是否符合预期"))
                    } else {
                        val jsonArray = JSONArray()
                        for (row in rowElements) {
                            val columns = row.select("td")
                            if (columns.size >= 2) {
                                val obj = JSONObject()
                                var level = columns[0].text().trim()
                                val value = columns[1].text().trim()
                                if (!level.isEmpty() && !value.isEmpty()) {
                                    obj.put("province", level)
                                    try {
                                        obj.put("price", value.toDouble())
                                        jsonArray.put(obj)
                                    } catch (ignored: NumberFormatException) {
                                    }
                                }
                            }
                            if (columns.size >= 4) {
                                val obj = JSONObject()
                                val level = columns[2].text().trim()
                                val value = columns[3].text().trim()
                                // Skipping here only ends work on this row, since nothing follows
                                // in the loop body.
                                if (level.isEmpty() || value.isEmpty()) continue
                                obj.put("province", level)
                                try {
                                    obj.put("price", value.toDouble())
                                    jsonArray.put(obj)
                                } catch (ignored: NumberFormatException) {
                                }
                            }
                        }
                        // The array can still be empty if every row was skipped, and it is sent as
                        // a success all the same.
                        OilPriceScraper.MAIN_HANDLER.post(ResultRunner(16, c, jsonArray.toString()))
                    }
                } catch (e: Exception) {
                    OilPriceScraper.MAIN_HANDLER.post(MainThreadTask(11, c, "请求或解析失败: " + e.message))
                }
            }
            // Shows a day's reading, closing the shared dialog before parsing so it is gone even
            // if parsing fails.
            17 -> {
                val content = payload as String
                val a = (target as DayReadActivityHolder).activity
                DialogHelper2.dialog?.dismiss()
                try {
                    val previewMap = GsonFactory.getSingletonGson().fromJson<Any>(content, MapTypeToken().type) as HashMap<String, Any>
                    // The paragraphs value is turned back into JSON and parsed again with the
                    // string-list type, to get a typed list from the untyped map.
                    val paragraphs = GsonFactory.getSingletonGson().fromJson<Any>(GsonFactory.getSingletonGson().toJson(previewMap.get("paragraphs")), StringListTypeToken().type) as ArrayList<String?>
                    TransitionManager.beginDelayedTransition(a.requireBinding().root, AutoTransition())
                    a.requireBinding().tv1.text = previewMap.get("title").toString()
                    a.requireBinding().tv2.text = previewMap.get("author").toString()
                    val paragraphSb = StringBuilder()

                    // Each paragraph gets a two-space indent, with a blank line between
                    // paragraphs. ["a","b"] becomes "  a\n\n  b".
                    for (i in 0..<paragraphs.size) {
                        paragraphSb.append("  ").append(paragraphs.get(i))
                        if (i < paragraphs.size - 1) paragraphSb.append("\n\n")
                    }
                    a.requireBinding().tv3.text = paragraphSb.toString()
                    // Scrolls by minus the current offsets, which brings the view back to the
                    // top-left for the new text.
                    a.requireBinding().nsv.smoothScrollBy(0 - a.requireBinding().nsv.getScrollX(), 0 - a.requireBinding().nsv.getScrollY())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            18 -> { val host = target as TemperatureActivity.SaveCallbackHost; val e = payload as Exception; DialogHelper2.dialog?.dismiss(); Toast.makeText(host.activity.currentContext(), "加载失败: " + e.message, Toast.LENGTH_SHORT).show() }
            21 -> { (target as MaterialButton).setIcon(payload as Drawable) }
            22 -> {
                // Blocks on the camera provider future, then binds a back-camera preview to the
                // activity's viewfinder.
                val cameraProviderFuture = payload as ListenableFuture<*>
                val activity = target as FangtoupaiActivity
                try {
                    val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
                    val preview = Preview.Builder().build()
                    preview.setSurfaceProvider(activity.requireBinding().viewFinder.getSurfaceProvider())
                    val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                    // Everything bound earlier is released first, so this preview is the only use
                    // case bound to the provider.
                    cameraProvider.unbindAll()
                    // Binding to the activity ties the camera to its lifecycle, so it starts and
                    // stops with the activity.
                    cameraProvider.bindToLifecycle(activity, cameraSelector, preview)
                } catch (e: Exception) {
                    // Any failure, including a missing back camera or a failed future, ends up as
                    // this toast.
                    Toast.makeText(activity, "相机启动失败: " + e.message, Toast.LENGTH_SHORT).show()
                }
            }
            23 -> {
                val count = payload as Ref.IntRef
                // Reports how many images were compressed, read from the shared IntRef.
                val snackbar = Snackbar.make((target as ImageCompressActivity).requireBinding().root, "成功压缩 " + count.element + " 张图片到相册", Snackbar.LENGTH_LONG)
                snackbar.setAction("确定", ActivityClickListener(2))
                snackbar.show()
            }
            // Only a JSONException from handling the response turns into the failure toast. Other
            // exceptions are not caught here.
            24 -> {
                try {
                    (target as LoginActivity).handleLoginResponse(payload as String?)
                } catch (e: JSONException) {
                    Toast.makeText(target as LoginActivity, "登录失败", Toast.LENGTH_SHORT).show()
                }
            }
            // Downloads the image at the URL to a file through Glide. get() blocks until the
            // download ends, and the outcome goes to the UI thread.
            25 -> {
                val activity = target as PhotoViewActivity
                val url = payload as String
                try {
                    val retriever: com.bumptech.glide.RequestBuilder<File> = com.bumptech.glide.Glide.with(activity.applicationContext).downloadOnly().load(com.bumptech.glide.load.model.GlideUrl(url))
                    val targetf = retriever.submit()
                    val bitmap1 = targetf.get()
                    // On success the downloaded file goes to kind 26 of MainThreadTask. On failure
                    // TaskDispatcher kind 1 runs instead.
                    activity.runOnUiThread(MainThreadTask(26, activity, bitmap1))
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.runOnUiThread(TaskDispatcher(1, activity))
                }
            }
            // Failure path: sets the Compose flag to false, then tells the user the avatar change
            // failed.
            26 -> { (payload as MutableState<Any?>).value = false; Toast.makeText((target as Context), "头像修改失败，请重试", Toast.LENGTH_SHORT).show() }
            27 -> {
                val result = target as UserActivity.SignInTask
                val activity = payload as UserActivity
                // The result message is shown whatever the outcome. The two refresh threads start
                // only after a successful sign-in.
                Toast.makeText(activity, result.signInMessage, Toast.LENGTH_SHORT).show()
                if (result.signedIn) {
                    Thread(activity.PointsTask()).start()
                    Thread(activity.SignInStatusTask()).start()
                }
                // The button is found by resource name at run time. getIdentifier gives 0 when the
                // name is missing, and then the null check skips re-enabling.
                val btnSignin = activity.findViewById<View>(activity.getResources().getIdentifier("btn_signin", "id", activity.getPackageName()))
                if (btnSignin != null) btnSignin.isEnabled = true
            }
            // Publishes the sign-in state to Compose by replacing the state's value.
            28 -> { (payload as MutableState<Any?>).value = target as SigninState }
            else -> {
                // Adds the incoming items to the end of the current list, keeping the first item
                // for each title. With [A, B] and [B2, C] where B2 has B's title, the result is
                // [A, B, C].
                val snapshotState = payload as MutableState<Any?>
                val newList = (snapshotState.value as List<*>) + (target as Iterable<*>)
                // Keep the first entry for each key
                val seen = HashSet<Any?>()
                val temp = ArrayList<Any?>()
                for (candidate in newList) {
                    if (seen.add((candidate as MovieHomeItem).title)) temp.add(candidate)
                }
                // A new list is assigned rather than the old one changed, so the state object sees
                // a new value.
                snapshotState.value = temp
            }
        }
    }
}
