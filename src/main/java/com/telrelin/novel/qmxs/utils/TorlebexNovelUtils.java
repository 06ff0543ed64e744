package com.telrelin.novel.qmxs.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TorlebexNovelUtils {
    public static final String TAG = "TorlebexNovelUtils";
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";
    /**
     * Must stay volatile so the double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    public static volatile TorlebexNovelUtils instance;
    public final OkHttpClient httpClient;
    public final Handler handler;

    // 请求结果回调接口
    public interface OnResultListener<T> {
        /**
         * sendRequest always passes a String here: either the raw body or the re-serialized JSON.
         */
        void onSuccess(Object result);
        void onError(String errorMsg);
    }

    public TorlebexNovelUtils() {
        this.httpClient = new OkHttpClient();
        // The handler is bound to the main looper, so every listener callback runs on the UI
        // thread, never on OkHttp's worker thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static TorlebexNovelUtils getInstance() {
        if (instance == null) {
            synchronized (TorlebexNovelUtils.class) {
                if (instance == null) {
                    instance = new TorlebexNovelUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 搜索小说
     * @param searchName 搜索关键词
     * @param page 页码
     * @param listener 结果回调
     */
    public void searchNovels(String searchName, String page, OnResultListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("extend", "");
        params.put("tab", "0");
        params.put("page", page);
        params.put("wd", searchName);
        sendRequest("https://api-bc.wtzw.com/search/v1/words", params, true, listener);
    }

    /**
     * 请求章节列表
     * @param bookId 书籍ID
     * @param listener 结果回调
     */
    public void getChapterList(String bookId, OnResultListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("chapter_ver", "0");
        params.put("id", bookId);
        params.put("reader_type", "0");
        sendRequest("https://api-ks.wtzw.com/api/v1/chapter/chapter-list", params, false, listener);
    }


    /**
     * 请求榜单数据
     * @param tabType 榜单类型ID
     * @param categoryId 分类ID
     * @param categoryType 分类类型
     * @param listener 结果回调
     */
    public void getLeaderBoard(String tabType, String categoryId, String categoryType, OnResultListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("rank_type", "rec_list");
        params.put("category_id", categoryId);
        params.put("tab_type", tabType);
        params.put("category_type", categoryType);
        params.put("book_privacy", "1");
        sendRequest("https://api-bc.wtzw.com/api/v1/leader-board", params, false, listener);
    }


    /**
     * 预加载章节内容
     * @param bookId 书籍ID
     * @param chapterIds 章节ID列表，用逗号分隔
     * @param listener 结果回调
     */
    public void preloadChapterContent(String bookId, String chapterIds, OnResultListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("chapterIds", chapterIds);
        params.put("id", bookId);
        sendRequest("https://api-ks.wtzw.com/api/v1/chapter/preload-chapter-content", params, false, listener);
    }

    /**
     * 发送请求的通用方法
     * @param baseUrl 基础URL
     * @param params 请求参数
     * @param titleCleaner 是否去除返回列表中 title 的 HTML 标签
     * @param listener 结果回调
     */
    public final void sendRequest(String baseUrl, Map<String, String> params, boolean titleCleaner, OnResultListener listener) {
        try {
            // 构建公共头部和参数
            Map<String, String> commonHeaders = buildHeaders();
            // Both signatures are computed before "sign" is inserted, so a map's signature never
            // covers itself. The caller's params map is modified in place and gains the "sign"
            // entry.
            String sign = signParams(commonHeaders, SIGN_KEY);
            commonHeaders.put("sign", sign);
            params.put("sign", signParams(params, SIGN_KEY));

            // 构建完整URL
            HttpUrl httpUrl = HttpUrl.parse(baseUrl);
            // HttpUrl.parse returns null for a malformed URL rather than throwing. The failure is
            // still reported through the listener.
            if (httpUrl == null) {
                postError(listener, "无效的 URL: " + baseUrl);
                return;
            }
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            // The query order follows the HashMap and is arbitrary. That is harmless because the
            // signature is computed over sorted keys.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }

            // 构建请求
            Request.Builder requestBuilder = new Request.Builder().url(urlBuilder.build());
            for (Map.Entry<String, String> header : commonHeaders.entrySet()) {
                requestBuilder.addHeader(header.getKey(), header.getValue());
            }
            Request request = requestBuilder.build();

            // 异步请求网络
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    String errorMsg = "网络请求失败: " + e.getMessage();
                    postError(listener, errorMsg);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // try-with-resources closes the response on every path, including when
                    // string() or JSON parsing throws.
                    try (Response r = response) {
                        if (r.isSuccessful() && r.body() != null) {
                            String responseData = r.body().string();
                            String result = "";
                            // Only searchNovels sets titleCleaner. Every other endpoint returns
                            // the raw body text unchanged.
                            if (titleCleaner) {
                                result = stripTitleHtml(responseData);
                            } else {
                                result = responseData;
                            }

                            postSuccess(listener, result);
                        } else {
                            String errorMsg = "请求失败，状态码: " + r.code();
                            postError(listener, errorMsg);
                        }
                    } catch (Exception e) {
                        String errorMsg = "解析响应数据异常: " + e.getMessage();
                        postError(listener, errorMsg);
                    }
                }
                /**
                 * 十六进制字符串转字节数组并解密
                 * @param hexString 混淆后的十六进制字符串（长度应为偶数）
                 * @param offset 与 0x1F 异或后作为固定异或值
                 * @return 解密后的 UTF-8 字符串
                 */
                public String decryptHexString(String hexString, int offset) {
                    try {
                        // 1. 将十六进制字符串转换为字节数组
                        int length = hexString.length() / 2;
                        byte[] byteArray = new byte[length];
                        char[] hexChars = hexString.toCharArray();

                        for (int i = 0; i < length; i++) {
                            // 每两个十六进制字符转换为一个字节
                            int high = "0123456789abcdef".indexOf(hexChars[i * 2]);
                            int low = "0123456789abcdef".indexOf(hexChars[i * 2 + 1]);
                            byteArray[i] = (byte) ((high << 4) | low);
                        }

                        // 2. 链式 XOR 解密
                        byte fixedXor = (byte) (offset ^ 0x1F);

                        // 首字节与 0x20 异或
                        byte previousXor = (byte) (byteArray[0] ^ 0x20);
                        byteArray[0] = previousXor;

                        // 其余字节与前一个解密结果及固定值异或
                        for (int i = 1; i < byteArray.length; i++) {
                            byteArray[i] = (byte) (byteArray[i] ^ previousXor ^ fixedXor);
                            previousXor = byteArray[i]; // 更新为当前解密后的字节，用于下一个字节
                        }

                        // 3. 转换为 UTF-8 字符串
                        return new String(byteArray, "UTF-8");
                        
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }
            });
        } catch (Exception e) {
            String errorMsg = "构建请求过程异常: " + e.getMessage();
            postError(listener, errorMsg);
        }
    }

    public final String stripTitleHtml(String responseData) throws JSONException {
        // 1. 解析 JSON 数据
        String decryptedData = responseData;
        JSONObject root = new JSONObject(decryptedData);
        // 2. 检查并处理 list 数组中的每个元素
        if (root.has("data")) {
            JSONObject dataObj = root.getJSONObject("data");
            if (dataObj.has("list")) {
                JSONArray listArray = dataObj.getJSONArray("list");
                for (int i = 0; i < listArray.length(); i++) {
                    JSONObject item = listArray.getJSONObject(i);
                    // 3. 处理每个元素中的 title 字段（替换所有 HTML 标签）
                    if (item.has("title")) {
                        String title = item.getString("title");
                        // 使用正则表达式去除所有 HTML 标签
                        String cleanedTitle = title.replaceAll("<[^>]*>", "");
                        item.put("title", cleanedTitle); // 更新 title 字段
                    }
                }
            }
        }
        // The output is re-serialized JSON, so key order and escaping can differ from the server's
        // text even when no title changed.
        return root.toString();
    }

    // 切换到主线程回调
    public final void postSuccess(OnResultListener listener, Object result) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(result);
                }
            });
        }
    }

    public final void postError(OnResultListener listener, String errorMsg) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(errorMsg);
                }
            });
        }
    }

    // 构建公共请求头
    public final Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("app-version", "1901020");
        headers.put("platform", "ios");
        headers.put("reg", "");
        headers.put("AUTHORIZATION", "");
        headers.put("application-id", "com.moon.read");
        headers.put("net-env", "1");
        headers.put("channel", "vi-appstore_wm");
        headers.put("qm-params", "cLG5Ozo7paHWH-owOyn2H5w5pyRlmqN2tq2-HTZ5FS0wkekUcI28qzxjuE2xNRsHmesYhC2LfRGWcfQaFRxLuyQEf0ngFRRjul2URf2FpqZlF5QGFzYFhSRhf0YLcRG-kqFEpypNqTpFCaJs3S2T4fuvOhpFpeMJH5w5mqkz43HWH5HjHz2Qpq-5A5HlNe4MNMFeF5MrNT0nthk0Nh9QFhOrgaMwNe4egIRsgMpoFeK5taGQBlk2BaHWHz2FmyJ7ph0UtIH5taGLpqpLpCNZtCkYOyf5A5HwH5w5OlReOl2DB5U1paHWHT0ENh4nNhHnNhOLNI07gaHjHSNDuCGTpCR1paHWH5gMAIooFeuyAaUskf0Mthk0kI-QAhgEk3MnkI0wFT2aNhHwNf05taGeuyoMmqN6OlNDOzf5A5HntT95taGecCgQuzRLHTZ5ghK7N3HjHSk-HTZ5gaHjHSkLuCNMpqFQmqF5A5H5taGMOSReuyR-tq2-pz05A5H5taGUuq2-HTZ5NTOlNIu0gMHQAI4ng3MMkIfwtf0EAI9QgIOlge9UFhNykfgrH5w5uln5tq2Qpq-5A5HlNe4MNMFeF5MrNT0nthk0Nh9QFhOrgaMwNe4egIRsgMpoFeK5taGEByHQuq2-HTZ5HeFrgfRINM4rtfooFhFQN0k0A3MYgeuotho0ghsaAfHUgT9UF3GJ");
        return headers;
    }

    // 生成MD5签名
    public final String signParams(Map<String, String> params, String key) {
        // Keys are sorted, so the HashMap's iteration order never changes the result. Pairs are
        // joined as key=value with no separator, then the key is appended. For example, {page=1,
        // id=5} signs "id=5page=1" followed by the key. A null value is appended as the text
        // "null".
        ArrayList<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);

        StringBuilder signTar = new StringBuilder();
        for (String k : keys) {
            signTar.append(k).append("=").append(params.get(k));
        }
        signTar.append(key);

        return md5(signTar.toString());
    }

    // MD5哈希
    public final String md5(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder hexString = new StringBuilder();
            for (byte b : digest) {
                // A digest is 16 bytes, which gives 32 lowercase hex characters. Byte formatting
                // with %02x prints negative bytes as two digits, e.g. -1 prints as "ff".
                hexString.append(String.format("%02x", b));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("MD5算法不存在", e);
        }
    }

    /**
     * 十六进制字符串转字节数组并解密
     * @param hexString 混淆后的十六进制字符串（长度应为偶数）
     * @param offset 与 0x5F 异或后作为固定异或值
     * @return 解密后的 UTF-8 字符串，失败时返回空串
     */
    public String decodeHexString(String hexString, int offset) {
        try {
            // 每两个十六进制字符转换为一个字节
            int length = hexString.length() / 2;
            byte[] byteArray = new byte[length];
            char[] hexChars = hexString.toCharArray();

            for (int i = 0; i < length; i++) {
                int high = "0123456789abcdef".indexOf(hexChars[i * 2]);
                int low = "0123456789abcdef".indexOf(hexChars[i * 2 + 1]);
                byteArray[i] = (byte) ((high << 4) | low);
            }

            // 链式 XOR 解密：首字节与 0x61 异或，其余字节与前一个解密结果及固定值异或
            byte fixedXor = (byte) (offset ^ 0x5F);
            byte previous = (byte) (byteArray[0] ^ 0x61);
            byteArray[0] = previous;
            for (int i = 1; i < length; i++) {
                previous = (byte) (previous ^ byteArray[i] ^ fixedXor);
                byteArray[i] = previous;
            }

            return new String(byteArray, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
