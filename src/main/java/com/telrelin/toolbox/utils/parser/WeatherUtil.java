/*
 * Downloads an hourly temperature observation page on a new background thread and parses its HTML
 * with Jsoup into one image address and a list of time/image pairs. fetchWeather packs these into
 * a WeatherEntity built from TimeItem objects. It then posts either onSuccess or onFailure through
 * a Handler bound to the main looper, so the callback may update UI directly. Each call fetches
 * again; no state is shared between calls.
 */
package com.telrelin.toolbox.utils.parser;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public abstract class WeatherUtil {
    public static final String URL = "https://www.nmc.cn/publish/observations/hourly-temperature.html";
    /**
     * Sent as the request's User-Agent header in place of Jsoup's default, so the server sees a
     * desktop browser string.
     */
    public static final String USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";

    // 单个时间点条目
    public static class TimeItem {
        /**
         * Raw value of the div's data-time attribute; Jsoup gives an empty string, not null, when
         * the attribute is missing, and the same holds for img.
         */
        public final String time;
        public final String img;
        public TimeItem(String t, String i) { this.time = t; this.img = i; }
        public String getTime() { return time; }
        public String getImg() { return img; }
    }

    // 整个天气报告的对象
    public static class WeatherEntity {
        /**
         * Absolute URL of the page's img#imgpath, or an empty string when that element is absent
         * or its src cannot be resolved.
         */
        public final String imageUrl; // 图片地址
        /**
         * One entry per div.time in document order; an empty list, not null, when the page has
         * none.
         */
        public final List<TimeItem> items; // 小时级气温列表

        public WeatherEntity(String imgUrl, List<TimeItem> list) {
            this.imageUrl = imgUrl;
            this.items = list;
        }

        public List<TimeItem> getItems() { return items; }
    }

    // 回调接口
    public interface WeatherCallback {
        void onSuccess(WeatherEntity entity);
        void onFailure(Exception e);
    }

    /**
     * Returns at once; the result arrives later on the main thread. A null callback is allowed, in
     * which case the result is dropped.
     */
    public static void fetchWeather(final WeatherCallback callback) {
        // Bound to the main looper rather than the caller's, so this works even when called from a
        // thread that has no Looper.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The 10000 ms timeout (10 seconds) applies to connecting and reading; a
                    // timeout, an I/O error or an HTTP error status throws and is reported through
                    // onFailure.
                    Document doc = Jsoup.connect(URL)
                            .userAgent(USER_AGENT)
                            .timeout(10000)
                            .get();

                    // 1. 解析图片地址
                    Element imgElement = doc.selectFirst("img#imgpath");
                    // absUrl resolves a relative src against the page's own URL, e.g. "/a.png"
                    // becomes that host plus "/a.png", and yields "" if it cannot.
                    String imageUrl = (imgElement != null) ? imgElement.absUrl("src") : "";

                    // 2. 解析小时级气温信息
                    List<TimeItem> timeList = new ArrayList<>();
                    // Every matching div is taken in document order, and nothing is filtered or
                    // de-duplicated.
                    Elements timeDivs = doc.select("div.time");
                    for (Element div : timeDivs) {
                        // A div lacking data-time or data-img still adds an item, with "" for the
                        // missing value.
                        timeList.add(new TimeItem(
                                div.attr("data-time"),
                                div.attr("data-img")
                        ));
                    }

                    // 3. 组装数据
                    final WeatherEntity entity = new WeatherEntity(imageUrl, timeList);

                    // 4. 回调成功
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main thread because it was posted through handler, not
                            // called from the worker.
                            if (callback != null) callback.onSuccess(entity);
                        }
                    });

                } catch (Exception e) {
                    // 5. 回调失败
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Any exception from fetching or parsing ends here; e is effectively
                            // final, so the posted Runnable can capture it.
                            if (callback != null) callback.onFailure(e);
                        }
                    });
                }
            }

            public String decodeFetchString(String hexStr, int key) {
                try {
                    int len = hexStr.length() / 2;
                    char[] hexChars = hexStr.toCharArray();
                    byte[] data = new byte[len];
                    String chars = "0123456789abcdef";
                    for (int i = 0; i < len; i++) {
                        int high = chars.indexOf(hexChars[i * 2]);
                        int low = chars.indexOf(hexChars[i * 2 + 1]);
                        data[i] = (byte) ((high << 4) | low);
                    }
                    // XOR解密
                    byte mask = (byte) (key ^ 0x70);
                    byte prev = (byte) (data[0] ^ 0x2B);  // 第一个字节
                    data[0] = prev;
                    for (int i = 1; i < len; i++) {
                        prev = (byte) (prev ^ data[i] ^ mask);   // 依赖前一个解密结果
                        data[i] = prev;
                    }
                    return new String(data, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    return ""; // 解密失败返回空字符串
                }
            }
        }).start();
    }

    public String decodeString(String hexStr, int KEY2) {
        try {
            int len = hexStr.length() / 2;
            char[] hexChars = hexStr.toCharArray();
            byte[] data = new byte[len];
            String CHARS = "0123456789abcdef";
            for (int i = 0; i < len; i++) {
                int a = CHARS.indexOf(hexChars[i * 2]);
                int b = CHARS.indexOf(hexChars[i * 2 + 1]);
                data[i] = (byte) ((a << 4) | b);
            }
            // XOR解密
            byte K2 = (byte) (KEY2 ^ 0x27);
            byte prev = (byte) (data[0] ^ 0x69);  // 第一个字节
            data[0] = prev;
            for (int i = 1; i < len; i++) {
                byte cur = data[i];
                prev = (byte) (prev ^ cur ^ K2);   // 依赖前一个解密结果
                data[i] = prev;
            }
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return ""; // 解密失败返回空字符串
        }
    }
}
