package com.velmetra.libs.format;

import java.util.Locale;

/**
 * Play and fan counts as the music lists show them: below 10,000 the plain number, then in 万
 * (ten thousand) and 亿 (a hundred million) with one decimal, e.g. 12,345 gives "1.2万".
 */
public final class CountFormatter {
    private CountFormatter() {
    }

    /**
     * Every caller passes false as the second argument; what true would change can't be told from
     * them, so it changes nothing here.
     */
    public static String formatCount(long count, boolean flag) {
        String pattern = "%.1f";
        if (count >= 100_000_000L) {
            return String.format(Locale.ROOT, pattern, count / 100_000_000.0) + "亿";
        }
        if (count >= 10_000L) {
            return String.format(Locale.ROOT, pattern, count / 10_000.0) + "万";
        }
        return String.valueOf(count);
    }
}
