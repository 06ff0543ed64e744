/*
 * Wraps one shared OkHttp client, Gson instance, three-thread pool and main-looper Handler in a
 * lazily created singleton that runs search, category and episode-list HTTP calls. Each Async
 * method queues its blocking counterpart on the pool. The blocking method builds the request,
 * executes it synchronously, and hands either the raw response body string or an error message to
 * notifySuccess or notifyFailure, which post the listener call to the main thread. Responses are
 * not parsed here, so callers receive unparsed text. The constructor also reads a JSON key file
 * from the app's files directory into keys.
 */
package com.telrelin.video.hgdj.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HongGuoShortDrama {

    public static final String TAG = "HongGuoShortDrama";
    public static final String USER_AGENT = "com.dragon.read/66732 (Linux; U; Android 10; zh_CN; Pixel 4 XL; Build/QD1A.190821.007;tt-ok/3.12.13.4-tiktok)";
    
    // 单例模式
    public static volatile HongGuoShortDrama instance;
    public final OkHttpClient httpClient;
    public final Gson gson;
    /**
     * Async calls beyond three at a time wait in the pool's queue until a thread is free.
     */
    public final ExecutorService executor;
    public final Handler handler;

    /**
     * Holds the parsed key file, or null when loadKeys finds no usable file; it is set once in the
     * constructor and not reloaded.
     */
    public JSONObject keys;
    public final File filesDir;

    public static final String FANQIE_KEYS_FILE = "fanqie_keys.json";
    /**
     * onSuccess takes Object, so callers cast the result; every success path in this class passes
     * the response body as a String. Both callbacks arrive on the main thread because they are
     * posted through handler.
     */
    public interface OnResultListener<T> {
        void onSuccess(Object result);
        void onError(String error);
    }

    // 构造函数
    public HongGuoShortDrama(Context context) {
        this.httpClient = new OkHttpClient();
        this.gson = new Gson();
        this.executor = Executors.newFixedThreadPool(3);// 创建固定大小为3的线程池
        this.handler = new Handler(Looper.getMainLooper());// 初始化Handler，用于在主线程执行回调
        // Only the files directory is kept, so the Context passed in is not retained by the
        // singleton.
        this.filesDir = context.getApplicationContext().getFilesDir();
        // Must follow the filesDir assignment, because loadKeys resolves the key file against
        // filesDir.
        this.keys = loadKeys();
    }

    // 获取单例实例（双重检查锁定）
    public static HongGuoShortDrama getInstance(Context context) {
        // The volatile field and the second null check inside the lock let only one instance be
        // built when threads race. Only the first caller's context is used; contexts passed later
        // are ignored.
        if (instance == null) {
            synchronized (HongGuoShortDrama.class) {
                if (instance == null) {
                    instance = new HongGuoShortDrama(context);
                }
            }
        }
        return instance;
    }

    // 搜索短剧
    // @param query 搜索关键词
    // @param page 页码，从0开始
    public final void searchDramas(String query, int page, OnResultListener listener) {
        try {
            // URLEncoder uses form encoding, so spaces become '+'. A null query throws, and the
            // catch turns that into an error callback.
            String encodedQuery = URLEncoder.encode(query, "UTF-8");

            // passback appears twice, first as page*10 and then as page; for example, page 2 sends
            // passback=20 and then passback=2.
            String searchUrl = "https://api5-sinfonlinec.jxbhmy.com/redcandle/search/tab/v1?pv_player=72732&query="
                    + encodedQuery + "&passback=" + (page * 10)
                    + "&tab_type=11&aid=1967&passback=" + page + "&version_code=70001&update_version_code=70001";

            Request request = new Request.Builder()
                    .url(searchUrl)
                    .build();

            // 使用 try-with-resources 确保 Response 关闭
            try (Response response = httpClient.newCall(request).execute()) {
                // A non-2xx status reports its code, for example 404, as the error. string() reads
                // the whole body into memory and must run before the try block closes the
                // response.
                if (response.isSuccessful() && response.body() != null) {
                    String responseBody = response.body().string();
                    notifySuccess(listener, responseBody);
                } else {
                    notifyFailure(listener, "请求失败，状态码: " + response.code());
                }
            } // response 在此处自动关闭

        } catch (Exception e) {
            // Network errors, bad URLs and encoding failures all end here, so the method never
            // throws into the pool thread.
            notifyFailure(listener, "获取剧集失败: " + e.getMessage());
        }
    }

    /**
     * Reads the whole key file with one read into a buffer sized by File.length and parses it as a
     * JSON object. A missing file, an empty read, an I/O error or invalid JSON all yield null
     * instead of an exception.
     */
    public final JSONObject loadKeys() {
        File keysFile = new File(filesDir, FANQIE_KEYS_FILE);
        
        if (!keysFile.exists()) {
           
            return null;
        }
        
        try (FileInputStream fis = new FileInputStream(keysFile)) {
            byte[] buffer = new byte[(int) keysFile.length()];
            // A single read may return fewer bytes than the buffer holds, so only the first len
            // bytes are decoded below.
            int len = fis.read(buffer);
            if (len <= 0) return null;
            
            String jsonData = new String(buffer, 0, len, StandardCharsets.UTF_8);
            return new JSONObject(jsonData);
        } catch (IOException | JSONException e) {
            
            return null;
        }
    }
    /**
     * Sends a body such as {"offset":0,"limit":18}. The limit is fixed, so only offset changes
     * between calls. Failures are reported in the same way as in searchDramas.
     */
    public final void fetchCategory(int offset, OnResultListener listener) {
        try {
            // 构建请求参数
            HashMap<String, Object> params = new HashMap<>();
            params.put("offset", offset);
            params.put("limit", 18);

            // 序列化为JSON
            String jsonBody = gson.toJson(params);

            // 构建请求
            Request request = new Request.Builder()
                    .url("https://api5-normal-sinfonlineb.fqnovel.com/reading/distribution/category/landpage/v:version/")
                    .addHeader("User-Agent", "com.dragon.read")
                    .post(RequestBody.create(jsonBody, MediaType.parse("application/json; charset=utf-8")))
                    .build();

            // 同步执行请求
            try (Response response = httpClient.newCall(request).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    String responseBody = response.body().string();
                    
                    // 不做解析，直接返回原始数据
                    notifySuccess(listener, responseBody);
                } else {
                    notifyFailure(listener, "请求失败，状态码: " + response.code());
                }
            }
        } catch (Exception e) {
            notifyFailure(listener, "热门推荐失败: " + e.getMessage());
        }
    }
    public void fetchCategoryAsync(int offset, OnResultListener listener) {
        // Keeps the blocking call off the caller's thread; the listener still fires on the main
        // thread.
        executor.execute(() -> fetchCategory(offset, listener));
    }
    
    /**
     * 通知成功结果（在主线程执行）
     * @param listener 监听器
     * @param data 返回数据
     */
    public final void notifySuccess(OnResultListener listener, String data) {
        // A null listener turns delivery into a no-op, so the result is dropped. post always
        // defers delivery to the main looper, even when the caller is already on the main thread.
        if (listener != null) {
            handler.post(() -> listener.onSuccess(data));
        }
    }

    // 通知失败结果（在主线程执行）
    public final void notifyFailure(OnResultListener listener, String error) {
        if (listener != null) {
            handler.post(() -> listener.onError(error));
        }
    }
    
    // 异步版本，供App调用
    public void searchDramasAsync(String query, int page, OnResultListener listener) {
        executor.execute(() -> searchDramas(query, page, listener));
    }

    // 异步版本，供App调用
    public void fetchEpisodesAsync(String seriesId, String lastIndex, OnResultListener listener) {
        // Runs fetchEpisodes on the pool; results come back on the main thread.
        executor.execute(() -> fetchEpisodes(seriesId, lastIndex, listener));
    }

    // 获取剧集信息
    // @param seriesId 短剧ID
    // @param lastIndex 剧集索引
    public final void fetchEpisodes(String seriesId, String lastIndex, OnResultListener listener) {
        // lastIndex is placed in both min_behot_time and max_behot_time, and seriesId and
        // lastIndex go into the URL as given. count asks for up to 200 items.
        try {
            // 构建请求URL
            String apiUrl = "https://api5-normal-hl.toutiaoapi.com/ugc/video/v1/pseries?pseries_id=" + seriesId
                    + "&min_behot_time=" + lastIndex + "&max_behot_time=" + lastIndex + "&pseries_type=8&aid=35&count=200";

            // 构建请求
            Request request = new Request.Builder()
                    .url(apiUrl)
                    .build();

            // 使用try-with-resources确保资源正确关闭
            try (Response response = httpClient.newCall(request).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    String responseBody = response.body().string();
                    
                    // 不做解析，直接返回原始数据
                    notifySuccess(listener, responseBody);
                } else {
                    notifyFailure(listener, "请求失败，状态码: " + response.code());
                }
            }
        } catch (Exception e) {
            notifyFailure(listener, "获取视频直链失败: " + e.getMessage());
        }
    }

    public void parse(String data) {
    }

    // 解密字符串
    // @param encrypted 加密的字符串
    // @param xorValue 解密用的异或值
    public String decryptString(String encrypted, int xorValue) {
        // Turns a hex string into bytes and then undoes a chained XOR. The first byte is XORed
        // with a fixed constant, and each later byte with the key byte and the previous decoded
        // byte, so decoding must run left to right. Any exception returns an empty string; for
        // example, an empty input fails at buffer[0].
        try {
            // An odd-length input drops its last character; for example, 7 characters give 3
            // bytes.
            int len = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] buffer = new byte[len];
    
            // 第一阶段：十六进制字符串转字节数组
            for (int i = 0; i < len; i++) {
                // Only lowercase hex digits map to 0 to 15; indexOf returns -1 for any other
                // character.
                int highNibble = "0123456789abcdef".indexOf(chars[i * 2]) << 4;
                int lowNibble = "0123456789abcdef".indexOf(chars[i * 2 + 1]);
                buffer[i] = (byte) (highNibble | lowNibble);
            }
    
            // 第二阶段：解密
            byte key = (byte) (0x00 ^ xorValue ^ 0x27);
    
            // 第一个字节特殊处理
            byte prev = (byte) (0x5B ^ buffer[0]);
            buffer[0] = prev;
    
            // 逐字节递推解密
            for (int i = 1; i < len; i++) {
                // prev holds the already-decoded previous byte, not the encrypted one, so each
                // output byte depends on every byte before it.
                byte current = (byte) (key ^ prev ^ buffer[i]);
                buffer[i] = current;
                prev = current;
            }
    
            // This String constructor replaces malformed UTF-8 sequences instead of throwing.
            return new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    
    

    // The names the Kotlin screens and tasks use for this client: its callback type, its client,
    // and the main-thread delivery of a body or an error.
    public interface RequestCallback<T> extends OnResultListener<T> {
    }

    /**
     * Returns the same client the request methods use, so calls made on it share its connection
     * pool and settings.
     */
    public OkHttpClient getClient() {
        return httpClient;
    }

    /**
     * Behaves exactly like notifySuccess: a null listener is skipped and the call is posted to the
     * main thread.
     */
    public void onSuccess(OnResultListener listener, String data) {
        notifySuccess(listener, data);
    }

    public void onFailure(OnResultListener listener, String error) {
        notifyFailure(listener, error);
    }

    /**
     * Same behaviour as onSuccess; both forward to notifySuccess.
     */
    public void deliverSuccess(OnResultListener listener, String data) {
        notifySuccess(listener, data);
    }

    public void deliverError(OnResultListener listener, String error) {
        notifyFailure(listener, error);
    }
}
