/*
 * Builds signed requests to the novel service and sends them asynchronously. The named calls fill
 * a parameter map and pass it to request, get or post, which all end in send. send copies the
 * parameters, signs the headers and the query with the shared key, and then puts the query in a
 * form body or in the URL. It then enqueues the call with a NovelResponseCallback. Errors found
 * while building are posted to onError through the shared handler.
 */
package app.novel.reader

import android.os.Handler
import com.telrelin.novel.qmxs.utils.TorlebexNovelUtils
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

/**
 * The novel API as the Kotlin screens call it: a face over [TorlebexNovelUtils], which holds the
 * client, the main-thread handler, the common headers and the signing. Replies reach the callback
 * on the main thread through [NovelResponseCallback].
 */
object NovelApi {

    interface ResponseCallback<T> {
        fun onSuccess(result: String?)
        fun onError(message: String)
    }

    /**
     * This getter runs on every access, so each use calls TorlebexNovelUtils.getInstance() again
     * instead of keeping a reference.
     */
    val utils: TorlebexNovelUtils
        get() = TorlebexNovelUtils.getInstance()

    val handler: Handler
        get() = utils.handler

    /** Makes sure the shared client exists before a request. */
    fun prepare() {
        utils
    }

    /**
     * Both init and reset only call prepare; reset clears no state here.
     */
    fun init() = prepare()

    fun reset() = prepare()

    /** Leader-board of one tab (S1): category list and books. */
    fun requestCategories(tabType: String, categoryId: String, categoryType: String, callback: ResponseCallback<*>) {
        val params = HashMap<String, String>()
        params["rank_type"] = "rec_list"
        params["category_id"] = categoryId
        params["tab_type"] = tabType
        params["category_type"] = categoryType
        params["book_privacy"] = "1"
        request("https://api-bc.wtzw.com/api/v1/leader-board", params, false, callback)
    }

    fun fetchList(tabType: String, categoryId: String, categoryType: String, callback: ResponseCallback<*>) =
        requestCategories(tabType, categoryId, categoryType, callback)

    /** Chapter list of a book (S3). */
    fun requestChapters(bookId: String, callback: ResponseCallback<*>) {
        val params = hashMapOf("chapter_ver" to "0", "id" to bookId, "reader_type" to "0")
        request("https://api-ks.wtzw.com/api/v1/chapter/chapter-list", params, false, callback)
    }

    /** Text of the given chapters (S4), ids joined by commas. */
    fun requestContent(bookId: String, chapterIds: String, callback: ResponseCallback<*>) {
        val params = hashMapOf("chapterIds" to chapterIds, "id" to bookId)
        request("https://api-ks.wtzw.com/api/v1/chapter/preload-chapter-content", params, false, callback)
    }

    fun request(url: String, params: Map<out String?, String?>, decode: Boolean, callback: ResponseCallback<*>) =
        send(url, params, decode, false, callback)

    /**
     * get and request behave the same: both send the parameters as a query string on a GET.
     */
    fun get(url: String, params: Map<out String?, String?>, decode: Boolean, callback: ResponseCallback<*>) =
        send(url, params, decode, false, callback)

    fun post(url: String, params: Map<out String?, String?>, decode: Boolean, callback: ResponseCallback<*>) =
        send(url, params, decode, true, callback)

    /** Strips the HTML tags from the titles of data.list. */
    fun decode(text: String): String = utils.stripTitleHtml(text)

    fun notifyError(callback: ResponseCallback<*>, error: String) {
        handler.post { callback.onError(error) }
    }

    private fun send(url: String, params: Map<out String?, String?>, decode: Boolean, post: Boolean, callback: ResponseCallback<*>) {
        try {
            val query = HashMap<String, String>()
            // Null keys are dropped and null values become empty strings; for example, {a=null,
            // null=x} becomes {a=""}.
            for ((k, v) in params) if (k != null) query[k] = v ?: ""
            val headers = utils.buildHeaders()
            // signParams is evaluated before the assignment. So the headers are signed without
            // their own sign entry, and the query is signed before its sign parameter goes in.
            headers["sign"] = utils.signParams(headers, TorlebexNovelUtils.SIGN_KEY)
            query["sign"] = utils.signParams(query, TorlebexNovelUtils.SIGN_KEY)
            val builder = Request.Builder()
            for ((k, v) in headers) builder.addHeader(k, v)
            if (post) {
                val form = FormBody.Builder()
                for ((k, v) in query) form.add(k, v)
                builder.url(url).post(form.build())
            } else {
                // Only the GET path checks the URL here; on the POST path, Request.Builder.url
                // throws on a bad URL and the catch below reports it.
                val httpUrl = url.toHttpUrlOrNull()
                if (httpUrl == null) {
                    notifyError(callback, "无效的 URL: $url")
                    return
                }
                val urlBuilder = httpUrl.newBuilder()
                for ((k, v) in query) urlBuilder.addQueryParameter(k, v)
                builder.url(urlBuilder.build())
            }
            // enqueue returns at once; the outcome reaches the callback only through
            // NovelResponseCallback.
            utils.httpClient.newCall(builder.build()).enqueue(NovelResponseCallback(callback, decode))
        } catch (e: Exception) {
            notifyError(callback, "构建请求过程异常: ${e.message}")
        }
    }

}
