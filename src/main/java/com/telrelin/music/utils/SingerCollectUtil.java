package com.telrelin.music.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrelin.music.bean.CommonSinger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Collected singers, newest first, in their own preferences; same threading as
 * PlaylistCollectUtil.
 */
public abstract class SingerCollectUtil {
    public static final String PREFS_NAME = "music_singer_collect_sp";
    public static final String KEY_COLLECT_SINGER_LIST = "key_collect_singer_list";
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public static final Gson GSON = new Gson();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public interface OnResultListener {
        void onResult(boolean result);
    }

    public interface OnListListener {
        void onListLoaded(List<CommonSinger> list);
    }

    public static void checkSingerCollected(String singerId, Context context, OnResultListener listener) {
        EXECUTOR.execute(() -> post(listener, !TextUtils.isEmpty(singerId) && indexOf(load(context), singerId) >= 0));
    }

    public static void addSinger(String singerId, String singerName, String avatar, Context context, OnResultListener listener) {
        EXECUTOR.execute(() -> {
            List<CommonSinger> list = load(context);
            boolean added = !TextUtils.isEmpty(singerId) && indexOf(list, singerId) < 0;
            if (added) {
                list.add(0, new CommonSinger(singerId, singerName, avatar));
                save(context, list);
            }
            post(listener, added);
        });
    }

    public static void removeSinger(String singerId, Context context, OnResultListener listener) {
        EXECUTOR.execute(() -> {
            List<CommonSinger> list = load(context);
            boolean removed = false;
            Iterator<CommonSinger> iterator = list.iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().getSingerId(), singerId)) {
                    iterator.remove();
                    removed = true;
                }
            }
            if (removed) save(context, list);
            post(listener, removed);
        });
    }

    public static void loadSingerList(Context context, OnListListener listener) {
        EXECUTOR.execute(() -> {
            List<CommonSinger> list = load(context);
            MAIN_HANDLER.post(() -> {
                if (listener != null) listener.onListLoaded(list);
            });
        });
    }

    private static int indexOf(List<CommonSinger> list, String singerId) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getSingerId(), singerId)) return i;
        }
        return -1;
    }

    private static void post(OnResultListener listener, boolean result) {
        MAIN_HANDLER.post(() -> {
            if (listener != null) listener.onResult(result);
        });
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static List<CommonSinger> load(Context context) {
        String json = prefs(context).getString(KEY_COLLECT_SINGER_LIST, null);
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        try {
            Type type = new TypeToken<ArrayList<CommonSinger>>() {
            }.getType();
            List<CommonSinger> list = GSON.fromJson(json, type);
            return list != null ? list : new ArrayList<>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    private static void save(Context context, List<CommonSinger> list) {
        prefs(context).edit().putString(KEY_COLLECT_SINGER_LIST, GSON.toJson(list)).apply();
    }
}
