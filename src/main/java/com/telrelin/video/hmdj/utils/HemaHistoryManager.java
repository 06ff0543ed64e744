/*
 * Keeps a most-recent-first list of HistoryBean records as one JSON string in private
 * SharedPreferences, serialized with the shared Gson instance. Each method that changes the list
 * reads the whole list through getHistoryList, edits it in memory and writes it back with apply,
 * so nothing is cached between calls. loadHistory and load give typed access to the same read, and
 * decryptString is a separate hex and XOR decoder.
 */
package com.telrelin.video.hmdj.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.telrelin.video.hmdj.bean.HistoryBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class HemaHistoryManager {

    public static final String HISTORY_LIST_KEY = "history_list"; // 历史记录列表的Key
    public static final String PREFS_NAME = "hema_history_pref"; // 历史记录SharedPreferences文件名

    /**
     * 添加一条历史记录
     *
     * @param context 上下文
     * @param history 历史记录实体
     */
    public static void addHistory(Context context, HistoryBean history) {
        // Records without an id are dropped, since the id is the only key used to find duplicates.
        if (context == null || history == null || TextUtils.isEmpty(history.getId())) {
            return;
        }

        List<HistoryBean> historyList = getHistoryList(context);

        // 检查是否已存在，如果存在则先移除旧的
        for (int i = 0; i < historyList.size(); i++) {
            // Only the first entry with the same id is removed, so adding an item again moves it
            // to the front instead of storing it twice.
            if (history.getId().equals(historyList.get(i).getId())) {
                historyList.remove(i);
                break;
            }
        }

        // 更新时间并添加到列表开头（最新的在前面）
        history.setUpdateTime(System.currentTimeMillis());
        historyList.add(0, history);

        // 限制历史记录数量，最多保存100条
        if (historyList.size() > 100) {
            // Example: with 100 stored and a new id added, the list holds 101 items and the
            // oldest, at index 100, is cut off.
            historyList = historyList.subList(0, 100);
        }

        // 保存到SharedPreferences
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // apply writes to disk asynchronously, but later reads of these preferences see the new
        // value at once.
        sp.edit().putString(HISTORY_LIST_KEY, GsonFactory.getSingletonGson().toJson(historyList)).apply();
    }

    /**
     * 清空所有历史记录
     */
    public static void clearHistory(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        sp.edit().remove(HISTORY_LIST_KEY).apply();
    }

    /**
     * 删除单条历史
     */
    public static void removeHistory(Context context, String historyId) {
        if (context == null || TextUtils.isEmpty(historyId)) {
            return;
        }
        List<HistoryBean> list = getHistoryList(context);
        if (list.isEmpty()) {
            return;
        }
        boolean removed = false;
        for (Iterator<HistoryBean> it = list.iterator(); it.hasNext(); ) {
            HistoryBean bean = it.next();
            // Null entries in the parsed list are skipped rather than dereferenced.
            if (bean != null && historyId.equals(bean.getId())) {
                it.remove();
                removed = true;
                break;
            }
        }
        // The preferences are rewritten only when an entry matched.
        if (removed) {
            SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            sp.edit().putString(HISTORY_LIST_KEY, GsonFactory.getSingletonGson().toJson(list)).apply();
        }
    }

    /**
     * Returns a raw, mutable list; a null context, an absent key, unparseable JSON or a JSON null
     * all yield a new empty list.
     */
    public static List getHistoryList(Context context) {
        if (context == null) {
            return new ArrayList<HistoryBean>();
        }

        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = sp.getString(HISTORY_LIST_KEY, "");

        if (TextUtils.isEmpty(json)) {
            return new ArrayList<HistoryBean>();
        }

        try {
            // The TypeToken carries the generic element type so Gson builds HistoryBean objects
            // for the elements.
            Type type = new TypeToken<List<HistoryBean>>() {}.getType();
            List list = GsonFactory.getSingletonGson().fromJson(json, type);
            return list != null ? list : new ArrayList<HistoryBean>();
        } catch (Exception e) {
            // 如果解析失败，返回空列表
            return new ArrayList<HistoryBean>();
        }
    }

    /**
     * 解码十六进制编码并按字节链式异或的字符串
     */
    public String decryptString(String input, int key) {
        try {
            int len = input.length() / 2;
            char[] cs = input.toCharArray();
            byte[] b = new byte[len];
            // Each pair of hex characters becomes one byte, high nibble first; a trailing odd
            // character is ignored.
            for (int n = 0; n < len; n++) {
                b[n] = (byte) (("0123456789abcdef".indexOf(cs[n * 2 + 1])) | ("0123456789abcdef".indexOf(cs[n * 2]) << 4));
            }
            byte k = (byte) (key ^ 0x5e);
            byte prev = (byte) (b[0] ^ 0x3a);
            b[0] = prev;
            // The first byte is XORed with a fixed mask, and each later byte with the previous
            // decoded byte and a mask derived from key, so every output byte depends on all bytes
            // before it.
            for (int i = 1; i < len; i++) {
                prev = (byte) (prev ^ b[i] ^ k);
                b[i] = prev;
            }
            return new String(b, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including empty input where b[0] does not exist, yields an empty
            // string.
            return "";
        }
    }

    // The names the drama screens call, typed.
    @SuppressWarnings("unchecked")
    public static List<HistoryBean> loadHistory(Context context) {
        // The elements are HistoryBean objects because getHistoryList parses with that element
        // type.
        return (List<HistoryBean>) getHistoryList(context);
    }

    /**
     * Same result as loadHistory, under a shorter name.
     */
    public static List<HistoryBean> load(Context context) {
        return loadHistory(context);
    }
}
