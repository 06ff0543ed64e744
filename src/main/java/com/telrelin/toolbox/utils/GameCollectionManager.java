/*
 * Keeps favourited games as one JSON array in private SharedPreferences, each game a map whose
 * "link" value identifies it. Every call reads and parses the whole list with the shared Gson
 * instance; toggleCollected then adds or removes the game and writes the entire list back.
 */
package com.telrelin.toolbox.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class GameCollectionManager {

    public static final String PREFS_NAME = "game_collection";

    public static final String KEY_COLLECTED_GAMES = "collected_games";

    public static boolean isCollected(Context context, HashMap game) {
        // Links are compared as strings, so a game without a "link" entry matches any stored entry
        // that also lacks one, both becoming "null".
        ArrayList<HashMap<String, Object>> list = getCollectedList(context);
        String link = String.valueOf(game.get("link"));
        for (HashMap<String, Object> item : list) {
            if (String.valueOf(item.get("link")).equals(link)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the new state: true if the game was appended, false if the first entry with the same
     * link was removed. New games go to the end, keeping insertion order.
     */
    public static boolean toggleCollected(Context context, HashMap game) {
        ArrayList<HashMap<String, Object>> list = getCollectedList(context);
        String link = String.valueOf(game.get("link"));
        int existIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            if (String.valueOf(list.get(i).get("link")).equals(link)) {
                existIndex = i;
                break;
            }
        }

        boolean isNowCollected;
        if (existIndex != -1) {
            list.remove(existIndex);
            isNowCollected = false;
        } else {
            list.add(game);
            isNowCollected = true;
        }

        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        String json = GsonFactory.getSingletonGson().toJson(list);
        editor.putString(KEY_COLLECTED_GAMES, json);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate getCollectedList already sees the change.
        editor.apply();

        return isNowCollected;
    }

    public static ArrayList getCollectedList(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // An absent key defaults to "[]", giving an empty list on first use.
        String json = sp.getString(KEY_COLLECTED_GAMES, "[]");
        return GsonFactory.getSingletonGson().fromJson(json, new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());
    }

    // 解码经十六进制编码并逐字节异或处理的字符串
    public String decodeString(String hex, int key) {
        try {
            int length = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int low = "0123456789abcdef".indexOf(chars[pos + 1]);
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos]) << 4 | low);
            }
            byte mask = (byte) (key ^ 0xd);
            byte current = (byte) (bytes[0] ^ 0x3c);
            bytes[0] = current;
            for (int i = 1; i < length; i++) {
                current = (byte) (current ^ bytes[i] ^ mask);
                bytes[i] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
