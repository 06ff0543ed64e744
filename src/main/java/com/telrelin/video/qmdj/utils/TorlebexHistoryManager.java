/*
 * Keeps a browsing history as one JSON array string under a single key in private
 * SharedPreferences. Every operation reads the whole list through getHistoryList, changes it in
 * memory, and writes the full JSON back, newest entry first. The list is capped at 100 entries.
 * The class also has an unrelated instance method that turns a hex string into text.
 */
package com.telrelin.video.qmdj.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.telrelin.video.hmdj.bean.HistoryBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TorlebexHistoryManager {
    public static final String PREF_NAME = "torlebex_history_pref";
    public static final String KEY_HISTORY_LIST = "history_list";

    public static void clearHistory(Context context) {
        if (context == null) return;
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Once the key is gone, getHistoryList finds an empty string and returns an empty list.
        // apply() writes to disk in the background.
        sp.edit().remove(KEY_HISTORY_LIST).apply();
    }

    public static void removeHistory(Context context,String id) {
        if (context == null || TextUtils.isEmpty(id)) return;
        
        // This list is a fresh copy parsed from JSON, so nothing changes on disk unless a match is
        // found and the list is written back below.
        List<HistoryBean> historyList = getHistoryList(context);
        if (historyList.isEmpty()) return;

        boolean isRemoved = false;
        Iterator<HistoryBean> iterator = historyList.iterator();
        while (iterator.hasNext()) {
            HistoryBean next = iterator.next();
            // Null entries are skipped, and the break means only the first entry with a matching
            // id is removed.
            if (next != null && id.equals(next.getId())) {
                iterator.remove();
                isRemoved = true;
                break;
            }
        }

        if (isRemoved) {
            SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            String newJson = GsonFactory.getSingletonGson().toJson(historyList);
            sp.edit().putString(KEY_HISTORY_LIST, newJson).apply();
        }
    }

    public static List<HistoryBean> getHistoryList(Context context) {
        if (context == null) return new ArrayList<>();
        
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // A missing key falls back to "", which makes the method return an empty list.
        String json = sp.getString(KEY_HISTORY_LIST, "");
        
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }

        try {
            // The anonymous TypeToken keeps the generic List<HistoryBean> type for Gson. A JSON
            // null or a parse error also gives an empty list, so callers never receive null.
            List<HistoryBean> list = GsonFactory.getSingletonGson().fromJson(json, new TypeToken<List<HistoryBean>>(){}.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static void addHistory(Context context, HistoryBean item) {
        if (context == null || item == null || TextUtils.isEmpty(item.getId())) return;
        
        List<HistoryBean> historyList = getHistoryList(context);

        int existingIndex = -1;
        for (int i = 0; i < historyList.size(); i++) {
            if (item.getId().equals(historyList.get(i).getId())) {
                existingIndex = i;
                break;
            }
        }
        
        // Removing an existing entry with the same id moves it to the front instead of adding a
        // duplicate.
        if (existingIndex != -1) {
            historyList.remove(existingIndex);
        }

        // This sets the timestamp on the caller's own object.
        item.setUpdateTime(System.currentTimeMillis());
        historyList.add(0, item);

        List<HistoryBean> listToSave = historyList;
        // For example, 100 stored entries plus one new item makes 101. subList(0, 100) then drops
        // the oldest entry, at index 100.
        if (historyList.size() > 100) {
            listToSave = historyList.subList(0, 100);
        }

        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String newJson = GsonFactory.getSingletonGson().toJson(listToSave);
        sp.edit().putString(KEY_HISTORY_LIST, newJson).apply();
    }

    public String decodeXorHex(String str, int k) {
        try {
            String hexChars = "0123456789abcdef";
            int len = str.length() / 2;
            char[] s = str.toCharArray();
            byte[] c = new byte[len];

            for (int i = 0; i < len; i++) {
                int h = hexChars.indexOf(s[2 * i]);
                int l = hexChars.indexOf(s[2 * i + 1]);
                c[i] = (byte) ((h << 4) | l);
            }

            // The first byte is XORed with 37. Each later byte is the previous output XORed with
            // the current byte and with k ^ 0xa.
            byte t1 = (byte) (37 ^ c[0]); 
            byte t2 = (byte) (k ^ 0xa);

            c[0] = t1;

            for (int i = 1; i < len; i++) {
                t1 = (byte) (t1 ^ c[i] ^ t2);
                c[i] = t1;
            }

            return new String(c, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // An input of fewer than two characters gives len 0. Reading c[0] then throws, and the
            // method returns "".
            return "";
        }
    }

    // The name the drama home calls.
    public static List<HistoryBean> loadHistory(Context context) {
        // Simply delegates, so null and empty cases match getHistoryList.
        return getHistoryList(context);
    }
}
