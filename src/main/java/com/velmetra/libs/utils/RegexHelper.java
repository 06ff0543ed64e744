package com.velmetra.libs.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexHelper {
    private RegexHelper() {
    }

    /** First group of the first match of regex in text, or null (also for a null text). */
    public static String matchGroup(String text, String regex) {
        if (text == null || regex == null) return null;
        Matcher matcher = Pattern.compile(regex).matcher(text);
        if (matcher.find()) {
            return matcher.groupCount() >= 1 ? matcher.group(1) : matcher.group();
        }
        return null;
    }
}
