/*
 * Scrapes a fuel price table and produces a JSON array of province and numeric price pairs.
 * fetchOilPrices checks the URL on the calling thread, then fetches and parses on a shared
 * single-thread executor. Every outcome goes through the main-thread handler: the array string to
 * onSuccess, and plain text messages to onError rather than exceptions. Each table row may hold
 * two province and price pairs side by side.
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

public abstract class OilPriceScraper {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static final String TAG = "OilPriceScraper";

    public interface OilPriceCallback {
        void onSuccess(String jsonResult);
        void onError(String errorMsg);
    }

    public static void fetchOilPrices(String url, OilPriceCallback cb) {
        // A null or empty URL posts an error at once and never reaches the executor.
        if (url == null || url.isEmpty()) {
            postPriceError(cb, "URL 不能为空");
            return;
        }

        EXECUTOR.execute(() -> {
            try {
                // 1. 使用 Jsoup 连接并获取文档
                Document doc = Jsoup.connect(url)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36")
                        .timeout(10000)
                        .get();

                // 2. 解析表格行
                // 选中网页中的 <table> 下的所有 <tr>
                Elements rows = doc.select("table.form_table__qzSm4 tbody tr");

                // A missing table or a changed class name shows up as this error. The return only
                // ends the worker task.
                if (rows.isEmpty()) {
                    postPriceError(cb, "未能定位到数据表格，请确认该网页结构是否符合预期");
                    return;
                }

                JSONArray resultArray = new JSONArray();

                for (Element row : rows) {
                    Elements cols = row.select("td");
                    // Rows with fewer than two td cells, such as header rows made of th, are
                    // skipped.
                    if (cols.size() < 2) continue;
                    // 解析左侧列: [0]=省市, [1]=价格
                    String province1 = cols.get(0).text().trim();
                    String priceStr1 = cols.get(1).text().trim();
                    if (!province1.isEmpty() && !priceStr1.isEmpty()) {
                        JSONObject item = new JSONObject();
                        item.put("province", province1);
                        // "7.85" is stored as the double 7.85. A price that does not parse drops
                        // just this entry, without reporting it.
                        try { item.put("price", Double.parseDouble(priceStr1)); resultArray.put(item); }
                        catch (NumberFormatException ignored) {}
                    }
                    // 解析右侧列: [2]=省市, [3]=价格 (如果存在)
                    if (cols.size() >= 4) {
                        // Reached only with four or more cells; a three-cell row contributes only
                        // its left pair.
                        String province2 = cols.get(2).text().trim();
                        String priceStr2 = cols.get(3).text().trim();
                        if (!province2.isEmpty() && !priceStr2.isEmpty()) {
                            JSONObject item = new JSONObject();
                            item.put("province", province2);
                            try { item.put("price", Double.parseDouble(priceStr2)); resultArray.put(item); }
                            catch (NumberFormatException ignored) {}
                        }
                    }
                }

                String finalJson = resultArray.toString();
                MAIN_HANDLER.post(() -> {
                    if (cb != null) cb.onSuccess(finalJson);
                });

            } catch (Exception e) {
                // 请求或解析异常时，将异常信息回调给调用方
                postPriceError(cb, "请求或解析失败: " + e.getMessage());
            }
        });
    }

    /**
     * Called both before the worker starts and from inside it. The message is delivered as given,
     * so a failure whose exception has no message arrives ending in "null".
     */
    public static void postPriceError(OilPriceCallback cb, String msg) {
        MAIN_HANDLER.post(() -> {
            if (cb != null) cb.onError(msg);
        });
    }

    /**
     * Decodes lowercase hex into bytes, reverses a chained XOR with class-specific constants, and
     * returns UTF-8 text, or an empty string if anything throws.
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
            byte key = (byte) (xorKey ^ 0x6C);
            // Later bytes each depend on the previous decoded byte, so the loop must run in order
            // from index 1.
            byte prev = (byte) (data[0] ^ 0x09);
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
