/*
 * Shows a confirmation dialog whose wording and action depend on whether a function item is
 * already in FavoriteStore. Confirming adds or removes the item, shows a toast and then runs the
 * caller's callback. decryptString rebuilds bytes from character pairs and unchains them with a
 * key-dependent XOR into UTF-8 text.
 */
package com.velmetra.libs.media2;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.telrelin.toolbox.bean.tool.FunctionItem;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * 收藏功能助手类
 * 提供显示收藏确认对话框等功能
 */
public abstract class FavoriteHelper {

    /**
     * 显示收藏或取消收藏确认对话框
     *
     * @param context 上下文
     * @param functionItem 要收藏/取消收藏的功能项
     * @param runnable 收藏状态改变后的回调
     */
    public static void toggleFavorite(Context context, FunctionItem functionItem, Runnable runnable) {
        // Returns without showing anything, so the callback never runs for a null context or item.
        if (context == null || functionItem == null) {
            return;
        }
        
        FavoriteStore favoriteStore = FavoriteStore.getInstance(context);
        
        // Favorite state is read once here and captured by the click handler. If the store changes
        // while the dialog is open, confirming still acts on this earlier state.
        boolean isFavorite = favoriteStore.isFavorite(functionItem);
        
        String title = isFavorite ? "" : "";
        String content = isFavorite ? "" + functionItem.getName() + "\u300D\u4ece\u6536\u85CF\u5217\u8868\u4E2D\u79FB\u9664\u5417\uff1F" : "" + functionItem.getName() + "\u300D\u6DFB\u52A0\u5230\u6536\u85CF\u5217\u8868\u4E2D\u5417\uff1F";
        
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, 0).setTitle(title);
        builder.setMessage(content);
        
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isFavorite) {
                    // 取消收藏
                    favoriteStore.removeFavorite(functionItem);
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                } else {
                    // 添加收藏
                    favoriteStore.addFavorite(functionItem);
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                }
                
                // 通知收藏状态已改变
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
        
        builder.setNegativeButton("", null);
        builder.show();
    }

    /**
     * Pairs of characters become bytes, high nibble first. The first byte is XORed with a fixed
     * constant and each later byte with the previous result and a mask from key's low 8 bits. Odd
     * trailing characters are ignored, and empty or null input ends in the catch and returns an
     * empty string.
     */
    public static String decryptString(String text, int key) {
        try {
            int length = text.length() / 2;
            char[] charArray = text.toCharArray();
            byte[] bytes = new byte[length];
            // 每两个字符还原为一个字节（高位在前）
            for (int index = 0; index < length; index++) {
                int offset = index * 2;
                int low = "".indexOf(charArray[offset + 1]);
                bytes[index] = (byte) ("".indexOf(charArray[offset]) << 4 | low);
            }
            byte mask = (byte) (key ^ 0x19);
            byte current = (byte) (bytes[0] ^ 0x5f);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
