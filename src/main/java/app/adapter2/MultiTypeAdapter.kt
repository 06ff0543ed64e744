/*
 * Serves one of six row layouts, picked once by the viewType given at construction. That value
 * drives getItemType, getBindingClass and bindItem together, so every row in one adapter uses the
 * same layout and the same item shape. Types 0, 1, 2, 4 and 5 expect HashMap items, type 3 expects
 * FunctionItem, and any other value expects HistoryBean. Images in types 2, 4, 5 and the fallback
 * load as bitmaps through Glide with a cross-fade into an ImageViewTarget.
 */
package app.adapter2

import android.graphics.Color
import android.view.ViewGroup
import app.adapter.BaseBindingAdapter
import app.adapter.ViewUtils
import com.velmetra.libs.pc368.ImageViewTarget
import theme.ThemeUtils
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.telrelin.toolbox.R
import com.telrelin.toolbox.bean.tool.FunctionItem
import com.telrelin.toolbox.databinding.ItemBloodTypeBinding
import com.telrelin.toolbox.databinding.ItemEarthquakeBinding
import com.telrelin.toolbox.databinding.ItemHemaListBinding
import com.telrelin.toolbox.databinding.ItemProfileOneBinding
import com.telrelin.toolbox.databinding.ItemToolHistoryBinding
import com.telrelin.toolbox.databinding.ItemWallOneBinding
import com.telrelin.video.hmdj.bean.HistoryBean
import java.math.BigDecimal
import java.math.RoundingMode

class MultiTypeAdapter(val viewType: Int, list: ArrayList<Any>) : BaseBindingAdapter<Any>(list) {
    /**
     * With no type given, the adapter uses type 5, the ItemHemaListBinding list of maps.
     */
    constructor(list: ArrayList<Any>) : this(5, list)

    /**
     * Only type 5 reports the position as the item type, so there no two rows share a type; every
     * other type, including unknown ones, reports 0.
     */
    override fun getItemType(position: Int, item: Any): Int {
        return when(viewType) {
            0, 1, 2, 3, 4 -> 0
            5 -> position
            else -> 0
        }
    }

    /**
     * Any viewType outside 0 to 5 also gets ItemHemaListBinding; that is the layout bindItem's
     * else branch casts to for HistoryBean items.
     */
    override fun getBindingClass(parent: ViewGroup): Class<*> {
        return when(viewType) {
            0 -> ItemBloodTypeBinding::class.java
            1 -> ItemEarthquakeBinding::class.java
            2 -> ItemProfileOneBinding::class.java
            3 -> ItemToolHistoryBinding::class.java
            4 -> ItemWallOneBinding::class.java
            5 -> ItemHemaListBinding::class.java
            else -> ItemHemaListBinding::class.java
        }
    }
    override fun bindItem(viewBinding: ViewBinding, item: Any, position: Int, payloads: ArrayList<*>) {
        when(viewType) {
            0 -> {
                val item: HashMap<String, Any> = item as HashMap<String, Any>
                val bind = viewBinding as ItemBloodTypeBinding
                // Row color depends on position alone: rows 0, 1 and 2 each get their own tint,
                // and every row from 3 on shares the last one. The card and progress indicator use
                // the same color, and the label text is white.
                when (position) {
                    0 -> {
                        bind.run {
                            card.setCardBackgroundColor(ThemeUtils.tintColor(context, Color.parseColor("#FF4C4F")))
                            this.position.setTextColor(Color.WHITE)
                            progress.setIndicatorColor(ThemeUtils.tintColor(context, Color.parseColor("#FF4C4F")))
                        }
                    }
                    1 -> {
                        bind.run {
                            card.setCardBackgroundColor(ThemeUtils.tintColor(context, Color.parseColor("#F9AE17")))
                            this.position.setTextColor(Color.WHITE)
                            progress.setIndicatorColor(ThemeUtils.tintColor(context, Color.parseColor("#F9AE17")))
                        }
                    }
                    2 -> {
                        bind.run {
                            card.setCardBackgroundColor(ThemeUtils.tintColor(context, Color.parseColor("#1890FF")))
                            this.position.setTextColor(Color.WHITE)
                            progress.setIndicatorColor(ThemeUtils.tintColor(context, Color.parseColor("#1890FF")))
                        }
                    }
                    else -> {
                        bind.run {
                            card.setCardBackgroundColor(ThemeUtils.tintColor(context, Color.parseColor("#4CAF50")))
                            this.position.setTextColor(Color.WHITE)
                            progress.setIndicatorColor(ThemeUtils.tintColor(context, Color.parseColor("#4CAF50")))
                        }
                    }
                }
                ViewUtils.bindText(item, "type", bind.position)
                // The type value is shown twice: plain in the position label, and with 型血 appended
                // in the title.
                bind.title.text = "${item["type"]}型血"
                ViewUtils.bindText(item, "percentage", bind.gl)
                // A non-numeric or missing progress value becomes 0; the true argument animates
                // the change.
                bind.progress.setProgress((item["progress"] as? Number)?.toInt()?:0, true)
            }

            1 -> {
                val item: HashMap<String, Any> = item as HashMap<String, Any>
                // A Number is used directly, and anything else is parsed from its text. A missing
                // key makes the text null, which fails to parse and yields 0.0.
                val finalCustomNum: Double = try {
                    (item["magnitude"] as? Number)?.toDouble() ?: "${item["magnitude"]}".toDouble()
                } catch(e: NumberFormatException) {
                    0.0
                }
                val it: ItemEarthquakeBinding = viewBinding as ItemEarthquakeBinding
                ViewUtils.bindText(item, "locName", it.name)
                it.wd.text = "$finalCustomNum"
                it.time.text = "${item["oriTime"]}"
                // These values must parse as numbers: BigDecimal throws on text such as null, and
                // that is not caught here.
                val epiLon = BigDecimal("${item["epiLon"]}")
                val epiLat = BigDecimal("${item["epiLat"]}")
                it.content.text = buildString {
                    // Rounding works on the exact decimal from the text, so 121.455 becomes 121.46
                    // and 30.444 becomes 30.44.
                    append("${epiLon.setScale(2, RoundingMode.HALF_UP)}°E  ")
                    append("${epiLat.setScale(2, RoundingMode.HALF_UP)}°N | 深度 ${item["focDepth"]}km")
                }
                // Three bands by magnitude: below 4.0 uses the primary container colors, 5.0 and
                // above uses primary, and values from 4.0 up to 5.0 (such as 4.5) use the tertiary
                // container. The 0.0 fallback lands in the lowest band.
                if (finalCustomNum < 4.0) {
                    it.card.setCardBackgroundColor( ThemeUtils.getThemeColor(context, R.attr.colorPrimaryContainer) ?: context.getColor(R.color.green_primary))
                    it.wd.setTextColor(ThemeUtils.getThemeColor(context, R.attr.colorPrimary) ?: context.getColor(R.color.icon))
                    it.dw.setTextColor(ThemeUtils.getThemeColor(context, R.attr.colorPrimary) ?: context.getColor(R.color.icon))
                } else if (finalCustomNum >= 5.0) {
                    it.card.setCardBackgroundColor(ThemeUtils.getThemeColor(context, R.attr.colorPrimary) ?: context.getColor(R.color.primary05))
                    it.wd.setTextColor(ThemeUtils.getThemeColor(context, R.attr.colorOnPrimary) ?: context.getColor(R.color.icon))
                    it.dw.setTextColor(ThemeUtils.getThemeColor(context, R.attr.colorOnPrimary) ?: context.getColor(R.color.icon))
                } else {
                    it.card.setCardBackgroundColor(ThemeUtils.getThemeColor(context, R.attr.colorTertiaryContainer) ?: context.getColor(R.color.primary05))
                    it.wd.setTextColor(ThemeUtils.getThemeColor(context, R.attr.colorOnPrimary) ?: context.getColor(R.color.icon))
                    it.dw.setTextColor(ThemeUtils.getThemeColor(context, R.attr.colorOnPrimary) ?: context.getColor(R.color.icon))
                }
            }

            2 -> {
                val item: HashMap<String, Any> = item as HashMap<String, Any>
                val bind = viewBinding as ItemProfileOneBinding
                // The name and image URL come from name and img; a missing key renders as the text
                // null.
                bind.name.text = "${item["name"]}"
                Glide.with(context).asBitmap().load("${item["img"]}").transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade()).into(ImageViewTarget(bind.image))
            }
            3 -> {
                val item: FunctionItem = item as FunctionItem
                val bind = viewBinding as ItemToolHistoryBinding
                // The icon is a resource id carried on the FunctionItem, not a URL, so no image
                // loading is involved.
                bind.tvToolName.text = "${item.name}"
                bind.ivToolIcon.setImageResource(item.iconRes)
            }
            4 -> {
                val item: HashMap<String, Any> = item as HashMap<String, Any>
                val bind = viewBinding as ItemWallOneBinding
                bind.name.text = "${item["name"]}"
                // The count gets 张 appended, and the cover URL comes from the cover key.
                bind.count.text = "${item["count"]}张"
                Glide.with(context).asBitmap().load("${item["cover"]}").transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade()).into(ImageViewTarget(bind.image))
            }

            5 -> {
                val item: HashMap<String, Any> = item as HashMap<String, Any>
                val bind = viewBinding as ItemHemaListBinding
                // A missing title shows as empty text rather than null.
                bind.title.text = "${item["title"] ?: ""}"
                // Without an episode_cnt key, the subtitle is not touched and keeps whatever text
                // the view already held.
                if (item.containsKey("episode_cnt")) {
                    bind.subtitle.text = "${item["episode_cnt"]}集"
                }
                Glide.with(context).asBitmap().load("${item["cover"]}").transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade()).into(ImageViewTarget(bind.imageview1))
            }

            else -> {
                // Fallback for any viewType outside 0 to 5: the item must be a HistoryBean, and
                // its last chapter name follows the 看到 label.
                val item: HistoryBean = item as HistoryBean
                val bind = viewBinding as ItemHemaListBinding
                bind.title.text = item.title
                bind.subtitle.text = "看到: ${item.lastChapterName}"
                Glide.with(context).asBitmap().load("${item.cover}").transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade()).into(ImageViewTarget(bind.imageview1))
            }
        }
    }
}
