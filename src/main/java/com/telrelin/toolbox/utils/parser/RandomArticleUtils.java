/*
 * Fetches one article page and turns it into a single JSON object holding title, author and a list
 * of non-empty paragraphs. Each call starts its own thread for the Jsoup request. It posts the
 * object string, or the exception, to the main thread through a main-looper handler.
 */
package com.telrelin.toolbox.utils.parser;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public abstract class RandomArticleUtils {
    public static void fetchRandomArticle(String url, ArticleCallback articleCallback) {
        Handler handler = new Handler(Looper.getMainLooper());

        // A fresh thread per call, so concurrent calls run in parallel and may complete in any
        // order. The timeout is 5000 ms.
        new Thread(() -> {
            try {
                Document doc = Jsoup.connect(url)
                        .timeout(5000)
                        .userAgent("Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36")
                        .get();

                // 1. 解析结构化信息
                JSONObject resultObj = new JSONObject();

                // 提取标题
                Element titleElem = doc.selectFirst("div.article-detail h1");
                // A missing title or author falls back to fixed placeholder text, so these keys
                // are always present.
                resultObj.put("title", titleElem != null ? titleElem.text().trim() : "未知标题");
                // 提取作者信息
                Element authorElem = doc.selectFirst("div.article-detail div.article-info span");
                resultObj.put("author", authorElem != null ? authorElem.text().trim() : "匿名");
                // 提取正文段落
                Elements paragraphs = doc.select("div.article-detail div.text p");
                JSONArray paraArray = new JSONArray();
                // Paragraph order follows the page; blank paragraphs are skipped, so an article
                // without matching p elements gives an empty array.
                for (Element p : paragraphs) {
                    String text = p.text().trim();
                    if (!text.isEmpty()) {
                        paraArray.put(text);
                    }
                }
                resultObj.put("paragraphs", paraArray);

                // 2. 处理并传递 JSON 字符串
                String resultPayload = resultObj.toString();
                // Only the finished string crosses to the main thread, after all parsing is done
                // on the worker.
                handler.post(() -> {
                    if (articleCallback != null) {
                        articleCallback.onSuccess(resultPayload);
                    }
                });
            } catch (Exception e) {
                handler.post(() -> {
                    if (articleCallback != null) {
                        articleCallback.onError(e);
                    }
                });
            }
        }).start();
    }

    /**
     * Converts lowercase hex pairs to bytes, reverses a chained XOR seeded by fixed constants, and
     * decodes as UTF-8. Any exception, including input shorter than two characters, returns an
     * empty string.
     */
    public String decodeString(String hexString, int xorKey) {
        try {
            int len = hexString.length() / 2;
            byte[] data = new byte[len];
            char[] chars = hexString.toCharArray();

            // 1. Hex 转 byte
            String hexDigits = "0123456789abcdef";
            for (int i = 0; i < len; i++) {
                int idx = i * 2;
                int high = hexDigits.indexOf(chars[idx]);
                int low = hexDigits.indexOf(chars[idx + 1]);
                data[i] = (byte) ((high << 4) | low);
            }

            // 2. 逆向异或
            byte key = (byte) (xorKey ^ 0x3B);
            // The first decoded byte starts the chain that every later byte is XORed against.
            byte prev = (byte) (data[0] ^ 0x7C);
            data[0] = prev;
            for (int i = 1; i < len; i++) {
                prev = (byte) (prev ^ data[i] ^ key);
                data[i] = prev;
            }

            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public interface ArticleCallback {
        void onSuccess(String jsonResultString);
        void onError(Exception e);
    }
}
