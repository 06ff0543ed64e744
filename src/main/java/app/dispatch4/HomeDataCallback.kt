package app.dispatch4

import app.novel.reader.NovelApi
import com.google.gson.JsonParser
import com.telrelin.novel.qmxs.adapter.QmxsBannerAdapter
import com.telrelin.novel.qmxs.fragment.QmxsHomeFragment

/**
 * Leader-board reply of the novel home: the first three books of data.books become the banner
 * (keys id, title, subtitle, cover, as [QmxsBannerAdapter] reads them; missing fields become "").
 */
class HomeDataCallback(private val fragment: QmxsHomeFragment) : NovelApi.ResponseCallback<String> {

    override fun onSuccess(result: String?) {
        try {
            val data = JsonParser.parseString(result as String).asJsonObject.getAsJsonObject("data") ?: return
            val books = data.getAsJsonArray("books")
            if (books == null || books.isEmpty) return
            val banners = ArrayList<HashMap<String, String>>()
            for (i in 0 until minOf(books.size(), 3)) {
                val book = books[i].asJsonObject
                banners.add(
                    hashMapOf(
                        "id" to (book.get("id")?.asString ?: ""),
                        "title" to (book.get("title")?.asString ?: "").replace(Regex("<[^>]*>"), ""),
                        "subtitle" to (book.get("sub_title")?.asString ?: ""),
                        "cover" to (book.get("image_link")?.asString ?: ""),
                    )
                )
            }
            fragment.bannerViewPager.run {
                setAdapter(QmxsBannerAdapter())
                create(banners as List<Any>)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Errors leave the banner as it is. */
    override fun onError(message: String) {
    }
}
