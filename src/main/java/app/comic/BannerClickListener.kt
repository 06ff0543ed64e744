package app.comic

import android.content.Intent
import android.view.View
import com.telrelin.comic.mhd.MhdReadActivity

/**
 * A tap on a comic home banner ([BannerAdapter], kind 0): opens the reader on the banner's comic, with
 * the item's "comicid", "title" and "cover" as the extras "id", "bookName" and "coverUrl".
 * A missing key is sent as the text "null".
 */
class BannerClickListener(@JvmField val item: HashMap<*, *>, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = v.context
        val intent = Intent(context, MhdReadActivity::class.java)
        intent.putExtra("id", item["comicid"].toString())
        intent.putExtra("bookName", item["title"].toString())
        intent.putExtra("coverUrl", item["cover"].toString())
        context.startActivity(intent)
    }
}
