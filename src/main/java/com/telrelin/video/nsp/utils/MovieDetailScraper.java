/*
 * Fetches a detail page with Jsoup and turns its play tabs and episode lists into a JSON string.
 * scrapeDetailAsync runs parseDetailPage on a shared single-thread executor and posts the result
 * or the exception to the main thread. parseDetailPage relies on getOrigin and resolveUrl to make
 * episode links absolute.
 */
package com.telrelin.video.nsp.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public abstract class MovieDetailScraper {

    public interface Callback {
        void onSuccess(String result);  // JSON 字符串
        void onError(Exception e);
    }

    /**
     * One worker thread, so detail requests run one at a time in the order they were submitted.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Callbacks are posted to the main looper, so they can touch views.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void scrapeDetailAsync(String url, Callback callback) {
        EXECUTOR.execute(() -> {
            try {
                String result = parseDetailPage(url);
                MAIN_HANDLER.post(() -> {
                    if (callback != null) callback.onSuccess(result);
                });
            } catch (Exception e) {
                // Any exception from fetching or parsing reaches onError here instead of escaping
                // the worker.
                MAIN_HANDLER.post(() -> {
                    if (callback != null) callback.onError(e);
                });
            }
        });
    }

    public static String parseDetailPage(String url) throws JSONException, IOException {
        // The request is bounded by a 10000 ms timeout; network failures surface as IOException.
        Document doc = Jsoup.connect(url)
                .userAgent("Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36")
                .timeout(10000)
                .get();

        String origin = getOrigin(url); // 提取 scheme://host
        Elements tabs = doc.select("#y-playList .module-tab-item");
        Elements episodeGroups = doc.select(".module-list.tab-list");

        JSONObject root = new JSONObject();
        JSONArray sources = new JSONArray();

        // Tabs and episode groups are paired by index and any surplus on either side is dropped,
        // so 3 tabs and 2 groups give 2 sources.
        int count = Math.min(tabs.size(), episodeGroups.size());

        for (int i = 0; i < count; i++) {
            JSONObject source = new JSONObject();

            Element tab = tabs.get(i);
            String sourceName = tab.attr("data-dropdown-value");
            // The name falls back to the tab's span text, then to "线路" plus the 1-based index, for
            // example "线路 2" for the second tab.
            if (sourceName.isEmpty()) {
                Element span = tab.selectFirst("span");
                sourceName = (span != null) ? span.text().trim() : ("线路 " + (i + 1));
            }

            Element group = episodeGroups.get(i);
            Elements episodes = group.select("a.module-play-list-link");

            JSONArray episodeArray = new JSONArray();
            for (Element ep : episodes) {
                JSONObject episode = new JSONObject();
                String href = ep.attr("href");
                String title = ep.attr("title");

                // 提取显示名（去掉 HTML 标签）
                Element nameSpan = ep.selectFirst("span");
                // Prefers the inner span's text so other markup inside the link stays out of the
                // name.
                String displayName = (nameSpan != null) ? nameSpan.text().trim() : ep.text().trim();

                episode.put("name", displayName);
                episode.put("title", title);
                episode.put("url", resolveUrl(origin, href));

                episodeArray.put(episode);
            }

            source.put("source_name", sourceName);
            source.put("episodes", episodeArray);
            sources.put(source);
        }

        root.put("source_count", count);
        root.put("play_sources", sources);

        // Produces {"source_count", "play_sources": [{"source_name", "episodes": [{"name",
        // "title", "url"}]}]}, indented by 2 spaces.
        return root.toString(2);
    }

    /**
     * Keeps only scheme and host, dropping port, path and query; a URI that fails to parse gives
     * "".
     */
    public static String getOrigin(String url) {
        try {
            URI u = new URI(url);
            return u.getScheme() + "://" + u.getHost();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Absolute http(s) links pass through, an empty link gives "", and with no origin the link is
     * returned as is. Otherwise exactly one slash is placed between the parts, so origin "o/" plus
     * "/p" and origin "o" plus "p" both give "o/p".
     */
    public static String resolveUrl(String origin, String relative) {
        if (relative == null || relative.isEmpty()) return "";
        if (relative.startsWith("http://") || relative.startsWith("https://")) {
            return relative;
        }
        if (origin == null || origin.isEmpty()) return relative;

        if (origin.endsWith("/") && relative.startsWith("/")) {
            return origin + relative.substring(1);
        } else if (!origin.endsWith("/") && !relative.startsWith("/")) {
            return origin + "/" + relative;
        } else {
            return origin + relative;
        }
    }

    /**
     * Uses the same hex decode and chained XOR as the fragment's version, with 121 mixed into the
     * key and 89 applied to the first byte. Returns "" when decoding throws.
     */
    public String decryptString(String str, int n) {
        try {
            int len = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[len];

            // 十六进制解码后做链式异或还原
            byte xorKey = (byte) (n ^ 121);

            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                bytes[i] = (byte) (("0123456789abcdef".indexOf(charArray[pos + 1]) + 0) | (("0123456789abcdef".indexOf(charArray[pos]) + 0) << 4));
            }

            bytes[0] = (byte) (bytes[0] ^ 89);

            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) ((bytes[i - 1] ^ xorKey) ^ bytes[i]);
            }

            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
