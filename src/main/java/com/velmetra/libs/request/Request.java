package com.velmetra.libs.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Common state of the request builders: URL, tag, headers, query or form parameters and the id
 * handed back to the callback.
 */
public abstract class Request {
    public String url;
    public Object tag;
    public Map<String, String> headers;
    public Map<String, String> params;
    public int id;

    protected static Map<String, String> copy(Map<String, String> map) {
        return map == null ? new LinkedHashMap<>() : new LinkedHashMap<>(map);
    }
}
