/*
 * Enum.valueOf lookup by exact name; unknown names throw IllegalArgumentException.
 */
package com.velmetra.libs.reflect;

/**
 * 按名称解析枚举常量
 */
public abstract class EnumParser {
    public static Object parseEnum(Class clazz, String name) {
        return Enum.valueOf(clazz, name);
    }
}
