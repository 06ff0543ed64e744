package com.velmetra.libs.parser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the video address in a parse API's answer with the API's rule (the "regex" of its config
 * entry): the rule's first group when it has one, else the whole match. JSON escapes in the found
 * address ("\/" and "\u0026") are undone. With no rule, or a rule that does not compile, the first
 * http(s) address of the answer is taken. Null when nothing matches.
 */
public final class VideoParser {

    private static final Pattern ANY_URL = Pattern.compile("https?:\\\\?/\\\\?/[^\"'\\s<>]+");

    private VideoParser() {
    }

    public static String parseUrl(String response, String rule) {
        if (response == null) {
            return null;
        }
        Pattern pattern = ANY_URL;
        if (rule != null && !rule.isEmpty()) {
            try {
                pattern = Pattern.compile(rule);
            } catch (RuntimeException e) {
                pattern = ANY_URL;
            }
        }
        Matcher matcher = pattern.matcher(response);
        if (!matcher.find()) {
            return null;
        }
        String found = matcher.groupCount() > 0 && matcher.group(1) != null ? matcher.group(1) : matcher.group();
        return unescape(found);
    }

    static String unescape(String url) {
        return url.replace("\\/", "/").replace("\\u0026", "&").replace("\\u003d", "=").trim();
    }
}
