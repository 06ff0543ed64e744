/*
 * Downloads a device ranking page off the main thread and turns each ranking entry into a JSON
 * object with rank, model, memory and five score fields. fetchDeviceRanking queues the request on
 * a shared single-thread executor and fetches the page with Jsoup. It hands the Document to
 * parseRankingDocument and posts either the JSON array string or the caught exception to the main
 * thread. parseRankingDocument can also be called directly on any Document and fills missing parts
 * with empty strings or a dash.
 */
package com.telrelin.toolbox.utils.parser;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public abstract class DeviceRankingUtils {
    /**
     * One worker thread serves every call, so requests run one at a time in submission order, and
     * a slow page delays the ones queued after it.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread called
     * fetchDeviceRanking.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static final String USER_AGENT = "Mozilla/5.0 (Linux; Android 14; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36";

    public interface Callback {
        void onSuccess(String jsonResult);
        void onError(Exception e);
    }

    /**
     * 纯 Java 完成爬取与解析
     * @param url 页面地址
     * @param callback 结果回调
     */
    public static void fetchDeviceRanking(String url, Callback callback) {
        // Any exception from connecting, fetching or parsing, including a timeout after 10000 ms,
        // goes to onError and does not escape the worker.
        EXECUTOR.execute(() -> {
            try {
                // 1. Jsoup 建立连接
                Connection connection = Jsoup.connect(url)
                        .userAgent(USER_AGENT)
                        .timeout(10000);

                // 2. 获取文档（在子线程执行网络 IO）
                Document doc = connection.get();

                // 3. 解析文档
                String result = parseRankingDocument(doc);

                // 4. 回调到主线程
                MAIN_HANDLER.post(() -> {
                    // The callback is checked only when the posted task runs; a null callback
                    // drops the result silently.
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                });

            } catch (Exception e) {
                MAIN_HANDLER.post(() -> {
                    if (callback != null) {
                        callback.onError(e);
                    }
                });
            }
        });
    }

    public static String parseRankingDocument(Document doc) {
        JSONArray result = new JSONArray();

        if (doc == null) {
            // A null document gives the empty array string "[]", not an error.
            return result.toString();
        }

        // 查找所有排名条目 <ul class="newrank-b">
        Elements items = doc.select("ul.newrank-b");

        for (Element item : items) {
            // 排名 <span class="numrank">
            Element rankTag = item.selectFirst("span.numrank");
            // 型号名
            Element modelTag = item.selectFirst("span.model-name, div.xjb-name-box > span:not(.memory)");
            // 内存 <span class="memory">
            Element memTag = item.selectFirst("span.memory");

            // 解析文字
            String rank = (rankTag != null) ? rankTag.text() : "";

            String modelName = (modelTag != null) ? modelTag.text() : "";
            String memoryText = (memTag != null) ? memTag.text() : "";

            // 跑分 <div class="nrank-b"><li>
            Elements scores = item.select("div.nrank-b li");

            // 默认值，防止数组越界或缺项导致应用崩溃
            String cpuScore = "-", gpuScore = "-", memScore = "-", uxScore = "-", totalScore = "-";

            // 从第2个 li 开始依次取各项得分
            if (scores.size() > 1) { cpuScore = scores.get(1).text(); }
            // The first li is skipped, and indices 1 to 5 map to CPU, GPU, memory, UX and total.
            // With four li elements, CPU, GPU and memory are filled, while UX and total stay "-".
            if (scores.size() > 2) { gpuScore = scores.get(2).text(); }
            if (scores.size() > 3) { memScore = scores.get(3).text(); }
            if (scores.size() > 4) { uxScore = scores.get(4).text(); }
            if (scores.size() > 5) { totalScore = scores.get(5).text(); }

            // 构建 JSON 结构
            try {
                JSONObject json = new JSONObject();
                json.put("rank", rank);
                json.put("modelName", modelName);
                json.put("memoryInfo", memoryText);
                json.put("cpuScore", cpuScore);
                json.put("gpuScore", gpuScore);
                json.put("memScore", memScore);
                json.put("uxScore", uxScore);
                json.put("totalScore", totalScore);

                result.put(json);
            } catch (JSONException e) {
                // A JSONException drops only this entry; the loop continues and the other entries
                // still reach the array.
                e.printStackTrace();
            }
        }
        return result.toString();
    }

    /**
     * Same hex-then-chained-XOR routine, using its own pair of constants. A failure or an input
     * under two characters returns an empty string.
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
            byte key = (byte) (xorKey ^ 0x6F);
            // The first byte is unmasked with a fixed constant. Every later byte XORs the previous
            // output and the derived key, so decoding must go strictly from left to right.
            byte prev = (byte) (data[0] ^ 0x4C);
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
