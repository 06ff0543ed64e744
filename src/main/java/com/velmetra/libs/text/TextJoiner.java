/*
 * Joins the items' text with the delimiter between items, never before the first. Null items are
 * appended as "null", and a null list gives "".
 */
package com.velmetra.libs.text;

/**
 * 用分隔符把列表各项的文本连成一个字符串；列表为空时返回 ""。
 */
public abstract class TextJoiner {

    public static String join(CharSequence delimiter, Iterable<?> items) {
        StringBuilder builder = new StringBuilder();
        if (items == null) {
            return "";
        }
        // Example: the items a, b and c with ", " give "a, b, c".
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                builder.append(delimiter);
            }
            builder.append(item);
            first = false;
        }
        return builder.toString();
    }
}
