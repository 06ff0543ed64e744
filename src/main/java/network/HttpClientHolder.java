package network;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.OkHttpClient;

/**
 * Holds the app-wide OkHttpClient that the request builders send on.
 */
public final class HttpClientHolder {

    private HttpClientHolder() {
    }

    public static void setClient(OkHttpClient client) {
        OkHttpUtils.initClient(client);
    }

    public static OkHttpClient getClient() {
        return OkHttpUtils.getInstance().getOkHttpClient();
    }
}
