/*
 * Binds rows of several unrelated lists into item views, with the constructor's viewType choosing
 * both the binding class in getBindingClass and the fill logic in bindView. Items arrive untyped
 * and each branch casts them: view type 0 expects ReadHistoryBean, 6 expects a positional
 * ArrayList, and the rest expect HashMaps with string keys. Images go through Glide, mostly as
 * bitmap requests with a cross-fade into an ImageViewTarget. The ranking rows (types 2 and 6)
 * color their card and rank label from the row position, and formatSales scales box-office figures
 * for display.
 */
package adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.text.Html
import android.text.format.DateFormat
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.telrelin.novel.qmxs.bean.ReadHistoryBean
import com.telrelin.toolbox.R
import com.telrelin.toolbox.databinding.ItemBingWallBinding
import com.telrelin.toolbox.databinding.ItemBoxOfficeBinding
import com.telrelin.toolbox.databinding.ItemHemaListBinding
import com.telrelin.toolbox.databinding.ItemImageOneHBinding
import com.telrelin.toolbox.databinding.ItemReadHistoryBinding
import com.telrelin.toolbox.databinding.ItemSgameDetailBinding
import com.telrelin.toolbox.databinding.ItemToolChipBinding
import com.telrelin.toolbox.databinding.ItemWeatherRankingBinding
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.velmetra.libs.pc368.ImageViewTarget
import theme.ThemeUtils
import app.adapter.ViewUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

// One adapter for several lists; viewType selects the item binding and how it is filled.
class MultiTypeAdapter(val viewType: Int, list: ArrayList<*>, flag: Boolean) : BaseBindingAdapter<Any>(list) {

    /**
     * Without an explicit viewType the adapter uses 4, which getBindingClass maps to
     * ItemToolChipBinding.
     */
    constructor(list: ArrayList<out Any?>, flag: Boolean) : this(4, list, flag)

    /**
     * Leaves flag false; the layout still depends only on viewType.
     */
    constructor(viewType: Int, list: ArrayList<*>) : this(viewType, list, false)

    /**
     * View types 0 through 6 report a single item type 0 because the whole list shares one layout;
     * any other viewType returns the row index, so every row gets its own type value, e.g. row 3
     * reports 3.
     */
    override fun getItemType(position: Int, item: Any): Int {
        return when (viewType) {
            0, 1, 2, 3, 4, 5, 6 -> 0
            else -> position
        }
    }

    /**
     * Dispatches on the adapter's viewType, not on the item, so the cast in each branch throws
     * ClassCastException if the list holds a different element type than that layout expects.
     */
    override fun bindView(viewBinding: ViewBinding, item: Any, position: Int, list: ArrayList<*>) {
        when (viewType) {
            0 -> {
                (item as ReadHistoryBean).let { bean ->
                    (viewBinding as ItemReadHistoryBinding).run {
                        // bookName may contain markup, which is rendered as styled text rather
                        // than shown raw.
                        tvBookName.text = Html.fromHtml(bean.bookName)
                        tvChapterInfo.text = "${bean.lastChapterTitle} (第 ${bean.lastPageIndex} 页)"
                        tvTime.text = DateFormat.format("yyyy-MM-dd HH:mm", bean.updateTime)
                        // The same drawable stands in while loading and after a failed load, so a
                        // missing cover looks like a pending one.
                        Glide.with(context)
                            .load(bean.coverUrl).placeholder(com.telrelin.toolbox.R.drawable.ic_launcher_background).error(com.telrelin.toolbox.R.drawable.ic_launcher_background).into(ivCover)
                    }
                }
            }

            1 -> {
                (item as HashMap<*, *>).let { map ->
                    (viewBinding as ItemImageOneHBinding).run {
                        // A missing key shows the text null, because toString is called on a
                        // nullable value.
                        title.setText(map["title"].toString())
                        // imageUrl is treated as a path and appended to a fixed host prefix before
                        // loading.
                        val request: RequestBuilder<Bitmap> = Glide.with(context)
                            .asBitmap().load("https://www.bing.com" + map["imageUrl"].toString())
                            .transition(BitmapTransitionOptions.withCrossFade())
                        // The request also serves as its own options
                        request.into(ImageViewTarget(imageview1))
                    }
                }
            }

            2 -> {
                (item as HashMap<*, *>).let { map ->
                    (viewBinding as ItemBoxOfficeBinding).run {
                        // Any exception while binding a box-office row is printed and swallowed,
                        // so a malformed map leaves the row partly filled instead of crashing the
                        // list.
                        try {
                        // The top three ranks get fixed red, amber and blue accents adjusted for
                        // the theme; later rows use a theme attribute color, falling back to
                        // color_surfaceVariant when resolveThemeColor returns null.
                        card.setCardBackgroundColor(when (position) {
                            0 -> ThemeUtils.adjustColor(context, Color.parseColor("#FF4C4F"))
                            1 -> ThemeUtils.adjustColor(context, Color.parseColor("#F9AE17"))
                            2 -> ThemeUtils.adjustColor(context, Color.parseColor("#1890FF"))
                            else -> context.getColor(R.color.color_surfaceVariant).let { fallback ->
                                ThemeUtils.resolveThemeColor(context, 2130968934) ?: fallback
                            }
                        })

                        // Rank text is white only on the three colored cards; other rows take a
                        // theme color with color_onBackground as the fallback.
                        this.position.setTextColor(when (position) {
                            0, 1, 2 -> Color.WHITE
                            else -> context.getColor(R.color.color_onBackground).let { fallback ->
                                ThemeUtils.resolveThemeColor(context, 2130968933) ?: fallback
                            }
                        })
                        // Ranks are 1-based, so position 0 shows 1.
                        this.position.text = "${position + 1}"

                        title.text = map["name"].toString()
                        subTitle.text = "${map["premiereDate"]} | 均价：${map["avgPrice"]}元"
                        // salesInWan is parsed from its string form; an absent or non-numeric
                        // value gives null and blanks both the figure and its unit. Example:
                        // 12345.678 shows 1.23 with 亿元, while 9876.5 shows 9876.5 with 万元.
                        val salesInWan = map["salesInWan"]?.toString()?.toDoubleOrNull()
                        wd.text = if (salesInWan != null) formatSales(salesInWan) else ""
                        // The unit switches at exactly the threshold formatSales uses for
                        // dividing, so the figure and its unit always agree.
                        dw.text = if (salesInWan == null) "" else if (salesInWan >= 10000) "亿元" else "万元"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }   }
            }


            3 -> {
                (item as HashMap<*, *>).let { map ->
                    (viewBinding as ItemBingWallBinding).run {
                        // Title goes through ViewUtils, while note is set directly and shows the
                        // text null when the key is absent.
                        ViewUtils.setTextFromMap(map, "title", title)
                        subtitle.text = map["note"].toString()
                        val request: RequestBuilder<Bitmap> = Glide.with(context)
                            .asBitmap().load(map["picture"].toString()).transition(BitmapTransitionOptions.withCrossFade())
                        request.into(ImageViewTarget(imageview1))
                    }
                }
            }


            4 -> {

            }

            5 -> {
                (item as HashMap<*, *>).let { map ->
                    (viewBinding as ItemSgameDetailBinding).run {
                        name.text = map["title"].toString()
                        val request: RequestBuilder<Bitmap> = Glide.with(context)
                            .asBitmap().load(map["bigImg"].toString()).transition(BitmapTransitionOptions.withCrossFade())
                        request.into(ImageViewTarget(image))

                    }
                }
            }


            // Each item is a positional list, not a map: indices 0 and 1 form the title, 3 and 4
            // are longitude and latitude, and 5 is the temperature; index 2 is not read here.
            6 -> {
                (item as ArrayList<*>).let { map ->
                    (viewBinding as ItemWeatherRankingBinding).run {
                        // 设置卡片颜色和排名
                        card.setCardBackgroundColor(
                            when (position) {
                                // Only the first two ranks get distinct colors; every later row
                                // shares the blue card, while the rank text stays white for all
                                // rows.
                                0 -> ThemeUtils.adjustColor(context, Color.parseColor("#FF4C4F"))
                                1 -> ThemeUtils.adjustColor(context, Color.parseColor("#F9AE17"))
                                else -> ThemeUtils.adjustColor(context, Color.parseColor("#1890FF"))
                            }
                        )
                        this.position.setTextColor(Color.WHITE)
                        this.position.text = "${position + 1}"

                        title.text = "${map[0]} · ${map[1]}"

                        // 经纬度显示（保留两位小数）
                        val longitude = BigDecimal(map[3]!!.toString()).setScale(2, RoundingMode.HALF_UP)
                        // Both coordinates must be non-null and numeric, since the !! and the
                        // BigDecimal constructor throw otherwise, and unlike the box-office branch
                        // nothing catches it here. Rounding is half-up to two places, e.g.
                        // 116.4074 becomes 116.41.
                        val latitude = BigDecimal(map[4]!!.toString()).setScale(2, RoundingMode.HALF_UP)
                        subTitle.text = "经度：$longitude | 纬度：$latitude"

                        // 温度显示逻辑
                        val temp = map[5] as Double
                        // map[5] must be a boxed Double, not an Integer or a string, or the cast
                        // throws. Below 10 gives purple, 10 to under 20 gives blue, and 20 or more
                        // gives green, e.g. 25.0 is green.
                        wd.setTextColor(
                            when {
                                temp < 10 -> ThemeUtils.adjustColor(context, Color.parseColor("#9C27B0"))
                                temp < 20 -> ThemeUtils.adjustColor(context, Color.parseColor("#2196F3"))
                                else -> {
                                    if (temp >= 30) {
                                        wd.text =
                                            "${BigDecimal(map[5].toString()).setScale(1, RoundingMode.HALF_UP)}℃"
                                    }
                                    ThemeUtils.adjustColor(context, Color.parseColor("#4CAF50"))
                                }
                            }
                        )
                        // The displayed value is rounded half-up to one decimal, e.g. 31.26 shows
                        // as 31.3℃.
                        wd.text = "${BigDecimal(map[5].toString()).setScale(1, RoundingMode.HALF_UP)}℃"
                    }
                }
            }
            else -> {
                (item as HashMap<*, *>).let { map ->
                    (viewBinding as ItemHemaListBinding).run {
                        title.text = map["bookName"].toString()
                        // coverBottomTips takes precedence whenever the key exists, whatever its
                        // value; otherwise playNum fills the subtitle.
                        if (map.containsKey("coverBottomTips")) {
                            ViewUtils.setTextFromMap(map, "coverBottomTips", subtitle)
                        } else {
                            ViewUtils.setTextFromMap(map, "playNum", subtitle)
                        }
                        val request: RequestBuilder<Bitmap> = Glide.with(context)
                            .asBitmap().load(map["coverWap"].toString()).transition(BitmapTransitionOptions.withCrossFade())
                        request.into(ImageViewTarget(imageview1))

                    }
                }
            }


        }
    }

    /**
     * The ViewGroup is ignored; the layout depends only on viewType and must stay in step with the
     * branches and casts in bindView.
     */
    override fun getBindingClass(group: ViewGroup): Class<out ViewBinding> {
        return when (viewType) {
            0 ->
                ItemReadHistoryBinding::class.java

            1 -> ItemImageOneHBinding::class.java
            2 -> ItemBoxOfficeBinding::class.java
            3 -> ItemBingWallBinding::class.java
            4 -> ItemToolChipBinding::class.java
            5 -> ItemSgameDetailBinding::class.java
            6 -> ItemWeatherRankingBinding::class.java
            else -> ItemHemaListBinding::class.java
        }
    }

    companion object {
        /**
         * Values below 10000 are formatted as they are; larger ones are divided by 10000, turning
         * a figure in 万 into one in 亿. The #.## pattern keeps at most two decimals and drops
         * trailing zeros, e.g. 15000.0 gives 1.5 and 42.0 gives 42.
         */
        @JvmStatic
        fun formatSales(value: Double): String {
            return if (value < 10000) {
                DecimalFormat("#.##").format(value)
            } else {
                DecimalFormat("#.##").format(value / 10000)
            }
        }
    }
}
