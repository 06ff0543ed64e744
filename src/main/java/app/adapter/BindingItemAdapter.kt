/*
 * Fills the rows of a binding-based list adapter, where the integer type given at construction
 * picks the layout and how each item is read. getBindingClass names the binding class,
 * resolveIndex supplies an index, and bindItem casts the binding back to that same class and fills
 * it from the item. Types 0–6 read string-keyed maps (type 3 reads plain strings), and any other
 * type reads HistoryBean objects into the type 0 layout. Image rows load bitmaps through Glide
 * with a crossfade into view or bitmap targets.
 */
package app.adapter

import androidx.viewbinding.ViewBinding
import com.caverock.androidsvg.SVG
import theme.ThemeUtils
import app.adapter.BaseBindingAdapter
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.velmetra.libs.pc368.ImageViewTarget
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.adapter2.ImageBitmapTarget
import app.adapter2.VignetteTransformation
import com.bumptech.glide.Glide
import com.telrelin.toolbox.databinding.ItemBingWallBinding
import com.telrelin.toolbox.databinding.ItemDeviceRankBinding
import com.telrelin.toolbox.databinding.ItemHemaListBinding
import com.telrelin.toolbox.databinding.ItemHotNewBinding
import com.telrelin.toolbox.databinding.ItemIconSearchBinding
import com.telrelin.toolbox.databinding.ItemImageOneVBinding
import com.telrelin.toolbox.databinding.ItemProfileOneBinding
import com.telrelin.video.hmdj.bean.HistoryBean
import java.util.ArrayList
import java.util.HashMap

/**
 * type is fixed for the whole adapter, so every row of one instance uses the same layout and the
 * same binding branch; list is handed straight to BaseBindingAdapter.
 */
class BindingItemAdapter(
    val type: Int,
    list: ArrayList<*>,
) : BaseBindingAdapter<Any>(list) {
    /**
     * Defaults type to 0, the map-based row with an optional subtitle and a cover image.
     */
    constructor(list: ArrayList<*>) : this(0, list)

    /**
     * Type 0 returns the position unchanged, and every other type, unknown ones included, returns
     * 0; the value goes back to BaseBindingAdapter.
     */
    override fun resolveIndex(position: Int, item: Any): Int {
        return when (type) {
            0 -> position
            1 -> 0
            2 -> 0
            3 -> 0
            4 -> 0
            5 -> 0
            6 -> 0
            else -> 0
        }
    }

    /**
     * Must stay paired with bindItem: each branch here names the binding that the same branch
     * there casts to, and both else branches use ItemHemaListBinding, so adding a type means
     * editing both when blocks.
     */
    override fun getBindingClass(group: ViewGroup): Class<*> {
        return when (type) {
            0 -> ItemHemaListBinding::class.java
            1 -> ItemImageOneVBinding::class.java
            2 -> ItemBingWallBinding::class.java
            3 -> ItemHotNewBinding::class.java
            4 -> ItemDeviceRankBinding::class.java
            5 -> ItemIconSearchBinding::class.java
            6 -> ItemProfileOneBinding::class.java
            else -> ItemHemaListBinding::class.java
        }
    }

    /**
     * Items are cast without checks: types 0, 1, 2, 4, 5 and 6 expect HashMap<String?, Any?>, type
     * 3 a String, and other types a HistoryBean, so a wrong element throws ClassCastException. A
     * missing key reaches toString() as null and shows the text "null".
     */
    override fun bindItem(viewBinding: ViewBinding, item: Any, position: Int, list: ArrayList<*>) {
        when (type) {
            0 -> {
                val holder = viewBinding as ItemHemaListBinding
                val itemMap = item as HashMap<String?, Any?>
                holder.title.setText(itemMap["title"].toString())
                // Visibility is set in both branches so the subtitle never keeps the state from an
                // earlier bind of this view.
                if (itemMap.containsKey("uptext")) {
                    holder.subtitle.setVisibility(View.VISIBLE)
                    MapTextBinder.bindText(itemMap, "uptext", holder.subtitle)
                } else {
                    holder.subtitle.setVisibility(View.GONE)
                }
                val context = getContext()
                // The image value is turned into text before loading, so a missing key asks Glide
                // to load the string "null".
                val request = Glide.with(context)
                    .asBitmap()
                    .load(itemMap["image"].toString())
                    .transition(BitmapTransitionOptions.withCrossFade())
                request.into(
                    ImageViewTarget(holder.imageview1)
                )
            }
            1 -> {
                val holder = viewBinding as ItemImageOneVBinding
                val itemMap = item as HashMap<String?, Any?>
                holder.title.setText(itemMap["title"].toString())
                val context = getContext()
                val request = Glide.with(context)
                    .asBitmap()
                    .load(itemMap["cover"].toString())
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .transform(VignetteTransformation(this))
                request.into(
                    ImageBitmapTarget(holder, holder.imageview1, 0)
                )
            }
            2 -> {
                val holder = viewBinding as ItemBingWallBinding
                val itemMap = item as HashMap<String?, Any?>
                MapTextBinder.bindText(itemMap, "title", holder.title)
                holder.subtitle.setText(itemMap["copyright"].toString())
                val context = getContext()
                val request = Glide.with(context)
                    .asBitmap()
                    .load("https://s.cn.bing.net" + itemMap["url"].toString())
                    .transition(BitmapTransitionOptions.withCrossFade())
                request.into(
                    ImageViewTarget(holder.imageview1)
                )
            }
            3 -> {
                val holder = viewBinding as ItemHotNewBinding
                // The first row gets one card colour and every later row another, and each colour
                // passes through ThemeUtils.adjustColor with the context before use.
                if (position == 0) {
                    holder.card.setCardBackgroundColor(
                        ThemeUtils.adjustColor(
                            getContext(),
                            Color.parseColor("#FF4C4F"),
                        ),
                    )
                } else {
                    holder.card.setCardBackgroundColor(
                        ThemeUtils.adjustColor(
                            getContext(),
                            Color.parseColor("#F9AE17"),
                        ),
                    )
                }
                // The rank shows the 1-based position, so position 0 shows "1"; this layout always
                // hides its size view.
                holder.position.setTextColor(Color.WHITE)
                holder.size.setVisibility(View.GONE)
                holder.position.setText((position + 1).toString())
                holder.title.setText(item as String)
            }
            4 -> {
                val holder = viewBinding as ItemDeviceRankBinding
                val itemMap = item as HashMap<String?, Any?>
                // Three colour tiers: position 0 takes the first colour, position 1 skips the
                // middle test and takes the last one, and position 2 onward takes the middle
                // colour.
                if (position == 0) {
                    holder.card.setCardBackgroundColor(
                        ThemeUtils.adjustColor(
                            getContext(),
                            Color.parseColor("#FF4C4F"),
                        ),
                    )
                } else if (position != 1) {
                    holder.card.setCardBackgroundColor(
                        ThemeUtils.adjustColor(
                            getContext(),
                            Color.parseColor("#1890FF"),
                        ),
                    )
                } else {
                    holder.card.setCardBackgroundColor(
                        ThemeUtils.adjustColor(
                            getContext(),
                            Color.parseColor("#F9AE17"),
                        ),
                    )
                }
                holder.position.setTextColor(Color.WHITE)
                holder.position.setText((position + 1).toString())
                MapTextBinder.bindText(itemMap, "modelName", holder.title)
                MapTextBinder.bindText(itemMap, "memoryInfo", holder.subTitle)
                // Every non-digit is stripped, so "12,345 pts" becomes "12345", and a missing key
                // gives "null", which strips to an empty string.
                holder.wd.setText(
                    itemMap["totalScore"].toString()
                        .replace("\\D".toRegex(), ""),
                )
                MapTextBinder.bindText(itemMap, "cpuScore", holder.cpuSubTitle)
                MapTextBinder.bindText(itemMap, "gpuScore", holder.gpuSubTitle)
                MapTextBinder.bindText(itemMap, "memScore", holder.memSubTitle)
                MapTextBinder.bindText(itemMap, "uxScore", holder.uxSubTitle)
            }
            5 -> {
                val holder = viewBinding as ItemIconSearchBinding
                val itemMap = item as HashMap<String?, Any?>
                MapTextBinder.bindText(itemMap, "name", holder.title)
                // If the SVG text cannot be parsed, the exception is printed and swallowed. The
                // row keeps its title, but the image is cleared.
                try {
                    // show_svg holds SVG source text that is parsed in memory, and a missing key
                    // hands the text "null" to the parser.
                    val document = SVG.getFromString(
                        itemMap["show_svg"].toString(),
                    )
                    holder.img.setSVG(document)
                } catch (e: Exception) {
                    e.printStackTrace()
                    holder.img.setImageDrawable(null)
                }
            }
            6 -> {
                val holder = viewBinding as ItemProfileOneBinding
                val itemMap = item as HashMap<String?, Any?>
                holder.name.setText(itemMap["\u540d\u79f0"].toString())
                val context = getContext()
                val request = Glide.with(context)
                    .asBitmap()
                    .load(itemMap["thumb"].toString())
                    .transition(BitmapTransitionOptions.withCrossFade())
                request.into(
                    ImageViewTarget(holder.image)
                )
            }
            else -> {
                // Fallback for any type outside 0–6: it reuses the type 0 layout but binds a
                // HistoryBean, and the subtitle is lastChapterName after a fixed label.
                val holder = viewBinding as ItemHemaListBinding
                val history = item as HistoryBean
                holder.title.setText(history.title)
                holder.subtitle.setText("看到: " + history.lastChapterName)
                val context = getContext()
                val request = Glide.with(context)
                    .asBitmap()
                    .load(history.cover.toString())
                    .transition(BitmapTransitionOptions.withCrossFade())
                // Unlike type 0, the cover goes to an ImageBitmapTarget built with 1 rather than
                // to an ImageViewTarget.
                request.into(
                    ImageBitmapTarget(holder, holder.imageview1, 1)
                )
            }
        }
    }
}
