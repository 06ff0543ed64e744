/*
 * Fetches a game listing page on a background worker and turns each card into a JSON object with
 * title, absolute link, cover URL and a list of tags. requestGames does the whole fetch and parse
 * inside one task on a single-thread executor. It then posts the indented JSON array, or the
 * exception, to the main thread.
 */
package com.telrelin.toolbox.utils.parser;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public abstract class GameRepository {
    /**
     * This executor belongs to this class alone, so game requests queue behind each other in order
     * but not behind other classes' requests.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public interface GameCallback {
        void onSuccess(String jsonResult);
        void onError(Exception e);
    }

    /**
     * 纯 Java 解析
     */
    public static void requestGames(String url, GameCallback gameCallback) {
        EXECUTOR.execute(() -> {
            try {
                // 1. Jsoup 建立连接
                Document doc = Jsoup.connect(url)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64)")
                        .timeout(10000)
                        .get();

                // 2. 查找总容器
                // 查找所有游戏卡片容器
                Elements cards = doc.select("div.card.card-blog");

                // 3. 遍历提取信息
                JSONArray jsonArray = new JSONArray();
                // Every card yields one object, even when title, link or cover are missing; those
                // fields then hold empty strings.
                for (Element card : cards) {
                    JSONObject cardJson = new JSONObject();
                    Element titleLink = card.selectFirst("h4.card-caption a");
                    String title = (titleLink != null) ? titleLink.text().trim() : "";
                    // abs:href resolves the link against the page URL, while the cover src read
                    // below is kept as written and may be relative.
                    String originLink = (titleLink != null) ? titleLink.attr("abs:href") : "";
                    Element imgTag = card.selectFirst("div.card-image img");
                    String imgUrl = (imgTag != null) ? imgTag.attr("src") : "";

                    JSONArray tagsJson = new JSONArray();
                    Elements tags = card.select("div.table span.label");
                    for (Element tag : tags) {
                        String tagText = tag.text().trim();
                        // Blank labels are skipped and the rest keep page order, so tags may be an
                        // empty array.
                        if (!tagText.isEmpty()) {
                            tagsJson.put(tagText);
                        }
                    }

                    cardJson.put("title", title);
                    cardJson.put("link", originLink);
                    cardJson.put("cover", imgUrl);
                    cardJson.put("tags", tagsJson);
                    jsonArray.put(cardJson);
                }

                // 4. 处理结果
                String listJson = jsonArray.toString(2); // 缩进 2 格格式化
                // 回调到主线程
                MAIN_HANDLER.post(() -> {
                    // The array was formatted with a two-space indent above. The null check on the
                    // callback happens on the main thread.
                    if (gameCallback != null) {
                        gameCallback.onSuccess(listJson);
                    }
                });
            } catch (Exception e) {
                // Network, timeout after 10000 ms and JSON formatting failures all arrive here as
                // the original exception.
                MAIN_HANDLER.post(() -> {
                    if (gameCallback != null) {
                        gameCallback.onError(e);
                    }
                });
            }
        });
    }

    /**
     * Hex pairs become bytes, then a chained XOR seeded by fixed constants is reversed and the
     * result read as UTF-8. Any exception returns an empty string.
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
            byte key = (byte) (xorKey ^ 0x6B);
            // prev carries each decoded byte into the next step, so the bytes depend on every byte
            // before them.
            byte prev = (byte) (data[0] ^ 0x05);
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
}
