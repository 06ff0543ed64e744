/*
 * Narrows the return type of the inherited chain setters to GetRequestBuilder. Each override calls
 * the parent setter, which stores the value in the shared request fields, and then returns this.
 * setUrl, addParam and param are not overridden, so they still return HttpRequestBuilder and end
 * the typed chain. build and its aliases come from RequestBuilder and produce a GET call.
 */
package com.velmetra.libs.request;

import java.util.Map;

/**
 * GET request builder whose setters return GetRequestBuilder, so chains keep their type.
 */
public class GetRequestBuilder extends GetBuilder {

    @Override
    public GetRequestBuilder url(String url) {
        super.url(url);
        return this;
    }

    @Override
    public GetRequestBuilder tag(Object tag) {
        super.tag(tag);
        return this;
    }

    @Override
    public GetRequestBuilder id(int id) {
        super.id(id);
        return this;
    }

    @Override
    public GetRequestBuilder headers(Map<String, String> headers) {
        super.headers(headers);
        return this;
    }

    @Override
    public GetRequestBuilder addHeader(String key, String value) {
        super.addHeader(key, value);
        return this;
    }

    @Override
    public GetRequestBuilder header(String key, String value) {
        super.header(key, value);
        return this;
    }

    @Override
    public GetRequestBuilder params(Map<String, String> params) {
        super.params(params);
        return this;
    }

    @Override
    public GetRequestBuilder addParams(String key, String value) {
        super.addParams(key, value);
        return this;
    }
}
