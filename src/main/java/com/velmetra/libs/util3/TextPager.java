/*
 * Splits text into page-sized substrings. It lays the text out once with StaticLayout at the given
 * width and spacing, then walks the lines and adds up each line's height until the next line would
 * exceed pageHeight. Each page is the span from its first line's start to its last line's end.
 * Pages that are blank after trimming are dropped. Empty text, or a width or height that is not
 * positive, yields an empty list.
 */
package com.velmetra.libs.util3;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现一个分页工具类，用于将长文本分割成多个页面
 * 每个页面的内容高度不超过指定的最大高度
 */
public abstract class TextPager {
    public static List paginate(String text, TextPaint paint, int width, int pageHeight, float spacingAdd, float spacingMult) {
        ArrayList arrayList = new ArrayList();
        if (!TextUtils.isEmpty(text) && width > 0 && pageHeight > 0) {
            StaticLayout staticLayout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, spacingMult, spacingAdd, false);
            int lineCount = staticLayout.getLineCount();
            if (lineCount == 0) {
                return arrayList;
            }
            int pageStartLine = 0;
            int usedHeight = 0;
            for (int line = 0; line < lineCount; line++) {
                int lineBottom = staticLayout.getLineBottom(line) - staticLayout.getLineTop(line);
                // The line > pageStartLine guard lets a single line taller than pageHeight stand
                // on a page of its own. With pageHeight 100 and line heights 40, 40, 40, the first
                // page closes after two lines at 80.
                if (usedHeight + lineBottom > pageHeight && line > pageStartLine) {
                    String substring = text.substring(staticLayout.getLineStart(pageStartLine), staticLayout.getLineEnd(line - 1));
                    if (!TextUtils.isEmpty(substring.trim())) {
                        arrayList.add(substring);
                    }
                    pageStartLine = line;
                    usedHeight = 0;
                }
                usedHeight += lineBottom;
            }
            // This is always true when lineCount is positive, so the last open page is always
            // emitted unless it is blank.
            if (pageStartLine < lineCount) {
                String substring2 = text.substring(staticLayout.getLineStart(pageStartLine), staticLayout.getLineEnd(lineCount - 1));
                if (!TextUtils.isEmpty(substring2.trim())) {
                    arrayList.add(substring2);
                }
            }
            return arrayList;
        }
        return arrayList;
    }
}
