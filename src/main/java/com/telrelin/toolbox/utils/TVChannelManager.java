/*
 * Keeps an ordered list of TV channels in memory, each a name and URL. It starts from the built-in
 * JSON defaults and is swapped for the list saved in SharedPreferences when one exists. Adding,
 * removing and importing change the list and then write the whole list back as one JSON string
 * under a single key. The last-viewed position is stored apart from the list in the same
 * preferences file, and it is checked against the current list size when read. A helper turns a
 * hex string back into text with a chained XOR.
 */
package com.telrelin.toolbox.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * TV频道管理器
 * 负责管理电视频道的添加、删除、获取和持久化存储
 */
public class TVChannelManager {

    public static final String PREFS_NAME = "TV_CHANNELS_PREFERENCES1";  // SharedPreferences名称，用于存储频道数据
    public static final String SAVED_CHANNELS_KEY = "saved_channels";     // 保存频道列表的键
    public static final String LAST_VIEWED_INDEX_KEY = "last_viewed_channel_index1";  // 上次查看的频道索引键
    public static final String DEFAULT_CHANNELS_JSON = "[{\"name\":\"CCTV-1\",\"url\":\"http://203.0.113.10/live/cctv1hd.m3u8\"},{\"name\":\"CCTV-2\",\"url\":\"http://203.0.113.10/live/cctv2hd.m3u8\"},{\"name\":\"CCTV-3\",\"url\":\"http://203.0.113.10/live/cctv3hd.m3u8\"},{\"name\":\"CCTV-4\",\"url\":\"http://203.0.113.10/live/cctv4hd.m3u8\"},{\"name\":\"CCTV-5\",\"url\":\"http://203.0.113.10/live/cctv5hd.m3u8\"},{\"name\":\"CCTV-6\",\"url\":\"http://203.0.113.10/live/cctv6hd.m3u8\"},{\"name\":\"CCTV-7\",\"url\":\"http://203.0.113.10/live/cctv7hd.m3u8\"},{\"name\":\"CCTV-8\",\"url\":\"http://203.0.113.10/live/cctv8hd.m3u8\"},{\"name\":\"CCTV-9\",\"url\":\"http://203.0.113.10/live/cctv9hd.m3u8\"},{\"name\":\"CCTV-10\",\"url\":\"http://203.0.113.10/live/cctv10hd.m3u8\"},{\"name\":\"CCTV-11\",\"url\":\"http://203.0.113.10/live/cctv11hd.m3u8\"},{\"name\":\"CCTV-12\",\"url\":\"http://203.0.113.10/live/cctv12hd.m3u8\"},{\"name\":\"CCTV-13\",\"url\":\"http://203.0.113.10/live/cctv13hd.m3u8\"},{\"name\":\"CCTV-14\",\"url\":\"http://203.0.113.10/live/cctv14hd.m3u8\"},{\"name\":\"CCTV-15\",\"url\":\"http://203.0.113.10/live/cctv15hd.m3u8\"},{\"name\":\"CCTV-16\",\"url\":\"http://203.0.113.10/live/cctv16hd.m3u8\"},{\"name\":\"CCTV-17\",\"url\":\"http://203.0.113.10/live/cctv17hd.m3u8\"},{\"name\":\"CCTV-5+\",\"url\":\"http://203.0.113.10/live/cctv5p.m3u8\"},{\"name\":\"湖南卫视\",\"url\":\"http://203.0.113.10/live/hnwshd.m3u8\"},{\"name\":\"东方卫视\",\"url\":\"http://203.0.113.10/live/dfwshd.m3u8\"},{\"name\":\"浙江卫视\",\"url\":\"http://203.0.113.10/live/zjwshd.m3u8\"},{\"name\":\"江苏卫视\",\"url\":\"http://203.0.113.10/live/jswshd.m3u8\"},{\"name\":\"山东卫视\",\"url\":\"http://203.0.113.10/live/sdwshd.m3u8\"},{\"name\":\"天津卫视\",\"url\":\"http://203.0.113.10/live/tjwshd.m3u8\"},{\"name\":\"四川卫视\",\"url\":\"http://203.0.113.10/live/scwshd.m3u8\"},{\"name\":\"山西卫视\",\"url\":\"http://203.0.113.10/live/sxwshd.m3u8\"},{\"name\":\"宁夏卫视\",\"url\":\"http://203.0.113.10/live/nxws.m3u8\"},{\"name\":\"内蒙古卫视\",\"url\":\"http://203.0.113.10/live/nmgws.m3u8\"},{\"name\":\"新疆卫视\",\"url\":\"http://203.0.113.10/live/xjws.m3u8\"},{\"name\":\"三沙卫视\",\"url\":\"http://203.0.113.10/live/ssws.m3u8\"},{\"name\":\"CCTV-电视指南\",\"url\":\"http://203.0.113.10/live/dszn.m3u8\"},{\"name\":\"CCTV-高尔夫网球\",\"url\":\"http://203.0.113.10/live/ge购物.m3u8\"},{\"name\":\"哈哈炫动\",\"url\":\"http://203.0.113.10/live/xdkthd.m3u8\"},{\"name\":\"上海都市\",\"url\":\"http://203.0.113.10/live/shylhd.m3u8\"},{\"name\":\"五星体育\",\"url\":\"http://203.0.113.10/live/wxtyhd.m3u8\"},{\"name\":\"广西移动\",\"url\":\"http://203.0.113.10/live/gxyd.m3u8\"},{\"name\":\"天津新闻\",\"url\":\"http://203.0.113.10/live/tjtv1.m3u8\"},{\"name\":\"天津文艺\",\"url\":\"http://203.0.113.10/live/tjtv2.m3u8\"},{\"name\":\"天津影视\",\"url\":\"http://203.0.113.10/live/tjtv3.m3u8\"},{\"name\":\"天津都市\",\"url\":\"http://203.0.113.10/live/tjtv4.m3u8\"},{\"name\":\"天津体育\",\"url\":\"http://203.0.113.10/live/tjtv5.m3u8\"},{\"name\":\"天津教育\",\"url\":\"http://203.0.113.10/live/tjtv6.m3u8\"},{\"name\":\"湖北公共新闻\",\"url\":\"http://203.0.113.10/live/hbgg.m3u8\"},{\"name\":\"湖南国际\",\"url\":\"http://203.0.113.10/live/hngj.m3u8\"},{\"name\":\"新疆少儿频道\",\"url\":\"http://203.0.113.10/live/xjtv8.m3u8\"},{\"name\":\"江西都市频道\",\"url\":\"http://203.0.113.10/live/jxtv2.m3u8\"},{\"name\":\"江西经济生活\",\"url\":\"http://203.0.113.10/live/jxtv3.m3u8\"},{\"name\":\"江西公共农业\",\"url\":\"http://203.0.113.10/live/jxtv5.m3u8\"},{\"name\":\"江西移动电视\",\"url\":\"http://203.0.113.10/live/jxtv8.m3u8\"},{\"name\":\"江西陶瓷频道\",\"url\":\"http://203.0.113.10/live/jxtv10.m3u8\"},{\"name\":\"邵氏电影\",\"url\":\"http://203.0.113.10/live/lbssdy.m3u8\"},{\"name\":\"邵氏武侠\",\"url\":\"http://203.0.113.10/live/lbsswx.m3u8\"},{\"name\":\"邵氏动作\",\"url\":\"http://203.0.113.10/live/lbssdz.m3u8\"},{\"name\":\"邵氏喜剧\",\"url\":\"http://203.0.113.10/live/lbssxj.m3u8\"}]";

    /**
     * Constructor, loadDefaultChannels and overwrite imports replace this reference instead of
     * clearing it, so a reference kept by a caller can stop matching the manager's list.
     */
    public List<TVChannel> channels;  // 存储TV频道的列表
    public final Gson gson = new Gson();  // 用于JSON序列化的Gson实例
    public final Context context;  // 上下文对象

    /**
     * 构造函数，初始化频道管理器
     *
     * @param context 应用上下文
     */
    public TVChannelManager(Context context) {
        // This list is discarded straight away, because loadDefaultChannels assigns a new list
        // whenever the defaults parse.
        this.channels = new ArrayList<>();  // 初始化频道列表
        this.context = context.getApplicationContext();  // 获取应用上下文
        // The list starts from the built-in defaults and is replaced by the saved channels when
        // a saved list exists.
        loadDefaultChannels();  // 加载默认频道
        SharedPreferences prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String savedJson = prefs.getString(SAVED_CHANNELS_KEY, null);
        if (savedJson != null) {
            try {
                // If the saved JSON is malformed, Gson throws and the catch below leaves the
                // defaults in place.
                List<TVChannel> savedChannels = gson.fromJson(savedJson, new TypeToken<List<TVChannel>>(){}.getType());
                if (savedChannels != null) {
                    // The saved channels are copied into an ArrayList so later add and remove
                    // calls work on a list this class created.
                    channels = new ArrayList<>(savedChannels);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取指定索引的频道
     *
     * @param index 频道索引
     * @return 频道对象，如果索引无效则返回null
     */
    public TVChannel getChannel(int index) {
        if (index >= 0 && index < channels.size()) {
            // Returns the stored object itself, not a copy, so changing its public fields changes
            // the list without a call to saveChannels.
            return channels.get(index);
        }
        return null;
    }

    /**
     * 获取所有频道的副本
     *
     * @return 频道列表的副本
     */
    public List<TVChannel> getChannels() {
        // Only the list is copied; the TVChannel elements are the same objects as in the manager.
        return new ArrayList<>(channels);
    }

    /**
     * 保存频道列表到SharedPreferences
     *
     * @return 保存是否成功
     */
    public boolean saveChannels() {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // Every save serialises the whole current list, so a save always reflects all earlier
            // in-memory changes.
            String json = gson.toJson(channels);
            editor.putString(SAVED_CHANNELS_KEY, json);
            // apply updates the in-memory preferences at once and writes to disk later, so true
            // means the write was queued, not finished.
            editor.apply();  // 异步提交
            return true;
        } catch (Exception e) {
            e.printStackTrace();  // 打印错误信息
            return false;
        }
    }

    /**
     * 添加新频道
     *
     * @param channel 要添加的频道
     * @return 添加是否成功
     */
    public boolean addChannel(TVChannel channel) {
        // Blank checks use trim, but the name and URL are stored untrimmed, so " CCTV-1" passes
        // and differs from "CCTV-1" in the duplicate check.
        if (channel != null && channel.getName() != null && !channel.getName().trim().isEmpty() &&
                channel.getUrl() != null && !channel.getUrl().trim().isEmpty()) {

            // 检查频道是否已存在（按名称）
            TVChannel existingChannel = findChannelByName(channel.getName());
            // The duplicate check ignores case, so "cctv-1" is rejected while "CCTV-1" exists.
            if (existingChannel == null) {
                // 创建频道对象的新实例
                TVChannel newChannel = new TVChannel(channel.getName(), channel.getUrl());
                // Inserting at 0 moves every other channel down one place; the stored last-viewed
                // index is not changed, so it then points to the channel one place before it.
                channels.add(0, newChannel); // 将新频道添加到列表顶部（索引0）
                return saveChannels();
            }
            return false;  // 频道已存在
        }
        return false;  // 无效频道
    }

    /**
     * 加载默认频道列表
     */
    public void loadDefaultChannels() {
        // 从硬编码的JSON字符串解析默认频道数据
        List<TVChannel> defaultChannels = gson.fromJson(DEFAULT_CHANNELS_JSON, new TypeToken<List<TVChannel>>(){}.getType());

        if (defaultChannels != null) {
            // The list is replaced outright and not saved, so calling this after construction
            // drops unsaved changes until saveChannels runs.
            channels = defaultChannels;
        }
    }

    /**
     * 解除混淆字符串
     *
     * @param encodedStr 编码的字符串
     * @param key 解码密钥
     * @return 解码后的字符串
     */
    public String unscrambleString(String encodedStr, int key) {
        try {
            // Two hex characters make one byte; with an odd length the last character is ignored.
            int len = encodedStr.length() / 2;
            char[] hexChars = encodedStr.toCharArray();
            byte[] strBytes = new byte[len];

            // 将十六进制字符转换为字节
            for (int i = 0; i < len; i++) {
                int index1 = i * 2;
                int index2 = i * 2 + 1;

                // Only lowercase digits are looked up; any other character gives -1 from indexOf,
                // and that value goes into the shift and OR.
                int first = "0123456789abcdef".indexOf(hexChars[index1]);
                int second = "0123456789abcdef".indexOf(hexChars[index2]);

                // Example: "4f" gives first 4 and second 15, so the byte is (4 << 4) | 15 = 0x4F.
                strBytes[i] = (byte)((first << 4) | second);
            }

            byte keyByte = (byte)key;
            keyByte = (byte)(keyByte ^ 0x67);

            // 解码
            strBytes[0] = (byte)(strBytes[0] ^ 0x72);
            for (int i = 1; i < len; i++) {
                // strBytes[i-1] already holds the decoded previous byte, because the loop
                // overwrites in place, so each byte depends on the decoded one before it; decoding
                // in a separate array or in another order gives a different result.
                strBytes[i] = (byte)(strBytes[i] ^ strBytes[i-1] ^ keyByte);
            }

            // Catches only the decoding exception and returns the same "" as for errors, so
            // callers cannot tell failure from an empty result.
            return new String(strBytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 导入频道列表（从JSON字符串）
     *
     * @param jsonString JSON格式的频道列表字符串
     * @param isMerge    是否合并模式（true=合并，false=覆盖）
     */
    public void importChannels(String jsonString, boolean isMerge) {
        try {
            List<TVChannel> importedChannels = gson.fromJson(jsonString, new TypeToken<List<TVChannel>>(){}.getType());

            if (importedChannels == null) {
                return;
            }

            // Every entry is checked before anything changes, so one null entry, name or URL stops
            // the whole import and leaves the list unchanged; unlike addChannel, empty names pass.
            for (TVChannel channel : importedChannels) {
                if (channel == null ||
                        channel.getName() == null ||
                        channel.getUrl() == null) {
                    return; // 静默处理无效字段
                }
            }

            if (isMerge) {
                // 合并模式：将导入的频道添加到现有列表，避免重复
                for (TVChannel importedChannel : importedChannels) {
                    // The list is searched as it grows, so duplicates inside the import are
                    // dropped too; merging [A, a] into an empty list adds only A.
                    if (findChannelByName(importedChannel.getName()) == null) {
                        // Merged channels go to the end, so existing indices and the last-viewed
                        // position stay valid.
                        channels.add(new TVChannel(importedChannel.getName(), importedChannel.getUrl()));
                    }
                }
            } else {
                // 覆盖模式：用导入的频道替换现有列表
                // 创建导入频道列表的新副本
                channels = new ArrayList<>(importedChannels);
            }

            // Runs only when parsing and validation succeed; malformed JSON throws, is caught
            // below, and changes nothing.
            saveChannels();  // 保存更改
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据名称查找频道（不区分大小写）
     *
     * @param name 要查找的频道名称
     * @return 找到的频道，如果未找到则返回null
     */
    public TVChannel findChannelByName(final String name) {
        if (name == null) return null;
        // Locale.ROOT keeps case folding the same on every device locale, such as Turkish, where
        // the default locale maps "I" differently.
        final String lowerCaseName = name.toLowerCase(Locale.ROOT);
        return channels.stream()
                .filter(channel -> channel.getName().toLowerCase(Locale.ROOT).equals(lowerCaseName))
                .findFirst()
                .orElse(null);
    }

    /**
     * 设置上次查看的频道索引
     *
     * @param index 频道索引
     */
    public void setLastViewedIndex(int index) {
        // An out-of-range index is ignored silently and the previous stored value stays.
        if (index >= 0 && index < getChannelCount()) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(LAST_VIEWED_INDEX_KEY, index);
            editor.apply();  // 异步提交
        }
    }

    /**
     * 获取上次查看的频道索引
     *
     * @return 上次查看的频道索引
     */
    public int getLastViewedIndex() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int index = prefs.getInt(LAST_VIEWED_INDEX_KEY, 0);  // 默认为0
        // 确保索引有效
        int channelCount = getChannelCount();
        // The stored value is not rewritten; if the list grew back, an older index like 10 becomes
        // valid again. With an empty list this still returns 0, for which getChannel gives null.
        if (index >= 0 && index < channelCount) {
            return index;
        } else {
            return 0;  // 重置为默认值
        }
    }

    /**
     * 删除指定索引的频道
     *
     * @param index 要删除的频道索引
     * @return 删除是否成功
     */
    public boolean removeChannel(int index) {
        if (index >= 0 && index < channels.size()) {
            // Channels after the removed one move up one place, so a stored last-viewed index may
            // now refer to a different channel.
            channels.remove(index);
            return saveChannels();  // 保存更改
        }
        return false;  // 索引超出范围
    }

    /**
     * 获取频道总数
     *
     * @return 频道数量
     */
    public int getChannelCount() {
        return channels.size();
    }

    /**
     * TV频道类
     * 表示一个TV频道，包含名称和URL
     */
    public static class TVChannel {
        // 使用@SerializedName注解用于Gson
        @SerializedName("name")
        public String name;
        /**
         * The JSON keys "name" and "url" match DEFAULT_CHANNELS_JSON and the format written by
         * saveChannels, so renaming them breaks reading saved data.
         */
        @SerializedName("url")
        public String url;

        // 默认构造函数
        public TVChannel() {
        }

        /**
         * 构造函数
         *
         * @param name 频道名称
         * @param url 频道URL
         */
        public TVChannel(String name, String url) {
            this.name = name;
            this.url = url;
        }

        // 访问器方法
        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }
    }
}
