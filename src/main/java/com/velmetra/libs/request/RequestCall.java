/*
 * Sends one built OkHttp request asynchronously on OkHttpUtils' shared client and drives the
 * callback through its steps. onBefore runs first on the main thread. validateResponse and
 * parseNetworkResponse run on OkHttp's worker thread. onResponse or onError, and then onAfter, run
 * on the main thread. The live Call is kept so that cancel can stop it.
 */
package com.velmetra.libs.request;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * A built request: execute/enqueue sends it on the shared OkHttpClient and hands the result to the
 * callback on the main thread.
 */
public class RequestCall {
    private final okhttp3.Request request;
    private final int id;
    /**
     * Set only by execute and null until then, so calling cancel before execute does nothing.
     */
    private Call call;

    public RequestCall(okhttp3.Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public okhttp3.Request getRequest() {
        return request;
    }

    public Call getCall() {
        return call;
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Both names send the request asynchronously; execute enqueues the call rather than blocking.
     */
    public void enqueue(request.Request callback) {
        execute(callback);
    }

    public void execute(final request.Request callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        if (callback != null) {
            utils.runOnMain(() -> callback.onBefore(request, id));
        }
        call = utils.getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(utils, callback, c, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    // A call cancelled before its response arrives is reported as an error and is
                    // not parsed.
                    if (c.isCanceled()) {
                        deliverError(utils, callback, c, new IOException("Canceled!"));
                        return;
                    }
                    if (callback == null) {
                        return;
                    }
                    // When validateResponse returns false, the status code is reported in an
                    // IOException.
                    if (!callback.validateResponse(response, id)) {
                        deliverError(utils, callback, c, new IOException("request failed , reponse's code is : " + response.code()));
                        return;
                    }
                    // Parsing runs here on the background thread; only the delivery below moves to
                    // the main thread.
                    final Object result = callback.parseNetworkResponse(response, id);
                    utils.runOnMain(() -> {
                        callback.onResponse(result, id);
                        callback.onAfter(id);
                    });
                } catch (Exception e) {
                    // Exceptions thrown by validation or parsing also end in onError, followed by
                    // onAfter.
                    deliverError(utils, callback, c, e);
                } finally {
                    // The response is closed on every path, including after parsing has read its
                    // body.
                    response.close();
                }
            }
        });
    }

    private void deliverError(OkHttpUtils utils, final request.Request callback, final Call c, final Exception e) {
        if (callback == null) {
            return;
        }
        utils.runOnMain(() -> {
            callback.onError(c, e, id);
            callback.onAfter(id);
        });
    }
}
