// Stand-in for OkHttpUtils (com.zhy.http.okhttp, not served by Maven): the members the app calls,
// handing on to OkHttp 4 (one shared OkHttpClient) and delivering callbacks on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.velmetra.libs.request.GetRequestBuilder;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Keeps one shared instance whose callbacks reach the main thread through runOnMain. The library
 * ignores a client passed to a later initClient call, but here a non-null client replaces the
 * shared one.
 */
public class OkHttpUtils {
    private static volatile OkHttpUtils sInstance;

    private OkHttpClient okHttpClient;
    private final Handler delivery = new Handler(Looper.getMainLooper());

    public OkHttpUtils(OkHttpClient client) {
        okHttpClient = client == null ? new OkHttpClient() : client;
    }

    public static OkHttpUtils initClient(OkHttpClient client) {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils(client);
                    return sInstance;
                }
            }
        }
        if (client != null) {
            sInstance.okHttpClient = client;
        }
        return sInstance;
    }

    public static OkHttpUtils getInstance() {
        return initClient(null);
    }

    public static GetRequestBuilder get() {
        return new GetRequestBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            delivery.post(runnable);
        }
    }

    public void cancelTag(Object tag) {
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
