/*
 * Fills the inherited request fields through chainable setters; build then turns them into an
 * OkHttp GET wrapped in a RequestCall that carries the id. newBuilder applies the URL, tag and
 * headers, and build appends the parameter map to the URL's query before adding GET. Setters can
 * be called in any order before build, and later calls overwrite earlier ones.
 */
package com.velmetra.libs.request;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Fluent setters shared by the GET and POST builders; build() makes the RequestCall (GET here).
 */
public class HttpRequestBuilder extends Request {

    public HttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public HttpRequestBuilder setUrl(String url) {
        return url(url);
    }

    public HttpRequestBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public HttpRequestBuilder id(int id) {
        this.id = id;
        return this;
    }

    public HttpRequestBuilder headers(Map<String, String> headers) {
        // Replaces any earlier headers with a copy; a null map gives an empty one, so addHeader
        // still works afterwards.
        this.headers = copy(headers);
        return this;
    }

    public HttpRequestBuilder addHeader(String key, String value) {
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        // Adding the same key again overwrites its earlier value, since the headers are a map.
        headers.put(key, value);
        return this;
    }

    public HttpRequestBuilder header(String key, String value) {
        return addHeader(key, value);
    }

    public HttpRequestBuilder params(Map<String, String> params) {
        this.params = copy(params);
        return this;
    }

    public HttpRequestBuilder addParams(String key, String value) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, value);
        return this;
    }

    public HttpRequestBuilder addParam(String key, String value) {
        return addParams(key, value);
    }

    public HttpRequestBuilder param(String key, String value) {
        return addParams(key, value);
    }

    public Map<String, String> getParamMap() {
        return params;
    }

    /**
     * Unlike params, this stores the caller's map itself, so later changes to that map show up in
     * the request.
     */
    public void setParamMap(Map<String, String> params) {
        this.params = params;
    }

    protected okhttp3.Request.Builder newBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
        if (tag != null) {
            builder.tag(tag);
        }
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // Entries with a null key or value are skipped and never passed to OkHttp.
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder;
    }

    /** A GET request: the parameters are appended to the URL's query. */
    public RequestCall build() {
        String target = url;
        if (params != null && !params.isEmpty()) {
            // If the URL does not parse as http or https, the parameters are left off and the URL
            // is sent as given.
            HttpUrl parsed = HttpUrl.parse(url);
            if (parsed != null) {
                HttpUrl.Builder builder = parsed.newBuilder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.addQueryParameter(entry.getKey(), entry.getValue());
                }
                target = builder.build().toString();
            }
        }
        // url(target) replaces the URL set in newBuilder, so the address with the added query is
        // the one sent.
        return new RequestCall(newBuilder().url(target).get().build(), id);
    }
}
