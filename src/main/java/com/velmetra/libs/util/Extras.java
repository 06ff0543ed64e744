/*
 * Carrier for caller context; each toMap call builds a separate map, so edits to one result never
 * reach later calls.
 */
package com.velmetra.libs.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 调用方附加上下文的载体。
 */
public class Extras {

    /**
     * 创建一个 extras 载体；传入的键值当前不会被保存。
     */
    public static Extras of(String key, String value) {
        return new Extras();
    }

    /**
     * 返回一个新的空 Map。
     */
    public Map toMap() {
        return new HashMap();
    }
}
