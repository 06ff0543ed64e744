package com.telrelin.novel.qmxs.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.telrelin.novel.qmxs.bean.ReadHistoryBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 小说阅读历史管理工具类 (基于SP集合存储，最外层为List)
 */
public abstract class QmxsHistoryManager {

    // 最外层容器Key
    public static final String KEY_HISTORY_LIST = "key_history_list";
    public static final String PREFS_NAME = "sp_novel_read_history";

    /**
     * 获取存储阅读历史的 SharedPreferences
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 获取最外层的 List<ReadHistoryBean>
     */
    public static List<ReadHistoryBean> getHistoryList(Context context) {
        // If the stored text is corrupt, an empty list comes back. The next addHistory then
        // replaces all stored history with the single new entry.
        String json = getPrefs(context).getString(KEY_HISTORY_LIST, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            Type type = new TypeToken<List<ReadHistoryBean>>() {}.getType();
            // Gson returns null for JSON text "null". That case, and unparseable data, both fall
            // back to an empty mutable list.
            List<ReadHistoryBean> list = GsonFactory.getSingletonGson().fromJson(json, type);
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * 添加或更新阅读历史（会自动去重，并把最新的排在最前面）
     */
    public static void addHistory(Context context, ReadHistoryBean bean) {
        // Entries without a novelId are ignored, so every stored entry that this method writes has
        // a non-empty id.
        if (bean == null || TextUtils.isEmpty(bean.getNovelId())) return;

        // 1. 先将外层 List 取出来
        List<ReadHistoryBean> listUserBooksBean = getHistoryList(context);

        // 2. 如果集合中已经保存了该书籍，先删除旧的（保证重新浏览后，该小说排在最前面）
        Iterator<ReadHistoryBean> iterator = listUserBooksBean.iterator();
        while (iterator.hasNext()) {
            if (bean.getNovelId().equals(iterator.next().getNovelId())) {
                iterator.remove();
                // Only the first match is removed. That is enough because this method is the only
                // writer and keeps ids unique. The list has no size limit.
                break;
            }
        }

        // 3. 把最新的阅读记录插入到第 0 位
        listUserBooksBean.add(0, bean);

        // 4. 将更新后的集合重新转为 JSON 字符串存入 SP
        String newJson = GsonFactory.getSingletonGson().toJson(listUserBooksBean);
        // apply() writes to disk asynchronously. Later reads in the same process see the new value
        // immediately.
        getPrefs(context).edit().putString(KEY_HISTORY_LIST, newJson).apply();
    }

    /**
     * 清空所有阅读历史
     */
    public static void clearHistory(Context context) {
        getPrefs(context).edit().remove(KEY_HISTORY_LIST).apply();
    }

    public String decryptHexString(String hexString, int offset) {
        try {
            // 1. 将十六进制字符串转换为字节数组
            int length = hexString.length() / 2;
            byte[] byteArray = new byte[length];
            char[] hexChars = hexString.toCharArray();

            for (int i = 0; i < length; i++) {
                // 每两个十六进制字符转换为一个字节
                int high = "0123456789abcdef".indexOf(hexChars[i * 2]);
                int low = "0123456789abcdef".indexOf(hexChars[i * 2 + 1]);
                byteArray[i] = (byte) ((high << 4) | low);
            }

            // 2. 链式 XOR 解密
            byte fixedXor = (byte) (offset ^ 0x45);

            // 首字节与 0x17 异或
            byte previousXor = (byte) (byteArray[0] ^ 0x17);
            byteArray[0] = previousXor;

            // 其余字节与前一个解密结果及固定值异或
            for (int i = 1; i < byteArray.length; i++) {
                byteArray[i] = (byte) (byteArray[i] ^ previousXor ^ fixedXor);
                previousXor = byteArray[i]; // 更新为当前解密后的字节，用于下一个字节
            }

            // 3. 转换为 UTF-8 字符串
            return new String(byteArray, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
