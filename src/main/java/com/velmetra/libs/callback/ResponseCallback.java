package com.velmetra.libs.callback;

import java.io.IOException;

import okhttp3.Response;
import request.Request;

/**
 * Request callback that reads the response body as a String.
 */
public abstract class ResponseCallback extends Request {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }
}
