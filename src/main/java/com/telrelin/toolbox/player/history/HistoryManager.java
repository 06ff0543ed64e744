/*
 * Keeps the watch history as one JSON array of PlayRecord under a single key in a private
 * SharedPreferences file, newest first and capped at 50. Each mutating call loads the whole list
 * through loadHistory, changes it in memory and writes the whole array back using GsonFactory's
 * shared Gson. save and load are alternative entry points to addHistory and findHistory.
 * getHistory parses the same stored JSON into a different entity type.
 */
package com.telrelin.toolbox.player.history;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.velmetra.libs.bean.PlayRecord;

import java.util.ArrayList;
import java.util.List;

public abstract class HistoryManager {

    public static final String PREFS_NAME = "video_play_history";
    public static final String KEY_HISTORY = "history_list";
    
    // 添加或更新历史记录
    public static void addHistory(Context context, PlayRecord history) {
        // A record without an id could never be matched for update or removal, so it is not
        // stored.
        if (history == null || history.getId() == null) return;
        
        List<PlayRecord> historyList = loadHistory(context);
        
        // 检查是否已存在
        for (int i = 0; i < historyList.size(); i++) {
            if (history.getId().equals(historyList.get(i).getId())) {
                historyList.remove(i);
                break;
            }
        }
        
        // 更新时间戳
        history.setTimestamp(System.currentTimeMillis());
        
        // 添加到列表开头
        historyList.add(0, history);

        // 最多保留 50 条
        if (historyList.size() > 50) {
            // With 51 entries after insertion, indices 0 to 49 are kept and the oldest, at the
            // end, is dropped.
            historyList = historyList.subList(0, 50);
        }

        Gson gson = GsonFactory.getSingletonGson();
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once, so a following loadHistory already sees
        // the new list while the disk write finishes in the background.
        prefs.edit().putString(KEY_HISTORY, gson.toJson(historyList)).apply();
    }
    
    /** The movie player's name for {@link #addHistory}. */
    public static void save(Context context, PlayRecord history) {
        addHistory(context, history);
    }

    /** The movie player's name for {@link #findHistory}, as its PlayHistory; null when there is none. */
    public static com.velmetra.libs.model.PlayHistory load(Context context, String id) {
        PlayRecord record = findHistory(context, id);
        if (record == null) return null;
        // The copy is field by field, so a PlayRecord field not listed here does not reach the
        // PlayHistory.
        com.velmetra.libs.model.PlayHistory history = new com.velmetra.libs.model.PlayHistory();
        history.setId(record.getId());
        history.setTitle(record.getTitle());
        history.setPic(record.getPic());
        history.setUrl(record.getUrl());
        history.setTimestamp(record.getTimestamp());
        history.setLineIndex(record.getLineIndex());
        history.setEpisodeIndex(record.getEpisodeIndex());
        history.setEpisodeName(record.getEpisodeName());
        history.setPosition(record.getPosition());
        history.setDuration(record.getDuration());
        return history;
    }

    // 获取指定ID的历史记录
    public static PlayRecord findHistory(Context context, String id) {
        // The search is linear and returns the first record with a matching id.
        if (id == null) return null;
        
        List<PlayRecord> historyList = loadHistory(context);
        for (PlayRecord item : historyList) {
            if (id.equals(item.getId())) {
                return item;
            }
        }
        return null;
    }
    
    // 加载历史记录
    public static List<PlayRecord> loadHistory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = prefs.getString(KEY_HISTORY, "");
        
        // A missing key reads as "", which gives a new empty list that callers may modify.
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        
        try {
            Gson gson = GsonFactory.getSingletonGson();
            List<PlayRecord> historyList = gson.fromJson(json, 
                    new TypeToken<ArrayList<PlayRecord>>(){}.getType());
            // Gson yields null for the JSON text null. Any parse failure is logged and also
            // treated as no history, so a corrupt value shows as empty until the next write
            // replaces it.
            return historyList != null ? historyList : new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
    
    /** The history page's name for {@link #loadHistory}: the same records, as PlayHistoryEntity. */
    public static List<com.velmetra.libs.history.PlayHistoryEntity> getHistory(Context context) {
        // The same stored JSON is read into PlayHistoryEntity; fields are matched by their JSON
        // names, and the empty and error cases behave as in loadHistory.
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = prefs.getString(KEY_HISTORY, "");
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            List<com.velmetra.libs.history.PlayHistoryEntity> historyList = GsonFactory.getSingletonGson().fromJson(json,
                    new TypeToken<ArrayList<com.velmetra.libs.history.PlayHistoryEntity>>(){}.getType());
            return historyList != null ? historyList : new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    // 删除指定ID的历史记录
    public static void removeHistory(Context context, String id) {
        if (id == null) return;
        
        List<PlayRecord> historyList = loadHistory(context);
        // Only the first matching record is removed; if the id is absent, nothing is written.
        for (int i = 0; i < historyList.size(); i++) {
            if (id.equals(historyList.get(i).getId())) {
                historyList.remove(i);
                Gson gson = GsonFactory.getSingletonGson();
                SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                prefs.edit().putString(KEY_HISTORY, gson.toJson(historyList)).apply();
                return;
            }
        }
    }
    
    // 清空所有历史记录
    public static void clearHistory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Removing the key makes loadHistory and getHistory return empty lists afterwards.
        prefs.edit().remove(KEY_HISTORY).apply();
    }

    /**
     * hexStr is read as pairs of lowercase hex digits into bytes, and a trailing odd character is
     * ignored. The first output byte is the first byte XOR 0x25. Each following output byte is the
     * previous output byte XOR the input byte XOR (key XOR 0x33). The bytes are then decoded as
     * UTF-8. Any exception, such as input shorter than two characters, is printed and gives "".
     */
    public String decryptString(String hexStr, int key) {
        try {
            // 16进制转字节数组
            int length = hexStr.length() / 2;
            char[] hexChars = hexStr.toCharArray();
            byte[] encryptedBytes = new byte[length];
            String hexDigits = "0123456789abcdef";

            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                encryptedBytes[i] = (byte)((hexDigits.indexOf(hexChars[pos]) << 4) |
                        hexDigits.indexOf(hexChars[pos + 1]));
            }

            byte xorKey = (byte)(key ^ 0x33);
            byte current = (byte)(encryptedBytes[0] ^ 0x25);
            encryptedBytes[0] = current;

            for (int i = 1; i < length; i++) {
                current = (byte)(current ^ encryptedBytes[i] ^ xorKey);
                encryptedBytes[i] = current;
            }

            return new String(encryptedBytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
