/*
 * Keeps a newest-first play history of HistoryItem records as one JSON array under a single
 * SharedPreferences key. Each method reads the whole list through loadHistory, changes it in
 * memory and writes the whole list back. Nothing here is synchronized, so each write replaces
 * whatever list is stored at that moment. Items are matched by getId, and addHistory moves a
 * replayed item to the front and caps the list at 50. decryptHex uses the same chained-XOR scheme
 * as MovieSearchTool, with different constants.
 */
package com.telrelin.video.nsp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.history.HistoryItem;

import java.util.ArrayList;
import java.util.List;

public abstract class NspHistoryManager {
    public static final String PREFS_NAME = "nsp_play_history";
    public static final String KEY_HISTORY = "history_list";

    public static void addHistory(Context context, HistoryItem media) {
        if (media == null || media.getId() == null) {
            return; // 空数据或无唯一ID，跳过
        }
        List<HistoryItem> list = loadHistory(context);
        // 移除重复的历史（根据ID）
        for (int i = 0; i < list.size(); i++) {
            // Only the first match is removed, which is enough because every save goes through
            // this de-duplication.
            if (media.getId().equals(list.get(i).getId())) {
                list.remove(i);
                break;
            }
        }
        // ▶️更新最新播放的时间
        media.setLastPlayTime(System.currentTimeMillis());
        // ▶️添加到首位（最新置顶）
        list.add(0, media);
        // ▶️限制最大历史数量
        List<HistoryItem> limitList = list.size() > 50 ? list.subList(0, 50) : list;
        // 保存更新
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so an
        // immediate loadHistory already sees the change.
        prefs.edit().putString(KEY_HISTORY, GsonFactory.getSingletonGson().toJson(limitList)).apply();
    }

    /**
     * 加载所有观看历史
     */
    public static List<HistoryItem> loadHistory(Context context) {
        String json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_HISTORY, "");
        // 如果历史记录为空则直接返回空数组
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            // Unparseable JSON lands in the catch and gives an empty list, while the stored text
            // stays until the next write replaces it.
            List<HistoryItem> list = GsonFactory.getSingletonGson().fromJson(json, new TypeToken<ArrayList<HistoryItem>>() {}.getType());
            return list != null ? list : new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * 根据唯一ID查找历史记录
     */
    public static HistoryItem findHistory(Context context, String id) {
        if (id == null) return null;
        List<HistoryItem> list = loadHistory(context);
        for (HistoryItem h : list) {
            // The result is a freshly parsed copy, so changes to it are not saved unless it is
            // passed back to addHistory.
            if (id.equals(h.getId())) {
                return h;
            }
        }
        return null;
    }

    /**
     * 删除指定ID的历史记录
     */
    public static void removeHistory(Context context, String id) {
        if (id == null) return;
        List<HistoryItem> list = loadHistory(context);
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.get(i).getId())) {
                index = i;
                break;
            }
        }
        // When the id is not found, nothing is written.
        if (index != -1) {
            list.remove(index);
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            prefs.edit().putString(KEY_HISTORY, GsonFactory.getSingletonGson().toJson(list)).apply();
        }
    }

    /**
     * 清空全部历史
     */
    public static void clearHistory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().remove(KEY_HISTORY).apply();
    }

    /**
     * 通用的密文解密方法
     */
    public String decryptHex(String src, int v) {
        try {
            byte[] s, result;
            int length = src.length() / 2;
            char[] chars = src.toCharArray();
            s = new byte[length];
            String hexChars = "0123456789abcdef";
            for (int j = 0; j < length; j++) {
                int pos = j * 2;
                // Each pair of hex digits becomes one byte, with the first digit as the high
                // nibble.
                s[j] = (byte) (hexChars.indexOf(chars[pos + 1]) | (hexChars.indexOf(chars[pos]) << 4));
            }
            int key = (30 ^ v);
            result = new byte[s.length];
            byte prev = (byte) (s[0] ^ 7);
            result[0] = prev;
            for (int i = 1; i < s.length; i++) {
                prev = (byte) (prev ^ s[i] ^ key);
                result[i] = prev;
            }
            return new String(result, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
