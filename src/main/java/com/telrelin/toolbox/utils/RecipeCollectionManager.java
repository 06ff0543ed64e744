/*
 * Keeps the user's favourite recipes as one JSON array of maps in a private SharedPreferences
 * entry, and matches recipes by the string form of their "id" value. Each call reads and parses
 * the whole stored list again. toggleCollection then adds or removes the recipe and writes the
 * full list back, while isCollected only reads.
 */
package com.telrelin.toolbox.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 菜谱收藏管理类
 * 使用 SharedPreferences 保存收藏列表
 */
public abstract class RecipeCollectionManager {
    public static final String PREFS_NAME = "recipe_collection";
    public static final String KEY_COLLECTED_RECIPES = "collected_recipes";

    /**
     * 获取所有收藏的菜谱
     * @return 收藏的菜谱列表
     */
    public static ArrayList<HashMap<String, Object>> getCollectedRecipes(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = sp.getString(KEY_COLLECTED_RECIPES, "[]");
        Type type = new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType();
        // When nothing has been saved yet, the default "[]" yields an empty list.
        return GsonFactory.getSingletonGson().fromJson(json, type);
    }

    /**
     * 收藏/取消收藏菜谱
     * @param recipe 要收藏的菜谱
     * @return 收藏后的状态（true 表示已收藏，false 表示已取消收藏）
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static boolean toggleCollection(Context context, HashMap recipe) {
        ArrayList<HashMap<String, Object>> collected = getCollectedRecipes(context);
        // Ids are compared as strings, so a missing or null id becomes "null" and matches any
        // other recipe that has no id.
        String recipeId = String.valueOf(recipe.get("id"));

        // 检查是否已收藏
        int existingIndex = -1;
        for (int i = 0; i < collected.size(); i++) {
            String existingId = String.valueOf(collected.get(i).get("id"));
            if (existingId.equals(recipeId)) {
                existingIndex = i;
                // Only the first match is handled; toggling never adds a duplicate, because a
                // found id is removed instead of added.
                break;
            }
        }

        boolean result;
        if (existingIndex != -1) {
            // 已收藏，取消收藏
            collected.remove(existingIndex);
            result = false;
        } else {
            // 未收藏，添加收藏
            collected.add(recipe);
            result = true;
        }

        // 保存
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a following getCollectedRecipes already sees the new list.
        sp.edit().putString(KEY_COLLECTED_RECIPES, GsonFactory.getSingletonGson().toJson(collected)).apply();

        return result;
    }

    /**
     * 检查菜谱是否已收藏
     * @param recipe 要检查的菜谱
     * @return 是否已收藏
     */
    @SuppressWarnings("rawtypes")
    public static boolean isCollected(Context context, HashMap recipe) {
        ArrayList<HashMap<String, Object>> collected = getCollectedRecipes(context);
        String recipeId = String.valueOf(recipe.get("id"));

        // Linear scan over the freshly parsed list, which is done on every call.
        for (HashMap<String, Object> item : collected) {
            String existingId = String.valueOf(item.get("id"));
            if (existingId.equals(recipeId)) {
                return true;
            }
        }
        return false;
    }

    public String decodeString(String hex, int key) {
        try {
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] result = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                int low = "0123456789abcdef".indexOf(chars[pos + 1]);
                result[i] = (byte) ("0123456789abcdef".indexOf(chars[pos]) << 4 | low);
            }
            // 链式异或解码
            byte mask = (byte) (key ^ 0x77);
            byte prev = (byte) (result[0] ^ 0x3a);
            result[0] = prev;
            for (int i = 1; i < len; i++) {
                prev = (byte) (prev ^ result[i] ^ mask);
                result[i] = prev;
            }
            return new String(result, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
