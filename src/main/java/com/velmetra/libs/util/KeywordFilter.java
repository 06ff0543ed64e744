/*
 * Global substring blocklist: callers fill the shared copy-on-write keyword set and set enabled,
 * then containsBlockedKeyword scans every keyword against the text.
 */
package com.velmetra.libs.util;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 关键词匹配。开关关闭时不做任何匹配。
 */
public abstract class KeywordFilter {

    /**
     * 关键词表，初始为空。
     */
    public static final Set<String> blockedKeywords = new CopyOnWriteArraySet<>();

    /**
     * Volatile so a change made on one thread is seen by checks running on other threads.
     */
    public static volatile boolean enabled = false;

    // ======================== 过滤 ========================

    /**
     * 判断文本是否包含关键词表中的任一项。开关关闭时恒返回 false。
     */
    public static boolean containsBlockedKeyword(String text) {
        if (!enabled || text == null || text.isEmpty()) {
            return false;
        }
        for (String keyword : blockedKeywords) {
            if (text.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

}
