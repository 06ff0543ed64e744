/*
 * Scrapes a movie listing page into a JSON array of {title, url, note, cover} objects, the shape
 * NspFragment parses into maps and NspListAdapter displays. scrapeListAsync runs parseListPage on
 * a single-thread executor and posts the outcome to the main thread. getOrigin and resolveUrl turn
 * relative links and image paths into absolute ones.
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

public abstract class MovieScraper {

    public interface Callback {
        void onSuccess(String result);
        void onError(Exception e);
    }

    /**
     * This executor is separate from the detail scraper's, so a list load and a detail load can
     * overlap, while list loads run one after another.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void scrapeListAsync(String url, Callback callback) {
        EXECUTOR.execute(() -> {
            try {
                String result = parseListPage(url);
                MAIN_HANDLER.post(() -> {
                    if (callback != null) callback.onSuccess(result);
                });
            } catch (Exception e) {
                // Network and parse errors go to onError on the main thread, which the fragment
                // uses to stop its refresh indicators.
                MAIN_HANDLER.post(() -> {
                    if (callback != null) callback.onError(e);
                });
            }
        });
    }

    public static String getOrigin(String url) {
        try {
            URI u = new URI(url);
            return u.getScheme() + "://" + u.getHost();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Follows the same joining rules as the detail scraper. It keeps absolute http(s) links,
     * returns "" for an empty link, and avoids doubled or missing slashes between base and path.
     */
    public static String resolveUrl(String baseUrl, String relativeUrl) {
        if (relativeUrl == null || relativeUrl.isEmpty()) return "";
        if (relativeUrl.startsWith("http://") || relativeUrl.startsWith("https://")) {
            return relativeUrl;
        }
        if (baseUrl == null || baseUrl.isEmpty()) return relativeUrl;

        if (baseUrl.endsWith("/") && relativeUrl.startsWith("/")) {
            return baseUrl + relativeUrl.substring(1);
        } else if (!baseUrl.endsWith("/") && !relativeUrl.startsWith("/")) {
            return baseUrl + "/" + relativeUrl;
        } else {
            return baseUrl + relativeUrl;
        }
    }

    public static String parseListPage(String url) throws JSONException, IOException {
        Document doc = Jsoup.connect(url)
                .userAgent("Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36")
                .timeout(10000)
                .get();

        JSONArray result = new JSONArray();
        String origin = getOrigin(url); // 自动获取 scheme://host

        // Builds one JSON object per poster link; a page with no matches gives "[]".
        for (Element item : doc.select("a.module-poster-item")) {
            JSONObject movie = new JSONObject();

            String href = item.attr("href");
            String title = item.attr("title");
            // When the link has no title attribute, the title element's text is used, else "".
            if (title.isEmpty()) {
                Element titleEl = item.selectFirst(".module-poster-item-title");
                title = (titleEl != null) ? titleEl.text().trim() : "";
            }

            Element noteEl = item.selectFirst(".module-item-note");
            String note = (noteEl != null) ? noteEl.text().trim() : "";

            Element img = item.selectFirst(".module-item-pic img");
            String cover = "";
            if (img != null) {
                // data-original wins over src; with neither, cover stays "" and resolveUrl returns
                // "".
                cover = img.attr("data-original");
                if (cover.isEmpty()) cover = img.attr("src");
            }

            movie.put("title", title);
            movie.put("url", resolveUrl(origin, href));
            movie.put("note", note);
            movie.put("cover", resolveUrl(origin, cover));

            result.put(movie);
        }

        return result.toString(2);
    }

    /**
     * Decodes lowercase hex pairs and XORs the first byte with 73. Each later byte is XORed with
     * the restored previous byte and with n ^ 60. Any exception yields "".
     */
    public String decryptString(String str, int n) {
        try {
            int len = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[len];

            // 十六进制解码后做链式异或还原
            byte xorKey = (byte) (n ^ 60);

            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                bytes[i] = (byte) (("0123456789abcdef".indexOf(charArray[pos + 1]) + 0) | (("0123456789abcdef".indexOf(charArray[pos]) + 0) << 4));
            }

            bytes[0] = (byte) (bytes[0] ^ 73);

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
