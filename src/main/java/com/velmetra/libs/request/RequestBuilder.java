package com.velmetra.libs.request;

/**
 * GET request builder, with the other names callers use for build().
 */
public class RequestBuilder extends HttpRequestBuilder {

    public RequestCall execute() {
        return build();
    }

    public RequestCall toStringRequest() {
        return build();
    }

    public RequestCall getHttpClient() {
        return build();
    }
}
