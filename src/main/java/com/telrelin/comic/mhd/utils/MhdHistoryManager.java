/*
 * Keeps comic reading history as one JSON array of ReadHistoryBean in a private SharedPreferences
 * file. addHistory reads the whole list, drops the older entry with the same novelId, puts the new
 * entry first and writes the list back, so the newest entry is at the front. Reads return a new
 * empty list when nothing is stored or parsing fails. The remaining public methods only forward to
 * these three.
 */
package com.telrelin.comic.mhd.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.telrelin.novel.qmxs.bean.ReadHistoryBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 漫画阅读历史记录管理器
 */
public abstract class MhdHistoryManager {

    public static SharedPreferences getHistoryPreferences(Context context) {
        return context.getSharedPreferences("sp_mhd_read_history", Context.MODE_PRIVATE);
    }

    public static void addHistory(Context context, ReadHistoryBean history) {
        // The novelId is the dedupe key, so a null entry or one without an id is ignored.
        if (history == null || TextUtils.isEmpty(history.getNovelId())) return;
        List<ReadHistoryBean> list = getHistoryList(context);
        // 去重：如果列表中已有相同 novelId 的记录，先删除旧的
        Iterator<ReadHistoryBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (history.getNovelId().equals(iterator.next().getNovelId())) {
                iterator.remove();
                // Stopping at the first match is enough because every add removes the older copy
                // before inserting.
                break;
            }
        }
        // 添加到列表的最前面
        list.add(0, history);
        String json = GsonFactory.getSingletonGson().toJson(list);
        getHistoryPreferences(context).edit().putString("key_history_list", json).apply();
    }

    public static List<ReadHistoryBean> getHistoryList(Context context) {
        // The empty default marks "never saved", which the next check turns into an empty list.
        String json = getHistoryPreferences(context).getString("key_history_list", "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            List<ReadHistoryBean> list = GsonFactory.getSingletonGson().fromJson(json, new TypeToken<List<ReadHistoryBean>>(){}.getType());
            // Gson yields null for the JSON literal null, so callers still get a list.
            return list != null ? list : new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static void clearHistory(Context context) {
        // Removing the key makes later reads take the empty-default branch.
        getHistoryPreferences(context).edit().remove("key_history_list").apply();
    }

    // The names the comic screens call: load / save / add / clear, getHistories / clearHistories.
    public static List<ReadHistoryBean> load(Context context) {
        return getHistoryList(context);
    }

    public static List<ReadHistoryBean> getHistories(Context context) {
        return getHistoryList(context);
    }

    /**
     * save and add both do the same dedupe and move-to-front as addHistory.
     */
    public static void save(Context context, ReadHistoryBean history) {
        addHistory(context, history);
    }

    public static void add(Context context, ReadHistoryBean history) {
        addHistory(context, history);
    }

    public static void clear(Context context) {
        clearHistory(context);
    }

    public static void clearHistories(Context context) {
        clearHistory(context);
    }
}
