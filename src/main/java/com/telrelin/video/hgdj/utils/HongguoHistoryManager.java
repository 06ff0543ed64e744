/*
 * Keeps a viewing history of HistoryBean entries as one JSON array string under a single
 * SharedPreferences key. Each change reads the whole list through getHistory, edits it in memory
 * and writes the full array back with apply. addHistory moves an entry with a matching id to the
 * front with a fresh update time and trims the list to 100 entries; removeHistory drops the first
 * entry with a given id. Reading never throws: a missing, empty or unparsable value gives an empty
 * list. Typed aliases at the end wrap these methods for callers.
 */
package com.telrelin.video.hgdj.utils;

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

/**
 * Declared abstract, so it cannot be created directly; the history methods are static and are
 * called on the class.
 */
public abstract class HongguoHistoryManager {

    public static final String PREFS_NAME = "hongguo_history_pref";
    public static final String HISTORY_LIST_KEY = "history_list";
    
    public static void clearHistory(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Removes only the history key; anything else in the same preferences file stays.
        sharedPreferences.edit().remove(HISTORY_LIST_KEY).apply();
    }
    
    public static List getHistory(Context context) {
        List<HistoryBean> historyList = new ArrayList<>();
        if (context == null) {
            return historyList;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(HISTORY_LIST_KEY, "");
        
        // 使用 TextUtils.isEmpty 处理 null 或 "" 的情况
        if (!TextUtils.isEmpty(json)) {
            try {
                // TypeToken keeps the element type, so Gson builds HistoryBean objects instead of
                // generic maps.
                Type type = new TypeToken<List<HistoryBean>>() {}.getType();
                List<HistoryBean> parsedList = GsonFactory.getSingletonGson().fromJson(json, type);
                
                // 确保 Gson 解析结果即使为空，也返回一个空的 List 对象而不是 null
                if (parsedList != null) {
                    historyList = parsedList;
                }
            } catch (Exception e) {
                // 解析失败时返回空列表
            }
        }
        
        return historyList;
    }
    
    /**
     * 根据剧目 ID 删除单条历史记录
     * @param context 上下文
     * @param seriesId 要删除的剧目 ID
     */
    public static void removeHistory(Context context, String seriesId) {
        // 1. 初始校验：上下文、ID 均不能为空
        if (context == null || TextUtils.isEmpty(seriesId)) {
            return;
        }

        // 2. 获取当前所有历史
        List historyList = getHistory(context);
        
        // 3. 如果列表本身就是空的，直接退出
        if (historyList.isEmpty()) {
            // Nothing to remove, so no write happens.
            return;
        }

        // 4. 执行删除逻辑
        boolean isRemoved = false;
        // 使用 Iterator 安全地在遍历过程中删除元素
        Iterator<HistoryBean> iterator = historyList.iterator();
        while (iterator.hasNext()) {
            HistoryBean item = iterator.next();
            
            // 数据项不能为空，且ID匹配才执行删除
            // 在非空的 seriesId 上调用 .equals() 可避免空指针异常
            if (item != null && seriesId.equals(item.getId())) {
                iterator.remove();
                isRemoved = true;
                break; // 只删除第一条匹配项
            }
        }

        // 5. 只有当确实删除了数据，才进行持久化存储
        if (isRemoved) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // Serializes the whole remaining list. When no id matched, this branch is skipped and
            // the stored JSON is left untouched.
            String updatedJson = GsonFactory.getSingletonGson().toJson(historyList);
            sharedPreferences.edit().putString(HISTORY_LIST_KEY, updatedJson).apply();
        }
    }
    /**
     * Adding an id that is already present moves it to the front instead of creating a duplicate.
     */
    public static void addHistory(Context context, HistoryBean newItem) {
        // 1. 初始校验：上下文、新项目、ID 均不能为空
        if (context == null || newItem == null || TextUtils.isEmpty(newItem.getId())) {
            return;
        }

        // 2. 获取当前历史列表
        List historyList = getHistory(context);
            // 4. 查找并移除已存在的同名项（去重逻辑）
        for (int i = 0; i < historyList.size(); i++) {

            // Only the first entry with the same id is removed. The new item takes its place, so
            // no field of the old stored entry is carried over.
            HistoryBean item = (HistoryBean) historyList.get(i);
            // ID与新项目相匹配则移除
            if (newItem.getId().equals(item.getId())) {
                historyList.remove(i);
                break; // 找到就跳出循环
            }
        }


        // 5. 将新项目更新时间并添加到列表头部
        newItem.setUpdateTime(System.currentTimeMillis());
        // Index 0 always holds the most recently added entry, so the list is ordered newest first.
        historyList.add(0, newItem);
        
        // 6. 限制历史记录总数
        List listToSave;
        // A call removes at most one entry and adds one, so the list grows by at most one. For
        // example, 100 stored entries plus a new id give 101, and the oldest is cut off.
        int maxSize = 100;
        if (historyList.size() > maxSize) {
            // subList is a view of entries 0 to 99. It is serialized immediately and not kept.
            listToSave = historyList.subList(0, maxSize);
        } else {
            listToSave = historyList; // 否则直接使用原列表
        }
        
        // 7. 保存更新后的列表
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String updatedJson = GsonFactory.getSingletonGson().toJson(listToSave);
        // apply() 在后台异步提交
        sharedPreferences.edit().putString(HISTORY_LIST_KEY, updatedJson).apply();
    }

    /**
     * Uses the same hex-then-chained-XOR decoding as the drama client, but with its own constants.
     * It is an instance method, so calling it needs an instance of a subclass.
     */
    public String decryptString(String encrypted, int key) {
        try {
            int len = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] buffer = new byte[len];

            // 第一阶段：十六进制字符串转字节数组
            for (int i = 0; i < len; i++) {
                int highNibble = "0123456789abcdef".indexOf(chars[i * 2]) << 4;
                int lowNibble = "0123456789abcdef".indexOf(chars[i * 2 + 1]);
                buffer[i] = (byte) (highNibble | lowNibble);
            }

            // 第二阶段：解密
            byte keyByte = (byte) (0x00 ^ key ^ 0x29);

            // 第一个字节特殊处理
            byte prev = (byte) (0x6F ^ buffer[0]);
            buffer[0] = prev;

            // 逐字节递推解密
            for (int i = 1; i < len; i++) {
                byte current = (byte) (keyByte ^ prev ^ buffer[i]);
                buffer[i] = current;
                prev = current;
            }

            return new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // The names the drama screens call, typed.
    @SuppressWarnings("unchecked")
    public static List<HistoryBean> getHistoryList(Context context) {
        // getHistory only ever returns a list built as List<HistoryBean> or an empty ArrayList, so
        // the cast matches the elements.
        return (List<HistoryBean>) getHistory(context);
    }

    public static List<HistoryBean> load(Context context) {
        // Alias for getHistoryList.
        return getHistoryList(context);
    }

    public static List<HistoryBean> loadHistory(Context context) {
        return getHistoryList(context);
    }

    public static void delete(Context context, String seriesId) {
        // Alias for removeHistory; it keeps the same null and empty-id checks.
        removeHistory(context, seriesId);
    }
}
