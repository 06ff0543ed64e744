/*
 * TypeToken that lets Section1Callback give Gson the generic type HashMap<String, Object> for the
 * response.
 */
package com.telrelin.music.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class Section1MapToken extends TypeToken<HashMap<String, Object>> {
    private final Section1Callback callback;

    Section1MapToken(Section1Callback callback) {
        this.callback = callback;
    }
}
