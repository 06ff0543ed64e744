/*
 * Request subtype whose parsed network result is the whole response body, read fully into memory
 * as one string.
 */
package com.velmetra.libs.network;

import request.Request;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringNetworkRequest extends Request {

    @Override
    public String parseNetworkResponse(Response response, int costTime) throws IOException {
        return response.body().string();
    }




}
