package com.telrelin.music.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET for the music pages written here: the body or the failure comes back on the main
 * thread.
 */
public final class MusicHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface ResultCallback {
        void onResponse(String body);

        void onError(Exception e);
    }

    private MusicHttp() {
    }

    public static void get(String url, ResultCallback callback) {
        get(url, null, callback);
    }

    public static void get(String url, Map<String, String> headers, ResultCallback callback) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        IOException e = new IOException("HTTP " + r.code());
                        MAIN.post(() -> callback.onError(e));
                        return;
                    }
                    String body = r.body().string();
                    MAIN.post(() -> callback.onResponse(body));
                } catch (IOException e) {
                    MAIN.post(() -> callback.onError(e));
                }
            }
        });
    }
}
