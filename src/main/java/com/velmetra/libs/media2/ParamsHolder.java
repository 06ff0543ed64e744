/*
 * Passes a URL to Cls_16615 and answers m_df946b with its own header map, which is returned
 * directly, not copied, so callers can change it.
 */
package com.velmetra.libs.media2;

import com.velmetra.libs.p10fc.Cls_16615;

import java.util.HashMap;
import java.util.Map;

public class ParamsHolder extends Cls_16615 {

    public final Map<String, String> headers = new HashMap<>();

    public ParamsHolder(String url) {
        super(url);
    }

    @Override
    public Map<String, String> m_df946b() {
        return headers;
    }
}
