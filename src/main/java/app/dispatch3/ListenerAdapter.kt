/*
 * Implements several callback interfaces in one class: pull-to-refresh and load-more listeners, a
 * file encoder for the image library, an HTTP callback and a permission callback. The integer type
 * chooses the behaviour, and target is cast to whatever that behaviour needs. Refresh and
 * load-more switch on type, reset or advance the paging state stored on the target screen, and
 * then ask that screen to load. The HTTP callback parses the response and posts the outcome to the
 * main looper. The class holds no state beyond type and target, so a caller must pair each type
 * with a target of the matching class, or the cast throws ClassCastException.
 */
package app.dispatch3

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import app.novel.reader.NovelApi
import app.rank.ExecutorHelper
import com.telrelin.toolbox.utils.parser.GameRepository
import com.telrelin.novel.qmxs.fragment.QmxsOneListFragment
import com.telrelin.toolbox.activity.FontSizeActivity
import com.telrelin.toolbox.activity.GameSearchActivity
import com.telrelin.toolbox.activity.IconSearchActivity
import com.telrelin.toolbox.activity.ProfileDetailActivity
import com.telrelin.toolbox.activity.RecipeSearchActivity
import com.telrelin.toolbox.activity.SgameWallActivity
import com.telrelin.toolbox.activity.UiTaskRunnable
import com.telrelin.toolbox.activity.WallSearchActivity
import com.telrelin.toolbox.compose.MusicPlaylistItem
import com.telrelin.toolbox.compose.StringCallbackRunner
import com.telrelin.toolbox.fragment.ApkStoreFragment
import com.telrelin.toolbox.fragment.GameFragment
import com.telrelin.toolbox.fragment.RecipeCollectionFragment
import com.telrelin.toolbox.fragment.StickerTwoFragment
import com.telrelin.toolbox.fragment.SyWallFragment
import com.telrelin.toolbox.fragment.WallTwoFragment
import com.telrelin.toolbox.fragment.WallVerticalFragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Objects
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

/**
 * Shared listener whose behaviour is selected by [type]; [target] holds the object it works on.
 */
open class ListenerAdapter(@JvmField val type: Int, @JvmField val target: Any?) :
        com.scwang.smart.refresh.layout.listener.OnRefreshListener, Encoder<Any>, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, Callback, com.velmetra.libs.permission.PermissionCallback {

    // Copies the input stream into the file through a buffer taken from the array pool.
    override fun encode(data: Any, file: File, options: Options): Boolean {
        // data must be an InputStream and target an ArrayPool; a mismatch throws
        // ClassCastException before any file is opened.
        val stream = data as InputStream
        val arrayPool = target as ArrayPool
        // The pool may hand back an array larger than 65536 bytes, but only the counted bytes of
        // each read are written, so the exact size never changes the output.
        val buffer = arrayPool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            // Loops until read returns -1. Each write covers exactly the bytes read, so a short
            // last chunk of 1000 bytes writes 1000 bytes, not the whole buffer.
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                outputStream.write(buffer, 0, read)
            }
            outputStream.close()
            // success is set only after close returns, so a failure while flushing on close
            // reports false.
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // Closing here covers the path where an exception skipped the close inside the try;
            // any error from this second close is swallowed.
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (ignored: IOException) {
                }
            }
            // The buffer goes back to the pool on every path, including failure, so later encodes
            // can reuse it.
            arrayPool.put(buffer)
        }
        return success
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // Starts as an empty list, so a missing data array or malformed JSON hands an empty list
        // to the UI.
        var result: Any = emptyList<Any?>()
        val body = response.body
        // The body is read in full here, outside the try, so an IOException while reading escapes
        // the callback, as @Throws declares.
        val text = if (body != null) body.string() else ""
        try {
            // Items are expected at data.data, an array nested inside a "data" object.
            val data = JSONObject(text).optJSONObject("data")
            val dataArr = data?.optJSONArray("data")
            if (dataArr != null) {
                val list = ArrayList<MusicPlaylistItem>()
                val length = dataArr.length()
                for (i in 0 until length) {
                    val item = dataArr.getJSONObject(i)
                    val name = item.optString("name")
                    val img = item.optString("img")
                    val listenCount = item.optString("listencnt")
                    val id = item.optString("id")
                    list.add(MusicPlaylistItem(name, img, listenCount, id))
                }
                // result is replaced only after every item is parsed; if getJSONObject throws
                // partway, the catch keeps the empty list rather than a partial one.
                result = list
            }
        } catch (e: Exception) {
        }
        // The runnable runs on the main thread with mode 6 and the parsed result; target must be a
        // one-argument function.
        Handler(Looper.getMainLooper()).post(UiTaskRunnable(6, target as (Any?) -> Any?, result))
    }

    override fun onResult(list: List<Any?>, list2: List<Any?>) {
        val activity = target as FontSizeActivity
        // The permission UI is refreshed only when the second list is empty; otherwise nothing
        // happens.
        if (list2.isEmpty()) {
            activity.updatePermissionUi()
        }
    }

    // Appends the items to the builder, separated by the separator held in target.
    fun appendJoined(builder: StringBuilder, iterator: Iterator<*>) {
        try {
            // An empty iterator leaves the builder untouched.
            if (iterator.hasNext()) {
                val first = iterator.next()
                // A null item throws NullPointerException instead of appending "null".
                Objects.requireNonNull(first)
                (builder as Appendable).append(if (first is CharSequence) first else first.toString())
                // The separator goes before every item after the first, so a, b, c with ", " gives
                // "a, b, c", and a single item gets no separator.
                while (iterator.hasNext()) {
                    (builder as Appendable).append(target as String)
                    val next = iterator.next()
                    Objects.requireNonNull(next)
                    (builder as Appendable).append(if (next is CharSequence) next else next.toString())
                }
            }
            return
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // Each branch advances the stored paging value before loading and passes false, where
        // onRefresh passes true.
        when (type) {
            4 -> {
                val fragment = target as GameFragment
                // Pre-increment stores and requests the next page, so page 2 becomes 3; a null
                // categoryId throws.
                val page = ++fragment.page
                val category = fragment.categoryId!!
                fragment.loadPage(page, category, false)
            }
            7 -> {
                val fragment = target as SyWallFragment
                val page = ++fragment.page
                val category = fragment.categoryId!!
                fragment.loadWallpapers(page, category, false)
            }
            9 -> {
                val fragment = target as WallVerticalFragment
                // Paging here is by offset in steps of 30, so 30 becomes 60.
                fragment.pageOffset += 30
                val offset = fragment.pageOffset
                val category = fragment.categoryId!!
                fragment.loadCategory(offset, category, false)
            }
            16 -> {
                val activity = target as IconSearchActivity
                activity.loadData(++activity.page, activity.keyword, false)
            }
            else -> {
                // Every type not listed above lands here, so its target must be a
                // ProfileDetailActivity.
                val activity = target as ProfileDetailActivity
                activity.offset += 30
                activity.loadData(activity.offset, activity.profileId, false)
            }
        }
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // Each branch sends its target back to its first page or offset, 1 or 0 depending on the
        // screen, and passes true where onLoadMore passes false.
        when (type) {
            1 -> {
                val fragment = target as QmxsOneListFragment
                val category = fragment.categoryId!!
                val subCategory = fragment.categoryType!!
                NovelApi.reset()
                NovelApi.fetchList("1", category, subCategory, fragment.ListCallback())
            }
            3 -> {
                val fragment = target as ApkStoreFragment
                // The stored start index is reset so that later load-more calls continue from the
                // first batch.
                fragment.startIndex = 0
                val category = fragment.categoryId!!
                fragment.fetchApps(0, category, true)
            }
            5 -> (target as RecipeCollectionFragment).loadRecipes()
            6 -> {
                val fragment = target as StickerTwoFragment
                fragment.page = 1
                fragment.loadStickers(1, true)
            }
            8 -> {
                val fragment = target as WallTwoFragment
                fragment.pageOffset = 0
                fragment.loadWallpapers(0, true)
            }
            15 -> {
                val activity = target as GameSearchActivity
                // With no query, the refresh indicator is stopped and nothing is requested, so the
                // spinner does not hang.
                val keyword = activity.query ?: run { refreshLayout.finishRefresh(); return }
                // The keyword is URL-encoded as UTF-8, so spaces and non-ASCII text survive in the
                // query string.
                val url = "https://www.yikm.net/search?name=" + java.net.URLEncoder.encode(keyword, "UTF-8")
                val callback = activity.SearchCallback()
                GameRepository.requestGames(url, callback)
            }
            18 -> {
                val activity = target as RecipeSearchActivity
                activity.page = 1
                activity.searchRecipes(1, activity.keyword, true)
            }
            19 -> (target as SgameWallActivity).loadHeroList()
            else -> {
                val activity = target as WallSearchActivity
                activity.page = 0
                // page is reset before the null-keyword check; a null keyword stops the indicator
                // and skips the request.
                activity.requestSearch(0, activity.keyword ?: run { refreshLayout.finishRefresh(); return }, true)
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // On failure, a runnable with mode 1 is posted to the main looper with only the target
        // function.
        Handler(Looper.getMainLooper()).post(StringCallbackRunner(1, target as (Any?) -> Any?))
    }

    /**
     * Type 13 pairs a separator string with appendJoined, which casts target to String.
     */
    constructor(separator: String) : this(13, separator)
}
