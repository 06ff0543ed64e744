package com.telrelin.music.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Music search history: newest keyword first, no repeats, at most MAX_SIZE entries. Each entry is
 * handed out as a map with the key "keyword", the shape the chip lists read.
 */
public class SearchHistoryManager {
    public static final String PREFS_NAME = "music_search_history_sp";
    public static final String KEY_HISTORY = "key_search_history";
    public static final int MAX_SIZE = 20;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public SearchHistoryManager(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private List<String> load() {
        String json = prefs.getString(KEY_HISTORY, null);
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        try {
            List<String> list = gson.fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
            return list != null ? list : new ArrayList<>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    private void save(List<String> list) {
        prefs.edit().putString(KEY_HISTORY, gson.toJson(list)).apply();
    }

    public void addKeyword(String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return;
        String word = keyword.trim();
        List<String> list = load();
        list.remove(word);
        list.add(0, word);
        while (list.size() > MAX_SIZE) {
            list.remove(list.size() - 1);
        }
        save(list);
    }

    public void removeKeyword(String keyword) {
        List<String> list = load();
        if (keyword != null && list.remove(keyword.trim())) {
            save(list);
        }
    }

    public void clearHistory() {
        prefs.edit().remove(KEY_HISTORY).apply();
    }

    public ArrayList<HashMap<String, Object>> getHistoryList() {
        ArrayList<HashMap<String, Object>> result = new ArrayList<>();
        for (String word : load()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("keyword", word);
            result.add(map);
        }
        return result;
    }
}
