/*
 * One adapter serves several row layouts, chosen by the type given to the constructor and fixed
 * for the adapter's life. getBindingClass maps type to a binding class, and bind casts both the
 * item and the binding to match. Type 0 uses ItemDecibelBinding, 1 ItemHotNewBinding, 2
 * ItemOilPriceBinding, 3 HistoryBean items, 4 nested video_data maps. Any other type, including 5
 * from the one-argument constructor, uses plain maps. Every item must be of the kind its type
 * expects, or the as casts throw.
 */
package app.adapter2

import android.graphics.Color
import android.icu.text.DecimalFormat
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.adapter.ViewUtils
import app.adapter.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.hjq.gson.factory.GsonFactory
import com.telrelin.toolbox.R
import com.telrelin.toolbox.databinding.ItemDecibelBinding
import com.telrelin.toolbox.databinding.ItemHemaListBinding
import com.telrelin.toolbox.databinding.ItemHotNewBinding
import com.telrelin.toolbox.databinding.ItemOilPriceBinding
import com.telrelin.video.hmdj.bean.HistoryBean
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import theme.ThemeUtils
import com.velmetra.libs.pc368.ImageViewTarget
import com.telrelin.video.hgdj.ResultMapTypeToken
import com.telrelin.video.hgdj.ResultListTypeToken
import java.util.ArrayList
import java.util.HashMap

class HistoryAdapter(@JvmField val type: Int, list: ArrayList<Any>) : BaseBindingAdapter<Any>(list) {

    /**
     * With no type given, the adapter uses 5, which reaches the else branches of getItemType, bind
     * and getBindingClass.
     */
    constructor(arrayList: ArrayList<Any>) : this(5, arrayList)

    /**
     * Types 0 to 3 give every row view type 0. Type 4 and any other type return the position, so
     * each row gets its own view type.
     */
    override fun getItemType(position: Int, item: Any): Int {
        return when (type) {
            0 -> 0
            1 -> 0
            2 -> 0
            3 -> 0
            4 -> position
            else -> position
        }
    }

    override fun bind(viewBinding: ViewBinding, item: Any, position: Int, list: ArrayList<Any>) {
        when (type) {
            0 -> {
                val map = item as HashMap<String, Any>
                val binding = viewBinding as ItemDecibelBinding
                binding.title.text = map["title"].toString()
                binding.text1.text = map["text1"].toString()
                binding.text2.text = map["text2"].toString()
                binding.text3.text = map["text3"].toString()
                val context = getContext()
                val color = map["color"]
                // The card colour changes only when color is an Int, after passing through
                // ThemeUtils.adjustColor. Otherwise the card keeps whatever background it already
                // had.
                if (color is Int) binding.card.setCardBackgroundColor(ThemeUtils.adjustColor(context, color))
            }

            1 -> {
                val map = item as HashMap<String, Any>
                val binding = viewBinding as ItemHotNewBinding
                // The try covers all of this type's binding except the two casts above. An
                // exception while binding prints its stack trace and leaves the row partly bound.
                try {
                    // Positions 0, 1 and 2 get fixed card colours through adjustColor, then fall
                    // through to the white rank text below. Later positions take the themed else
                    // branch, which returns early so the white text is never applied to them.
                    when (position) {
                        0 -> binding.card.setCardBackgroundColor(
                            ThemeUtils.adjustColor(
                                getContext(),
                                Color.parseColor("#FF4C4F")
                            )
                        )

                        1 -> binding.card.setCardBackgroundColor(
                            ThemeUtils.adjustColor(
                                getContext(),
                                Color.parseColor("#F9AE17")
                            )
                        )

                        2 -> binding.card.setCardBackgroundColor(
                            ThemeUtils.adjustColor(
                                getContext(),
                                Color.parseColor("#1890FF")
                            )
                        )

                        else -> {
                            val cardContext = getContext()
                            val cardColor = cardContext.getColor(R.color.t_background_high_container)
                            // The attribute colour is used when found, with
                            // t_background_high_container as the fallback.
                            val cardAttrColor = ThemeUtils.getAttrColor(cardContext, 2130968934)
                            binding.card.setCardBackgroundColor(
                                if (cardAttrColor != null) cardAttrColor else cardColor
                            )
                            val positionContext = getContext()
                            val positionColor = positionContext.getColor(R.color.t_on_surface_variant)
                            val positionAttrColor = ThemeUtils.getAttrColor(
                                positionContext,
                                com.google.android.material.R.attr.colorOnSurface
                            )
                            // The text colour is set here because a recycled view last used for
                            // one of the first three positions would otherwise keep white text.
                            binding.position.setTextColor(
                                if (positionAttrColor != null) positionAttrColor else positionColor
                            )
                            // Ranks are one-based, so position 3 shows "4".
                            binding.position.text = (position + 1).toString()
                            binding.title.text = map["title"].toString()
                            val hot = map["hot"]
                            // Int and other Number values are formatted, and other non-null values
                            // are shown as they are. A missing hot clears the text.
                            if (hot is Int) {
                                binding.size.text = formatCount(hot)
                            } else if (hot is Number) {
                                binding.size.text = formatCount(hot.toInt())
                            } else if (hot != null) {
                                binding.size.text = hot.toString()
                            } else {
                                binding.size.text = ""
                            }
                            return
                        }
                    }
                    // Same rank, title and hot handling as the themed branch. Only the card and
                    // rank text colours differ.
                    binding.position.setTextColor(Color.WHITE)
                    binding.position.text = (position + 1).toString()
                    binding.title.text = map["title"].toString()
                    val hot = map["hot"]
                    if (hot is Int) {
                        binding.size.text = formatCount(hot)
                    } else if (hot is Number) {
                        binding.size.text = formatCount(hot.toInt())
                    } else if (hot != null) {
                        binding.size.text = hot.toString()
                    } else {
                        binding.size.text = ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            2 -> {
                val map = item as HashMap<String, Any>
                val binding = viewBinding as ItemOilPriceBinding
                ViewUtils.setTextFromMap(map, "province", binding.title)
                // The price is shown with 元 appended, so a missing price reads "null元".
                binding.content.text = map["price"].toString() + "元"
            }

            3 -> {
                val homeBean = item as HistoryBean
                val binding = viewBinding as ItemHemaListBinding
                binding.title.text = homeBean.title
                // A null lastChapterName leaves just the "看到: " prefix followed by an empty
                // string.
                binding.subtitle.text = "看到: " + if (homeBean.lastChapterName == null) "" else homeBean.lastChapterName
                val context = getContext()
                // The cover is loaded as a bitmap with a cross-fade into an ImageViewTarget
                // wrapping imageview1.
                val request = Glide.with(context)
                    .asBitmap().load(homeBean.cover.toString()).transition(
                        BitmapTransitionOptions.withCrossFade()
                    )
                request.into(
                    ImageViewTarget(
                        binding.imageview1
                    )
                )
            }

            4 -> {
                val map = item as HashMap<String, Any>
                val binding = viewBinding as ItemHemaListBinding
                val gson = GsonFactory.getSingletonGson()
                // video_data is written back to JSON and reparsed with the list type token, so
                // whatever Gson produced for it becomes a list. The first element's video_detail
                // gets the same round trip into a map.
                val videoData = gson.fromJson<ArrayList<*>>(
                    gson.toJson(map["video_data"]),
                    ResultListTypeToken().type
                )
                // A null or empty video_data, or a null video_detail, binds nothing, and the row
                // keeps whatever its views already held.
                if (videoData != null && !videoData.isEmpty()) {
                    val videoDetail =
                        gson.fromJson<HashMap<*, *>>(
                            gson.toJson((videoData[0] as HashMap<*, *>)["video_detail"]),
                            ResultMapTypeToken().type
                        )
                    if (videoDetail != null) {
                        binding.title.text = videoDetail["series_title"].toString()
                        if (videoDetail.containsKey("episode_right_text")) {
                            binding.subtitle.text =
                                videoDetail["episode_right_text"].toString()
                        }
                        val context = getContext()
                        val request = Glide.with(context)
                            .asBitmap().load(
                                videoDetail["series_cover"].toString()
                            ).transition(
                                BitmapTransitionOptions.withCrossFade()
                            )
                        request.into(
                            ImageViewTarget(
                                binding.imageview1
                            )
                        )
                    }
                }
            }

            else -> {
                val map = item as HashMap<String, Any>
                val binding = viewBinding as ItemHemaListBinding
                binding.title.text = map["title"].toString()
                // play_num is preferred. total_num is used only when play_num is absent as a key.
                if (map.containsKey("play_num")) {
                    ViewUtils.setTextFromMap(map, "play_num", binding.subtitle)
                } else {
                    ViewUtils.setTextFromMap(map, "total_num", binding.subtitle)
                }
                val context = getContext()
                val request = Glide.with(context)
                    .asBitmap().load(map["image_link"].toString()).transition(
                        BitmapTransitionOptions.withCrossFade()
                    )
                request.into(
                    ImageViewTarget(
                        binding.imageview1
                    )
                )
            }
        }
    }

    /**
     * This must agree with the casts in bind. Types 3, 4 and any unknown type all use
     * ItemHemaListBinding.
     */
    override fun getBindingClass(parent: ViewGroup): Class<*> {
        when (type) {
            0 -> return ItemDecibelBinding::class.java
            1 -> return ItemHotNewBinding::class.java
            2 -> return ItemOilPriceBinding::class.java
            3 -> return ItemHemaListBinding::class.java
            4 -> return ItemHemaListBinding::class.java
        }
        return ItemHemaListBinding::class.java
    }

    companion object {
        // Counts of ten thousand and more are shown in units of 万
        @JvmStatic
        fun formatCount(count: Int): String {
            // Dividing by 10000.0 keeps the fraction, and the "#" pattern rounds it to a whole
            // number. For example, 9999 stays "9999", 12345 gives 1.2345 and "1万", and 17000 gives
            // 1.7 and "2万".
            return if (count < 10000) {
                count.toString()
            } else {
                DecimalFormat("#").format((count / 10000.0)) + "万"
            }
        }
    }
}
