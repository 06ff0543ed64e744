/*
 * Wraps the system clipboard service for plain text. copyToClipboard, and its alias copyText, put
 * the text in as a new primary clip. getClipboardText reads back only the first item's text, and
 * only when the primary clip is declared plain text. Each method gets the service through the
 * given context and does nothing, or returns null, when the service is unavailable. The class also
 * carries its own copy of the rolling-XOR string decoder.
 */
package com.velmetra.libs.media2;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板操作工具类，封装复制到剪贴板和读取剪贴板内容的功能
 * <p>
 * 功能说明：
 * - 复制任意文本到系统剪贴板
 * - 从剪贴板获取纯文本内容
 * <p>
 */
public abstract class ClipboardUtils {

    // 解码成对字符编码的字符串（滚动异或）
    public static String decodeString(String encoded, int seed) {
        try {
            // Two characters form one byte, so an odd trailing character is dropped. An empty
            // string leaves no bytes[0], the access throws, and the catch returns an empty string.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int low = "".indexOf(chars[pos + 1]);
                bytes[index] = (byte) ("".indexOf(chars[pos]) << 4 | low);
            }
            // key is 0 when seed is 0x53. Each output byte is the previous output byte XOR the
            // packed byte XOR key, so one wrong byte corrupts every byte after it.
            byte key = (byte) (seed ^ 0x53);
            byte current = (byte) (bytes[0] ^ 0x1e);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ key);
                bytes[index] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 复制内容到剪贴板
     *
     * @param context Context对象，用于获取系统服务
     * @param text    要复制的文本内容
     */
    public static void copyToClipboard(Context context, CharSequence text) {
        // 获取剪贴板管理器
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);

        if (clipboard != null) {
            // 创建普通文本类型的剪贴数据
            ClipData clip = ClipData.newPlainText("text_label", text);
            // 设置到系统剪贴板
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * 复制内容到剪贴板，同 {@link #copyToClipboard}
     */
    public static void copyText(Context context, CharSequence text) {
        copyToClipboard(context, text);
    }

    /**
     * 从剪贴板获取文本内容
     *
     * @param context Context对象，用于获取系统服务
     * @return 剪贴板中的文本内容，如果剪贴板为空或非文本类型则返回null
     */
    public static String getClipboardText(Context context) {
        // 获取剪贴板管理器
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);

        // hasPrimaryClip is checked first, so a clipboard that holds no clip returns null before
        // any clip data is read.
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return null;
        }

        ClipDescription description = clipboard.getPrimaryClipDescription();
        ClipData clipData = clipboard.getPrimaryClip();

        // 检查是否有文本类型数据
        if (description == null ||
                !description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) ||
                clipData == null || clipData.getItemCount() <= 0) {
            return null;
        }

        // 获取第一项的文本内容
        CharSequence text = clipData.getItemAt(0).getText();
        return text != null ? text.toString() : null;
    }
}
