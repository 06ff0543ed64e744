/*
 * TypeToken for HashMap<String, Object>; Section2Callback uses it to parse the whole response
 * body.
 */
package com.telrelin.music.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class Section2MapToken extends TypeToken<HashMap<String, Object>> {
    private final Section2Callback callback;

    Section2MapToken(Section2Callback callback) {
        this.callback = callback;
    }
}
