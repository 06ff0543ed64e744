/*
 * TypeToken for HashMap<String, Object>; Section3Callback uses it to parse the whole response
 * body.
 */
package com.telrelin.music.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class Section3MapToken extends TypeToken<HashMap<String, Object>> {
    private final Section3Callback callback;

    Section3MapToken(Section3Callback callback) {
        this.callback = callback;
    }
}
