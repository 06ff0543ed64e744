package app.support

import android.content.Context
import androidx.core.content.edit
import app.common.StringMatchLambda
import app.reader.ui.MatchFilter
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.util.Locale

/**
 * 电视频道列表：加载默认频道，保存频道列表与上次观看的频道位置。
 */
class Track(ctx: Context) {

    /**
     * The application context is kept so the instance does not hold on to a shorter-lived context.
     */
    val appContext: Context = ctx.applicationContext
    val gson = Gson()
    var channels: ArrayList<Channel> = ArrayList()
    /** The channel list, saving and adding under the names the TV screen's listeners use. */
    val items: ArrayList<Channel> get() = channels
    val context: Context get() = appContext
    fun save(): Boolean = saveChannels()
    fun addItem(channel: Channel?): Boolean = addChannel(channel)

    init {
        // Built-in channel list. It is parsed on every construction; a saved list replaces it
        // below.
        val defaultChannels = "[{ \"name\": \"CCTV-1\", \"url\": \"http://203.0.113.10/live/cctv1hd.m3u8\"},\n" +
                "          {\n" +
                "      \"name\": \"CCTV-2\",\n" +
                "      \"url\": \"http://203.0.113.10/live/cctv2hd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"CCTV-3\",\n" +
                "      \"url\": \"http://203.0.113.10/live/cctv3hd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"CCTV-4\",\n" +
                "      \"url\": \"http://203.0.113.10/live/cctv4hd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"CCTV-5\",\n" +
                "      \"url\": \"http://203.0.113.10/live/cctv5hd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"CCTV-6\",\n" +
                "      \"url\": \"http://203.0.113.10/live/cctv6hd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"CCTV-7\",\n" +
                "      \"url\": \"http://203.0.113.10/live/cctv7hd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"CCTV-8\",\n" +
                "      \"url\": \"http://203.0.113.10/live/cctv8hd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"CCTV-9\",\n" +
                "      \"url\": \"http://203.0.113.10/live/cctv9hd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"CCTV-10\",\n" +
                "      \"url\": \"http://203.0.113.10/live/cctv10hd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"CCTV-11\",\n" +
                "      \"url\": \"http://203.0.113.10/live/cctv11hd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"CCTV-12\",\n" +
                "      \"url\": \"http://203.0.113.10/live/cctv12hd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"CCTV-13\",\n" +
                "      \"url\": \"http://203.0.113.10/live/cctv13hd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"CCTV-14\",\n" +
                "      \"url\": \"http://203.0.113.10/live/cctv14hd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"CCTV-15\",\n" +
                "      \"url\": \"http://203.0.113.10/live/cctv15hd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"CCTV-16\",\n" +
                "      \"url\": \"http://203.0.113.10/live/cctv16hd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"CCTV-17\",\n" +
                "      \"url\": \"http://203.0.113.10/live/cctv17hd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"CCTV-5+\",\n" +
                "      \"url\": \"http://203.0.113.10/live/cctv5p.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"湖南卫视\",\n" +
                "      \"url\": \"http://203.0.113.10/live/hnwshd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"东方卫视\",\n" +
                "      \"url\": \"http://203.0.113.10/live/dfwshd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"浙江卫视\",\n" +
                "      \"url\": \"http://203.0.113.10/live/zjwshd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"江苏卫视\",\n" +
                "      \"url\": \"http://203.0.113.10/live/jswshd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"山东卫视\",\n" +
                "      \"url\": \"http://203.0.113.10/live/sdwshd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"天津卫视\",\n" +
                "      \"url\": \"http://203.0.113.10/live/tjwshd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"四川卫视\",\n" +
                "      \"url\": \"http://203.0.113.10/live/scwshd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"山西卫视\",\n" +
                "      \"url\": \"http://203.0.113.10/live/sxwshd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"宁夏卫视\",\n" +
                "      \"url\": \"http://203.0.113.10/live/nxws.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"内蒙古卫视\",\n" +
                "      \"url\": \"http://203.0.113.10/live/nmgws.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"新疆卫视\",\n" +
                "      \"url\": \"http://203.0.113.10/live/xjws.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"三沙卫视\",\n" +
                "      \"url\": \"http://203.0.113.10/live/ssws.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"CCTV-电视指南\",\n" +
                "      \"url\": \"http://203.0.113.10/live/dszn.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"CCTV-高尔夫网球\",\n" +
                "      \"url\": \"http://203.0.113.10/live/ge购物.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"哈哈炫动\",\n" +
                "      \"url\": \"http://203.0.113.10/live/xdkthd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"上海都市\",\n" +
                "      \"url\": \"http://203.0.113.10/live/shylhd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"五星体育\",\n" +
                "      \"url\": \"http://203.0.113.10/live/wxtyhd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"广西移动\",\n" +
                "      \"url\": \"http://203.0.113.10/live/gxyd.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"天津新闻\",\n" +
                "      \"url\": \"http://203.0.113.10/live/tjtv1.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"天津文艺\",\n" +
                "      \"url\": \"http://203.0.113.10/live/tjtv2.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"天津影视\",\n" +
                "      \"url\": \"http://203.0.113.10/live/tjtv3.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"天津都市\",\n" +
                "      \"url\": \"http://203.0.113.10/live/tjtv4.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"天津体育\",\n" +
                "      \"url\": \"http://203.0.113.10/live/tjtv5.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"天津教育\",\n" +
                "      \"url\": \"http://203.0.113.10/live/tjtv6.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"湖北公共新闻\",\n" +
                "      \"url\": \"http://203.0.113.10/live/hbgg.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"湖南国际\",\n" +
                "      \"url\": \"http://203.0.113.10/live/hngj.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"新疆少儿频道\",\n" +
                "      \"url\": \"http://203.0.113.10/live/xjtv8.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"江西都市频道\",\n" +
                "      \"url\": \"http://203.0.113.10/live/jxtv2.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"江西经济生活\",\n" +
                "      \"url\": \"http://203.0.113.10/live/jxtv3.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"江西公共农业\",\n" +
                "      \"url\": \"http://203.0.113.10/live/jxtv5.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"江西移动电视\",\n" +
                "      \"url\": \"http://203.0.113.10/live/jxtv8.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"江西陶瓷频道\",\n" +
                "      \"url\": \"http://203.0.113.10/live/jxtv10.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"邵氏电影\",\n" +
                "      \"url\": \"http://203.0.113.10/live/lbssdy.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"邵氏武侠\",\n" +
                "      \"url\": \"http://203.0.113.10/live/lbsswx.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"邵氏动作\",\n" +
                "      \"url\": \"http://203.0.113.10/live/lbssdz.m3u8\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"邵氏喜剧\",\n" +
                "      \"url\": \"http://203.0.113.10/live/lbssxj.m3u8\"\n" +
                "    }]"

        // Gson returns null for empty input; in that case channels stays the empty list set above.
        val parsedChannels = gson.fromJson<List<Channel>>(defaultChannels, ChannelListToken().type)
        if (parsedChannels != null) {
            channels = ArrayList(parsedChannels)
        }
        // The list saved by saveChannels, when there is one, replaces the built-in one.
        appContext.getSharedPreferences("TV_CHANNELS_PREFERENCES1", Context.MODE_PRIVATE).getString("saved_channels", null)?.let { saved ->
            gson.fromJson<List<Channel>>(saved, ChannelListToken().type)?.let { channels = ArrayList(it) }
        }
    }

    /**
     * Fields are nullable because Gson fills them by name and a JSON entry may leave either out.
     */
    class Channel {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("url")
        var url: String? = null

        /**
         * No-argument constructor used when Gson creates instances.
         */
        constructor()

        constructor(name: String?, url: String?) {
            this.name = name
            this.url = url
        }

    }

    // 按位置获取频道
    fun getChannel(position: Int): Channel? {
        // Out-of-range positions, including any position on an empty list, return null rather than
        // throwing.
        if (position < 0 || position >= channels.size) {
            return null
        } else {
            return channels[position]
        }
    }

    /**
     * Writes the entire current list as JSON under one key. Returns false if serialising or
     * writing throws.
     */
    fun saveChannels(): Boolean {
        try {
            val prefs = appContext.getSharedPreferences("TV_CHANNELS_PREFERENCES1", Context.MODE_PRIVATE)
            prefs.edit {
                putString("saved_channels", gson.toJson(channels))
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Returns true only when the channel is new and the list was saved. Blank or missing name or
     * url is rejected before anything changes.
     */
    fun addChannel(channel: Channel?): Boolean {
        // 校验非空字段
        if (channel!!.name == null || channel.name!!.trim().isEmpty() ||
            channel.url == null || channel.url!!.trim().isEmpty()
        ) {
            return false // 无效的频道数据
        }

        // The name is lowercased with Locale.ROOT so the result does not vary with the device
        // language.
        val lowerCaseName = channel.name!!.lowercase(Locale.ROOT) // 强制小写转换
        var channelO: Channel? = null
        if (channel.name != null) {
            // The lowercased name is passed to the filter; any match counts as a duplicate.
            channelO = channels.stream().filter(MatchFilter(1, StringMatchLambda(lowerCaseName, 1))).findFirst().orElse(null)
        }
        val exists = channelO != null
        if (!exists) {
            // 插入到头部并保存
            channels.add(0, Channel(channel.name, channel.url))
            // 保存到 SharedPreferences
            return saveChannels()
        }
        // Duplicates leave both the list and storage unchanged.
        return false // 重复频道
    }

    /**
     * Indices outside the current list are ignored without any error.
     */
    fun saveLastViewedIndex(index: Int) {
        if (index < 0 || index >= channels.size) return
        // Uses the same preferences file as the saved channel list.
        val prefs = appContext.getSharedPreferences("TV_CHANNELS_PREFERENCES1", Context.MODE_PRIVATE)
        prefs.edit {
            putInt("last_viewed_channel_index1", index)
        }
    }

    class ChannelListType : TypeToken<List<Channel?>>()
}
