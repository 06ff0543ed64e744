/*
 * Fetches a "this day in history" page and turns each listed event into a JSON object with year,
 * title, description, image URL and link. Each call starts its own thread, runs the Jsoup request
 * and parsing there, and posts the JSON array string or the exception through a handler on the
 * main looper. Fields are added only when their element exists, so objects may differ in which
 * keys they carry.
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

public abstract class HistoryTodayUtils {
    public static void fetchHistoryToday(String url, HistoryCallback historyCallback) {
        // Created per call but bound to the main looper, so results reach the UI thread even if
        // the caller is on another thread.
        Handler handler = new Handler(Looper.getMainLooper());

        // 因为 Jsoup 属于网络操作，必须开启子线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A new thread per call means several calls run at the same time with no ordering,
                // unlike the executor-based classes. The timeout here is 5000 ms.
                try {
                    // 1. 连接并获取文档
                    Document doc = Jsoup.connect(url)
                            .timeout(5000) // 5秒超时
                            .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36")
                            .get();

                    // 2. 选择列表项
                    Elements items = doc.select("div.tih-list dl.tih-item");

                    // 3. 遍历解析
                    JSONArray jsonArray = new JSONArray();

                    for (Element item : items) {
                        JSONObject jsonItem = new JSONObject();

                        // 标题和年份
                        Element dt = item.selectFirst("dt");
                        if (dt != null) {
                            // Text of all em elements, joined by spaces, is stored under the index
                            // key.
                            String year = dt.select("em").text().trim();
                            // 移除序号
                            String title = dt.text().replaceAll("^\\d+\\.\\s*", "").trim();
                            // The regex strips a leading number and dot, so "12. Title" becomes
                            // "Title". Any em text inside dt stays in the title, because dt.text()
                            // covers all descendants.
                            jsonItem.put("index", year);
                            jsonItem.put("title", title);
                        }

                        // 描述
                        Element desc = item.selectFirst("div.desc");
                        if (desc != null) {
                            jsonItem.put("desc", desc.text().trim());
                        }

                        // 图片 URL
                        Element img = item.selectFirst("img.item-img");
                        if (img != null) {
                            // data-src is preferred and src used only when it is empty.
                            String imgUrl = img.attr("data-src");
                            if (imgUrl.isEmpty()) imgUrl = img.attr("src");
                            if (imgUrl.startsWith("//")) imgUrl = "https:" + imgUrl;
                            jsonItem.put("imgUrl", imgUrl);
                        }

                        // 链接
                        Element btn = item.selectFirst("a.read-btn");
                        if (btn != null) {
                            jsonItem.put("link", btn.attr("abs:href"));
                        }

                        // The object is appended even when no part matched, giving an empty object
                        // in the array.
                        jsonArray.put(jsonItem);
                    }

                    // 4. 回到主线程
                    String json = jsonArray.toString();
                    handler.post(() -> {
                        if (historyCallback != null) {
                            historyCallback.onSuccess(json);
                        }
                    });

                } catch (Exception e) {
                    // 失败处理
                    handler.post(() -> {
                        if (historyCallback != null) {
                            historyCallback.onError(e);
                        }
                    });
                }
            }

            // Sits on the anonymous Runnable and is not called by run. It reverses hex encoding
            // and a chained XOR with its own constants, and returns an empty string on any
            // exception.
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
                    byte key = (byte) (xorKey ^ 0x4B);
                    // The first byte is unmasked with a fixed constant, and each later byte XORs
                    // in the previous result and the derived key.
                    byte prev = (byte) (data[0] ^ 0x78);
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
        }).start();
    }

    public interface HistoryCallback {
        void onSuccess(String jsonResult);
        void onError(Exception e);
    }
}
